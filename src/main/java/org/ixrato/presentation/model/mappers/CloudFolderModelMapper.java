/*
 * Wraps each CloudFolder in a new CloudFolderModel; nothing is cached between calls.
 */
package org.ixrato.presentation.model.mappers;

import javax.inject.Inject;

import org.ixrato.domain.CloudFolder;
import org.ixrato.presentation.model.CloudFolderModel;

public class CloudFolderModelMapper {

	@Inject
	public CloudFolderModelMapper() {
	}

	public CloudFolderModel toModel(CloudFolder folder) {
		return new CloudFolderModel(folder);
	}
}
