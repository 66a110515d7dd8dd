package org.ixrato.data.documents;

import java.io.File;

import org.ixrato.domain.VaultPath;

/**
 * The decrypted copies of vault documents kept on the device while readers hold them open.
 * VaultDocumentsProvider implements it; docprovider/Helpers.kt serves a pinned copy while the vault
 * is locked.
 */
public interface DocumentContentCache {

	/** The pinned copy of the document, or null. */
	File pinnedFile(VaultPath path);
}
