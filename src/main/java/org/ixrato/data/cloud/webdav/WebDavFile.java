/*
 * Describes a file on a WebDAV account from local data: its path and account come from the parent
 * folder, and its size and modification time are what the creator passed, null when unknown.
 * Equality is by path and account; the hash uses the path alone, which stays consistent with
 * equals.
 */
package org.ixrato.data.cloud.webdav;

import java.util.Date;
import java.util.Objects;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;

public class WebDavFile implements CloudFile, WebDavNode {

	private final WebDavFolder parent;
	private final String name;
	private final Long size;
	private final Date modified;

	public WebDavFile(WebDavFolder parent, String name, Long size, Date modified) {
		this.parent = parent;
		this.name = name;
		this.size = size;
		this.modified = modified;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPath() {
		// For example, parent "/docs" and name "a.txt" give "/docs/a.txt".
		return parent.getPath() + "/" + name;
	}

	@Override
	public Cloud getCloud() {
		return parent.getCloud();
	}

	@Override
	public WebDavFolder getParent() {
		return parent;
	}

	@Override
	public Long getSize() {
		return size;
	}

	@Override
	public Date getModified() {
		return modified;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof WebDavFile && getPath().equals(((WebDavFile) o).getPath()) && Objects.equals(getCloud(), ((WebDavFile) o).getCloud());
	}

	@Override
	public int hashCode() {
		return getPath().hashCode();
	}
}
