/*
 * An injectable class whose only member is a constructor taking a thread executor, a
 * post-execution thread and a cloud content repository; it holds no state.
 */
package org.ixrato.domain.usecases.cloud;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class ConnectToS3UseCase {

	@Inject
	public ConnectToS3UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
	}
}
