/*
 * Fetches the clouds of one cloud type from the repository. GetCloudsUseCase builds one per run,
 * using the type its launcher holds.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.List;
import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;

class GetClouds {

	private final CloudRepository cloudRepository;
	/**
	 * Never null when the use case builds this, because its launcher rejects a missing type first.
	 */
	private final CloudType cloudType;

	GetClouds(CloudRepository cloudRepository, CloudType cloudType) {
		this.cloudRepository = cloudRepository;
		this.cloudType = cloudType;
	}

	public List<Cloud> execute() throws BackendException {
		return cloudRepository.clouds(cloudType);
	}
}
