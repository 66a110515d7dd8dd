/*
 * Declares an injectable class whose constructor accepts a thread executor, a post-execution
 * thread and an update-check repository but keeps none of them, so its instances hold no state.
 */
package org.ixrato.domain.usecases;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.UpdateCheckRepository;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class DoUpdateUseCase {

	@Inject
	public DoUpdateUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UpdateCheckRepository updateCheckRepository) {
	}
}
