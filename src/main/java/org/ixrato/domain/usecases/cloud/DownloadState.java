/*
 * Wraps the cloud file a progress event refers to; download is the only way to build one.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.CloudFile;

public class DownloadState {

	private final CloudFile file;

	private DownloadState(CloudFile file) {
		this.file = file;
	}

	public static DownloadState download(CloudFile file) {
		return new DownloadState(file);
	}

	public CloudFile file() {
		return file;
	}
}
