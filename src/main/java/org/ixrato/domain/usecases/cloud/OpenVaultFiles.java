/*
 * Turns files of unlocked vaults into document ids, one per file in list order. It reports a
 * completed progress event for each file and one overall event at the end.
 */
package org.ixrato.domain.usecases.cloud;

import java.util.ArrayList;
import java.util.List;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.VaultPath;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.MissingCryptorException;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ProgressAware;

/**
 * The ids under which the vault documents provider serves files of unlocked vaults: the vault's id
 * and the file's current cleartext path, "12:/Photos/a.jpg".
 */
class OpenVaultFiles {

	private final VaultDocumentRepository vaultDocumentRepository;
	private final List<CloudFile> files;

	OpenVaultFiles(VaultDocumentRepository vaultDocumentRepository, List<CloudFile> files) {
		this.vaultDocumentRepository = vaultDocumentRepository;
		this.files = files;
	}

	public List<String> execute(ProgressAware<DownloadState> progressAware) throws BackendException {
		List<String> documentIds = new ArrayList<>();
		for (CloudFile file : files) {
			VaultPath path = vaultDocumentRepository.currentPathOf(file);
			// Only a file of an unlocked vault has a document.
			if (path == null) {
				// Ids gathered so far are discarded, but progress events already sent for earlier
				// files are not taken back.
				throw new MissingCryptorException();
			}
			documentIds.add(path.getVault().getId() + ":" + path.getPath());
			progressAware.onProgress(Progress.completed(DownloadState.download(file)));
		}
		// Sent even for an empty list, which yields just this event and an empty id list.
		progressAware.onProgress(Progress.overallCompleted());
		return documentIds;
	}
}
