/*
 * Describes a folder on a WebDAV account that holds its own full path, which the repository builds
 * as the parent's path plus "/" plus the name. getCloud walks the parent chain up to
 * RootWebDavFolder, which overrides it. The hash is the path alone, and equality also compares the
 * account.
 */
package org.ixrato.data.cloud.webdav;

import java.util.Objects;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;

public class WebDavFolder implements CloudFolder, WebDavNode {

	private final WebDavFolder parent;
	private final String name;
	private final String path;

	public WebDavFolder(WebDavFolder parent, String name, String path) {
		this.parent = parent;
		this.name = name;
		this.path = path;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public Cloud getCloud() {
		return parent.getCloud();
	}

	@Override
	public WebDavFolder getParent() {
		return parent;
	}

	/** Folders are equal when they are the same path of the same account. */
	@Override
	public boolean equals(Object o) {
		return o instanceof WebDavFolder && path.equals(((WebDavFolder) o).path) && Objects.equals(getCloud(), ((WebDavFolder) o).getCloud());
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
}
