/*
 * Pairs a file with its phase. upload() sets the flag true and encryption() sets it false, and
 * UploadFiles emits upload(written) after each file is written.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.CloudFile;

/** Uploading a file, or encrypting it before the upload. */
public class UploadState {

	private final CloudFile file;
	private final boolean upload;

	private UploadState(CloudFile file, boolean upload) {
		this.file = file;
		this.upload = upload;
	}

	public static UploadState upload(CloudFile file) {
		return new UploadState(file, true);
	}

	public static UploadState encryption(CloudFile file) {
		return new UploadState(file, false);
	}

	public CloudFile file() {
		return file;
	}

	public boolean isUpload() {
		return upload;
	}
}
