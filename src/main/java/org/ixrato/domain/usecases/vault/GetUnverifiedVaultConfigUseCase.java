/*
 * Declares an injectable use case class that the injection graph builds through its constructor,
 * supplying executors and a cloud repository.
 */
package org.ixrato.domain.usecases.vault;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class GetUnverifiedVaultConfigUseCase {

	@Inject
	public GetUnverifiedVaultConfigUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
	}
}
