/*
 * Creates a named folder under a parent on the cloud backend and returns the folder the repository
 * reports back.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;

class CreateFolder {

	private final CloudContentRepository cloudContentRepository;
	private final CloudFolder parent;
	private final String folderName;

	CreateFolder(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, CloudFolder parent, String folderName) {
		this.cloudContentRepository = cloudContentRepository;
		this.parent = parent;
		this.folderName = folderName;
	}

	@SuppressWarnings("unchecked")
	public CloudFolder execute() throws BackendException {
		// folder turns parent and name into the node passed to create, whose result is returned; a
		// BackendException from either call reaches the caller.
		return cloudContentRepository.create(cloudContentRepository.folder(parent, folderName));
	}
}
