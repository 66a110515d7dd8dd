package org.ixrato.data.documents;

import java.io.File;

import org.ixrato.data.db.entities.DocumentMetadataEntity;

/**
 * The thumbnails made of vault documents. VaultDocumentsProvider implements it.
 */
public interface ThumbnailStore {

	/** The stored thumbnail of the document, or null when none was made yet. */
	File thumbnail(DocumentMetadataEntity metadata);
}
