/*
 * Resolves the root folder of a given cloud through the content repository. GetRootFolderUseCase
 * creates one per run.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;

class GetRootFolder {

	private final CloudContentRepository cloudContentRepository;
	/**
	 * Non-null whenever GetRootFolderUseCase builds this, since its launcher validates the cloud
	 * beforehand.
	 */
	private final Cloud cloud;

	GetRootFolder(CloudContentRepository cloudContentRepository, Cloud cloud) {
		this.cloudContentRepository = cloudContentRepository;
		this.cloud = cloud;
	}

	@SuppressWarnings("unchecked")
	public CloudFolder execute() throws BackendException {
		return cloudContentRepository.root(cloud);
	}
}
