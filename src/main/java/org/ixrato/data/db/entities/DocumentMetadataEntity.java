package org.ixrato.data.db.entities;

/**
 * What is kept about one document of a vault. TODO(vault documents provider): it is stored with
 * the vault documents; docprovider/Helpers.kt reads the vault and the document id.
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
