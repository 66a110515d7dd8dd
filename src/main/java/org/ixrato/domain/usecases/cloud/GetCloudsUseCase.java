package org.ixrato.domain.usecases.cloud;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class GetCloudsUseCase {

	@Inject
	public GetCloudsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
	}
}
