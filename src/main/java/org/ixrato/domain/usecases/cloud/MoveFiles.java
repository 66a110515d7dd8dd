/*
 * Moves a list of cloud files into one target folder. execute first runs the vault tree guard over
 * every file. It then moves each file in list order and returns what the repository reports for
 * each move.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.ArrayList;
import java.util.List;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;

class MoveFiles {

	private final CloudContentRepository cloudContentRepository;
	private final VaultTreeGuard vaultTreeGuard;
	private final List<CloudFile> sourceFiles;
	private final CloudFolder parent;

	MoveFiles(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, List<CloudFile> sourceFiles, CloudFolder parent) {
		this.cloudContentRepository = cloudContentRepository;
		// A file is refused by its name alone, so the guard needs no vault list.
		this.vaultTreeGuard = new VaultTreeGuard(cloudContentRepository, null);
		this.sourceFiles = sourceFiles;
		this.parent = parent;
	}

	@SuppressWarnings("unchecked")
	public List<CloudFile> execute() throws BackendException {
		// Every file is checked before the first one moves, as in MoveFolders.
		for (CloudFile file : sourceFiles) {
			vaultTreeGuard.requireUnprotected(file);
		}
		List<CloudFile> moved = new ArrayList<>();
		for (CloudFile file : sourceFiles) {
			// The target keeps the source's name and size under the new parent, so a.jpg of 2048
			// bytes becomes a.jpg of 2048 bytes inside parent.
			CloudFile target = cloudContentRepository.file(parent, file.getName(), file.getSize());
			// An exception from one move ends the loop; files moved before it stay moved and no
			// list is returned.
			moved.add(cloudContentRepository.move(file, target));
		}
		return moved;
	}
}
