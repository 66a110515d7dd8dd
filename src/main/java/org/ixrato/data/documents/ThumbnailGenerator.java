package org.ixrato.data.documents;

import java.util.List;

import org.ixrato.domain.VaultPath;

/**
 * Makes the thumbnails ThumbnailStore hands out. VaultDocumentsProvider implements it.
 */
public interface ThumbnailGenerator {

	/** Queues the documents whose thumbnails are wanted. */
	void request(List<VaultPath> paths);
}
