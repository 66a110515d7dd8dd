/*
 * Wraps a CloudFile for list rows, forwarding size, date and upload state to the file and keeping
 * two view-only values, a thumbnail and a kept-offline flag, on the model rather than the file.
 */
package org.ixrato.presentation.model;

import java.io.File;
import java.util.Date;

import org.ixrato.domain.CachedVaultFile;
import org.ixrato.domain.CloudFile;

public class CloudFileModel extends CloudNodeModel<CloudFile> {

	private File thumbnail;
	private boolean keptOffline;

	public CloudFileModel(CloudFile file) {
		super(file);
	}

	public Long getSize() {
		return toCloudNode().getSize();
	}

	public Date getModified() {
		return toCloudNode().getModified();
	}

	/** The upload state of a vault file, or null for other files. */
	public CachedVaultFile.Upload getUpload() {
		// Only a CachedVaultFile has an upload state; the instanceof check keeps the cast from
		// failing on any other CloudFile.
		return toCloudNode() instanceof CachedVaultFile ? ((CachedVaultFile) toCloudNode()).getUpload() : null;
	}

	public File getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(File thumbnail) {
		this.thumbnail = thumbnail;
	}

	/** Whether a copy of the Drive file is kept offline. */
	public boolean getKeptOffline() {
		return keptOffline;
	}

	public void setKeptOffline(boolean keptOffline) {
		this.keptOffline = keptOffline;
	}
}
