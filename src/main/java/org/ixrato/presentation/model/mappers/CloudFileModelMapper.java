/*
 * Turns each CloudFile into a new CloudFileModel with no thumbnail and the kept-offline flag
 * false.
 */
package org.ixrato.presentation.model.mappers;

import javax.inject.Inject;

import org.ixrato.domain.CloudFile;
import org.ixrato.presentation.model.CloudFileModel;
import org.ixrato.presentation.util.FileUtil;

public class CloudFileModelMapper {

	@Inject
	public CloudFileModelMapper(FileUtil fileUtil) {
	}

	public CloudFileModel toModel(CloudFile file) {
		return new CloudFileModel(file);
	}
}
