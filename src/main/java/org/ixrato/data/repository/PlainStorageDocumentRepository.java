package org.ixrato.data.repository;

import java.util.List;

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.VaultPath;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentChange;
import org.ixrato.domain.repository.VaultDocumentRepository;

/**
 * The vault documents while no vault can be unlocked: no node is a vault document, and a folder
 * lists as its storage does. The vault encryption replaces it.
 */
public class PlainStorageDocumentRepository implements VaultDocumentRepository {

	private final CloudContentRepository<?, CloudNode, CloudFolder, ?> repository;

	public PlainStorageDocumentRepository(CloudContentRepository<?, CloudNode, CloudFolder, ?> repository) {
		this.repository = repository;
	}

	@Override
	public VaultPath currentPathOf(CloudNode node) {
		return null;
	}

	@Override
	public VaultDocumentChange rename(VaultPath path, String newName, boolean optimistic) {
		throw new UnsupportedOperationException("No vault is unlocked");
	}

	@Override
	public List<CloudNode> list(CloudFolder folder, boolean refresh) throws BackendException {
		return repository.list(folder);
	}
}
