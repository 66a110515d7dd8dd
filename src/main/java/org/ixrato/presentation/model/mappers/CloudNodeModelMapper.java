package org.ixrato.presentation.model.mappers;

import javax.inject.Inject;

/** Handed to the presenters that list files; the file browsing job brings its members. */
public class CloudNodeModelMapper {

	@Inject
	public CloudNodeModelMapper(CloudFileModelMapper cloudFileModelMapper, CloudFolderModelMapper cloudFolderModelMapper) {
	}
}
