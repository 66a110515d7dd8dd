/*
 * WebDAV account row whose name is its URL and whose user is its stored username.
 */
package org.ixrato.presentation.model;

import org.ixrato.domain.WebDavCloud;

public class WebDavCloudModel extends CloudModel {

	public WebDavCloudModel(WebDavCloud cloud) {
		super(cloud);
	}

	@Override
	public WebDavCloud toCloud() {
		// The cast cannot fail, since the only constructor takes a WebDavCloud.
		return (WebDavCloud) super.toCloud();
	}

	@Override
	public CloudTypeModel cloudType() {
		return CloudTypeModel.WEBDAV;
	}

	@Override
	public String name() {
		return toCloud().url();
	}

	@Override
	public String username() {
		return toCloud().username();
	}
}
