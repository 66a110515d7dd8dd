/*
 * Renames a folder in one of two ways. When the vault document repository knows a current path for
 * the folder, the rename goes through that repository. Otherwise VaultTreeGuard checks the folder
 * first, and the folder is then moved to a sibling folder of the same parent that carries the new
 * name. Either way the result pairs the renamed folder with the name read from the original folder
 * object.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.VaultPath;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentChange;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultRenamed;

class RenameFolder {

	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;
	private final VaultTreeGuard vaultTreeGuard;
	private final CloudFolder folder;
	private final String newName;
	private final boolean optimistic;

	public RenameFolder(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, VaultRepository vaultRepository, CloudFolder folder, String newName, Boolean optimistic) {
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
		this.vaultTreeGuard = new VaultTreeGuard(cloudContentRepository, vaultRepository);
		this.folder = folder;
		this.newName = newName;
		// Boolean.TRUE.equals maps a null flag to false, so callers may leave optimistic unset.
		this.optimistic = Boolean.TRUE.equals(optimistic);
	}

	public ResultRenamed<CloudFolder> execute() throws BackendException {
		// A null path here selects the plain-storage branch below the if.
		VaultPath oldPath = vaultDocumentRepository.currentPathOf(folder);
		if (oldPath != null) {
			VaultDocumentChange change = vaultDocumentRepository.rename(oldPath, newName, optimistic);
			// With optimistic set, the cached node is returned without waiting for the change;
			// otherwise the node comes from change.await(). The cast throws ClassCastException if
			// the node is not a folder.
			CloudNode result = optimistic ? change.cachedNode() : change.await().getNode();
			return new ResultRenamed<>((CloudFolder) result, folder.getName());
		}
		// Throws VaultProtectedException before anything is moved when the folder lies on
		// non-CRYPTO storage and has a registered vault or a vault marker file inside it.
		vaultTreeGuard.requireUnprotected(folder);
		// The target is built under the same parent, so the move keeps the folder in place and
		// changes only its name.
		final CloudFolder dest = cloudContentRepository.folder(folder.getParent(), newName);

		return new ResultRenamed<CloudFolder>(cloudContentRepository.move(folder, dest), folder.getName());
	}
}
