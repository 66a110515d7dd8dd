/*
 * A result in two stages. cachedNode is available at once, while await waits for the storage and
 * then either returns Done with the resulting node or throws the storage's failure.
 */
package org.ixrato.domain.repository;

import org.ixrato.domain.CloudNode;
import org.ixrato.domain.exception.BackendException;

/**
 * A change to a vault document: the node as the cache shows it at once, and the change's
 * outcome once the storage has it.
 */
public interface VaultDocumentChange {

	CloudNode cachedNode();

	Done await() throws BackendException;

	interface Done {

		CloudNode getNode();
	}
}
