/*
 * Moves a list of cloud folders under one parent. execute checks every folder with the vault tree
 * guard, then moves each in list order and returns the folders the repository reports.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.ArrayList;
import java.util.List;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;

class MoveFolders {

	private final CloudContentRepository cloudContentRepository;
	private final VaultTreeGuard vaultTreeGuard;
	private final List<CloudFolder> sourceFolders;
	private final CloudFolder parent;

	MoveFolders(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, VaultRepository vaultRepository, List<CloudFolder> sourceFolders, CloudFolder parent,
			Boolean optimistic) {
		this.cloudContentRepository = cloudContentRepository;
		// Unlike the file move, the guard here receives the vault repository rather than null.
		this.vaultTreeGuard = new VaultTreeGuard(cloudContentRepository, vaultRepository);
		this.sourceFolders = sourceFolders;
		this.parent = parent;
	}

	@SuppressWarnings("unchecked")
	public List<CloudFolder> execute() throws BackendException {
		// Every folder is checked before the first one moves, so a refused folder leaves all of them
		// where they are.
		for (CloudFolder folder : sourceFolders) {
			vaultTreeGuard.requireUnprotected(folder);
		}
		List<CloudFolder> moved = new ArrayList<>();
		for (CloudFolder folder : sourceFolders) {
			// Each destination is the parent plus the source folder's own name. An exception from
			// one move stops the loop, and earlier folders stay moved.
			moved.add(cloudContentRepository.move(folder, cloudContentRepository.folder(parent, folder.getName())));
		}
		return moved;
	}
}
