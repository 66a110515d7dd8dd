/*
 * Pairs a vault id with a document id; ThumbnailStore.thumbnail takes it as its key. It carries no
 * Room annotations and has no table.
 */
package org.ixrato.data.db.entities;

/**
 * What is kept about one document of a vault: the vault's id and the document's cleartext path,
 * under which the thumbnail store keeps its thumbnail.
 */
public class DocumentMetadataEntity {

	private final long vaultId;
	private final String id;

	public DocumentMetadataEntity(long vaultId, String id) {
		this.vaultId = vaultId;
		this.id = id;
	}

	public long getVaultId() {
		return vaultId;
	}

	public String getId() {
		return id;
	}
}
