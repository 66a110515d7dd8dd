/*
 * Lists the cloud types the app offers, each with a drawable and a string resource id for its
 * picture and name.
 */
package org.ixrato.presentation.model;

import org.ixrato.presentation.R;

/**
 * The kinds of cloud a connection can be made to, with their picture and name. Calomba Drive has
 * its own card; WebDAV is the only other kind this app connects to.
 */
public enum CloudTypeModel {

	WEBDAV(R.drawable.ic_cloud_webdav, R.string.cloud_names_webdav);

	private final int cloudImageResource;
	private final int displayNameResource;

	/**
	 * Both arguments are resource ids from R, resolved to a picture and text wherever the type is
	 * shown.
	 */
	CloudTypeModel(int cloudImageResource, int displayNameResource) {
		this.cloudImageResource = cloudImageResource;
		this.displayNameResource = displayNameResource;
	}

	public int getCloudImageResource() {
		return cloudImageResource;
	}

	public int getDisplayNameResource() {
		return displayNameResource;
	}
}
