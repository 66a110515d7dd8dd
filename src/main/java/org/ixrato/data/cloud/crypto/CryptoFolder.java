/*
 * Holds a vault folder with its full cleartext path stored as given, not rebuilt from the parent;
 * the repository builds that path as the parent path, a slash and the name. Equality uses path and
 * cloud, the hash only the path.
 */
package org.ixrato.data.cloud.crypto;

import java.util.Objects;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;

/** A folder of a vault, named by its cleartext path; the root has the empty path. */
public class CryptoFolder implements CloudFolder {

	private final CloudFolder parent;
	private final String name;
	private final String path;
	private final CryptoCloud cloud;

	CryptoFolder(CloudFolder parent, String name, String path, CryptoCloud cloud) {
		this.parent = parent;
		this.name = name;
		// Callers must keep the path consistent with parent and name; nothing here checks it.
		this.path = path;
		this.cloud = cloud;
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
		return cloud;
	}

	@Override
	public CloudFolder getParent() {
		return parent;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CryptoFolder && path.equals(((CryptoFolder) o).path) && Objects.equals(cloud, ((CryptoFolder) o).cloud);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
}
