/*
 * currentPathOf turns a node into the VaultPath that rename expects, and gives null for nodes
 * outside unlocked vaults. rename reports its effect through a VaultDocumentChange. list takes a
 * refresh flag along with the folder.
 */
package org.ixrato.domain.repository;

import java.util.List;

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.VaultPath;
import org.ixrato.domain.exception.BackendException;

/**
 * The documents of unlocked vaults, as the vault documents provider and the in-app browser see
 * them.
 */
public interface VaultDocumentRepository {

	/** The path of a node inside an unlocked vault, or null for other nodes. */
	VaultPath currentPathOf(CloudNode node);

	VaultDocumentChange rename(VaultPath path, String newName, boolean optimistic) throws BackendException;

	List<CloudNode> list(CloudFolder folder, boolean refresh) throws BackendException;
}
