/*
 * Renames one cloud file after a guard check, by one of two paths. When the vault document
 * repository knows a current path for the file, that repository performs the rename and the
 * resulting node is awaited. Otherwise the content repository builds a target file beside the
 * original and moves the original onto it. Either way the result pairs the renamed file with the
 * name read from the original file object.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.CloudFile;
import org.ixrato.domain.VaultPath;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentChange;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ResultRenamed;

class RenameFile {

	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;
	private final VaultTreeGuard vaultTreeGuard;
	private final CloudFile file;
	private final String newName;

	RenameFile(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, CloudFile file, String newName) {
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
		// A file is refused by its name alone, so the guard needs no vault list.
		this.vaultTreeGuard = new VaultTreeGuard(cloudContentRepository, null);
		this.file = file;
		this.newName = newName;
	}

	@SuppressWarnings("unchecked")
	public ResultRenamed<CloudFile> execute() throws BackendException {
		// Runs before any lookup, so a refused file leaves both repositories untouched.
		vaultTreeGuard.requireUnprotected(file);
		// As in RenameFolder, files the vault document repository tracks are renamed through it.
		VaultPath oldPath = vaultDocumentRepository.currentPathOf(file);
		if (oldPath != null) {
			VaultDocumentChange change = vaultDocumentRepository.rename(oldPath, newName, false);
			return new ResultRenamed<>((CloudFile) change.await().getNode(), file.getName());
		}
		// The target keeps the original's parent and size; only the name differs.
		CloudFile target = cloudContentRepository.file(file.getParent(), newName, file.getSize());
		return new ResultRenamed<>(cloudContentRepository.move(file, target), file.getName());
	}
}
