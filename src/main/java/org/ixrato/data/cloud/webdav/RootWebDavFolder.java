/*
 * The top of a WebDAV account's folder tree; it alone holds the account, so getCloud on any
 * descendant walks the parents up to it.
 */
package org.ixrato.data.cloud.webdav;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.WebDavCloud;

/** The root of a WebDAV account; its path is empty. */
public class RootWebDavFolder extends WebDavFolder {

	private final WebDavCloud cloud;

	public RootWebDavFolder(WebDavCloud cloud) {
		super(null, "", "");
		this.cloud = cloud;
	}

	@Override
	public Cloud getCloud() {
		return cloud;
	}
}
