/*
 * Declares an injectable class the dependency graph builds from a thread executor, a
 * post-execution thread and a BoxRepository; its constructor body is empty.
 */
package org.ixrato.domain.usecases.cloud;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.BoxRepository;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class ReauthenticateBoxUseCase {

	@Inject
	public ReauthenticateBoxUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BoxRepository boxRepository) {
	}
}
