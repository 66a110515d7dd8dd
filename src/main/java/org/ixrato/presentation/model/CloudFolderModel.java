/*
 * Folder row whose equality goes by path and cloud, not by the model instance.
 */
package org.ixrato.presentation.model;

import java.util.Objects;

import org.ixrato.domain.CloudFolder;

public class CloudFolderModel extends CloudNodeModel<CloudFolder> {

	public CloudFolderModel(CloudFolder folder) {
		super(folder);
	}

	/** The same folder: the same path on the same cloud. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CloudFolderModel)) {
			return false;
		}
		CloudFolder other = ((CloudFolderModel) o).toCloudNode();
		return Objects.equals(getPath(), other.getPath()) && Objects.equals(toCloudNode().getCloud(), other.getCloud());
	}

	@Override
	public int hashCode() {
		// Hashing the path alone agrees with equals, since equal folders share a path; same-path
		// folders on two clouds just collide.
		return Objects.hashCode(getPath());
	}
}
