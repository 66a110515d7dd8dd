/*
 * Fetches every cloud record by handing the call straight to the repository. GetAllCloudsUseCase
 * builds one per run and calls execute off the main thread.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.List;
import org.ixrato.domain.Cloud;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;

class GetAllClouds {

	private final CloudRepository cloudRepository;

	GetAllClouds(CloudRepository cloudRepository) {
		this.cloudRepository = cloudRepository;
	}

	public List<Cloud> execute() throws BackendException {
		return cloudRepository.allClouds();
	}
}
