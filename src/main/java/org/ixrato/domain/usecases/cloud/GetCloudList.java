/*
 * Lists the child nodes of one folder by delegating to the content repository. GetCloudListUseCase
 * creates one per run, using the folder its launcher collected.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.List;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;

class GetCloudList {

	private final CloudContentRepository cloudContentRepository;
	/**
	 * Fixed at construction, so one instance always lists the same folder. It is never null when
	 * the use case builds it, because the launcher validates the folder first.
	 */
	private final CloudFolder folder;

	GetCloudList(CloudContentRepository cloudContentRepository, CloudFolder folder) {
		this.cloudContentRepository = cloudContentRepository;
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public List<CloudNode> execute() throws BackendException {
		return cloudContentRepository.list(folder);
	}
}
