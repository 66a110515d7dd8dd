/*
 * Chooses the display step for a transfer state: downloads, uploads and encryption get their file
 * step, and every other value counts as completed.
 */
package org.ixrato.presentation.model.mappers;

import javax.inject.Inject;

import org.ixrato.domain.usecases.cloud.DownloadState;
import org.ixrato.domain.usecases.cloud.UploadState;
import org.ixrato.presentation.model.FileProgressStateModel;
import org.ixrato.presentation.model.ProgressStateModel;
import org.ixrato.presentation.util.FileUtil;

public class ProgressStateModelMapper {

	@Inject
	public ProgressStateModelMapper(FileUtil fileUtil) {
	}

	/** The step of a download or upload state; a progress without a state has completed. */
	public ProgressStateModel toModel(Object state) {
		if (state instanceof DownloadState) {
			return FileProgressStateModel.DOWNLOAD;
		}
		if (state instanceof UploadState) {
			// An UploadState is shown as UPLOAD when isUpload() is true and as ENCRYPTION
			// otherwise.
			return ((UploadState) state).isUpload() ? FileProgressStateModel.UPLOAD : FileProgressStateModel.ENCRYPTION;
		}
		// Any other value, including null, falls through to COMPLETED.
		return ProgressStateModel.COMPLETED;
	}
}
