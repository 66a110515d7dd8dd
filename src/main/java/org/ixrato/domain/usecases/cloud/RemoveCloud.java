/*
 * Deletes one cloud through the cloud repository and then returns that same cloud object, so the
 * caller is handed what it removed.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.repository.CloudRepository;

class RemoveCloud {

	private final CloudRepository cloudRepository;
	private final Cloud cloud;

	RemoveCloud(CloudRepository cloudRepository, Cloud cloud) {
		this.cloudRepository = cloudRepository;
		this.cloud = cloud;
	}

	public Cloud execute() {
		cloudRepository.delete(cloud);
		return cloud;
	}
}
