/*
 * Checks that a cloud can be used by listing its root folder through the repository and handing
 * the same cloud back when that succeeds.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;

class ConnectToWebDav {

	private final CloudContentRepository cloudContentRepository;
	private final Cloud cloud;

	ConnectToWebDav(CloudContentRepository cloudContentRepository, Cloud cloud) {
		this.cloudContentRepository = cloudContentRepository;
		this.cloud = cloud;
	}

	/** Lists the account's root folder: fails when the server can't be reached or refuses the credentials. */
	@SuppressWarnings("unchecked")
	public Cloud execute() throws BackendException {
		// The listing itself is dropped; only whether list throws matters, and a BackendException
		// reaches the caller unchanged.
		cloudContentRepository.list(cloudContentRepository.root(cloud));
		return cloud;
	}
}
