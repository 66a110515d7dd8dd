/*
 * An immutable file node, built once from the vault document cache. It holds its parent folder,
 * name, path, an optional size and modification date, the cache's document id and an upload state.
 * It has no cloud of its own: getCloud asks the parent, so a file must always be built with a
 * non-null parent.
 */
package org.ixrato.domain;

import java.util.Date;

/**
 * A file of an unlocked vault as the vault document cache lists it, with the state of its
 * upload.
 */
public class CachedVaultFile implements CloudFile {

	/**
	 * The state is fixed at construction; a file whose upload moves from PENDING to DONE needs a
	 * new instance.
	 */
	public enum Upload {
		PENDING,
		DONE
	}

	private final CloudFolder parent;
	private final String name;
	private final String path;
	private final Long size;
	private final Date modified;
	private final String documentId;
	private final Upload upload;

	public CachedVaultFile(CloudFolder parent, String name, String path, Long size, Date modified, String documentId, Upload upload) {
		this.parent = parent;
		this.name = name;
		this.path = path;
		this.size = size;
		this.modified = modified;
		this.documentId = documentId;
		this.upload = upload;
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

	public String getDocumentId() {
		return documentId;
	}

	public Upload getUpload() {
		return upload;
	}
}
