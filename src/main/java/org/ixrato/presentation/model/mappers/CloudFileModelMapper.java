package org.ixrato.presentation.model.mappers;

import javax.inject.Inject;

import org.ixrato.presentation.util.FileUtil;

/** Handed to the presenters that list files; the file browsing job brings its members. */
public class CloudFileModelMapper {

	@Inject
	public CloudFileModelMapper(FileUtil fileUtil) {
	}
}
