/*
 * An immutable folder node from the vault document cache. It stores its own cloud instead of
 * asking the parent, so a folder built with a null parent still reports its cloud.
 */
package org.ixrato.domain;

/**
 * A folder of an unlocked vault as the vault document cache lists it.
 */
public class CachedVaultFolder implements CloudFolder {

	private final CloudFolder parent;
	private final String name;
	private final String path;
	private final Cloud cloud;
	private final String documentId;

	public CachedVaultFolder(CloudFolder parent, String name, String path, Cloud cloud, String documentId) {
		this.parent = parent;
		this.name = name;
		this.path = path;
		this.cloud = cloud;
		this.documentId = documentId;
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

	public String getDocumentId() {
		return documentId;
	}
}
