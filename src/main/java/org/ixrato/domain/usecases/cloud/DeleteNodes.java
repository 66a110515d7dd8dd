/*
 * Deletes a list of cloud nodes after VaultTreeGuard, built from the content and vault
 * repositories, has accepted every one of them; the same list is returned on success.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.List;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;

class DeleteNodes {

	private final CloudContentRepository cloudContentRepository;
	private final VaultTreeGuard vaultTreeGuard;
	private final List<CloudNode> nodes;

	DeleteNodes(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, VaultRepository vaultRepository, List<CloudNode> nodes, Boolean optimistic) {
		this.cloudContentRepository = cloudContentRepository;
		this.vaultTreeGuard = new VaultTreeGuard(cloudContentRepository, vaultRepository);
		this.nodes = nodes;
	}

	@SuppressWarnings("unchecked")
	public List<CloudNode> execute() throws BackendException {
		// Every node is checked before the first one is deleted, so a refused node leaves all of
		// them in place.
		for (CloudNode node : nodes) {
			vaultTreeGuard.requireUnprotected(node);
		}
		for (CloudNode node : nodes) {
			// Deletes one node at a time; if a delete throws, the nodes before it have already
			// been passed to delete and the rest are left alone.
			cloudContentRepository.delete(node);
		}
		return nodes;
	}
}
