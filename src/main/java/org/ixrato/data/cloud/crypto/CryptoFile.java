/*
 * Holds a vault file as its parent plus its cleartext name. Path and cloud are always computed
 * from the parent, so a file follows the parent it was built with. Equality uses path and cloud;
 * the hash uses only the path, which keeps equal files in the same bucket.
 */
package org.ixrato.data.cloud.crypto;

import java.util.Date;
import java.util.Objects;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;

/** A file of a vault, named by its cleartext path; its size is the cleartext size. */
public class CryptoFile implements CloudFile {

	private final CloudFolder parent;
	private final String name;
	private final Long size;
	private final Date modified;

	CryptoFile(CloudFolder parent, String name, Long size, Date modified) {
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
		// Under the root, whose path is empty, this gives "/" plus the name, for example "/x.txt".
		return parent.getPath() + "/" + name;
	}

	@Override
	public Cloud getCloud() {
		return parent.getCloud();
	}

	@Override
	public CloudFolder getParent() {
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
		return o instanceof CryptoFile && getPath().equals(((CryptoFile) o).getPath()) && Objects.equals(getCloud(), ((CryptoFile) o).getCloud());
	}

	@Override
	public int hashCode() {
		return getPath().hashCode();
	}
}
