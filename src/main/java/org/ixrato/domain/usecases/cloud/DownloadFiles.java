/*
 * Downloads several cloud files in list order, writing each into its own stream and reporting
 * progress as it goes; it returns the files that were read.
 */
package org.ixrato.domain.usecases.cloud;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ProgressAware;

class DownloadFiles {

	private final CloudContentRepository cloudContentRepository;
	private final List<DownloadFile> downloadFiles;

	DownloadFiles(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, List<DownloadFile> downloadFiles) {
		this.cloudContentRepository = cloudContentRepository;
		this.downloadFiles = downloadFiles;
	}

	@SuppressWarnings("unchecked")
	public List<CloudFile> execute(ProgressAware<DownloadState> progressAware) throws BackendException {
		List<CloudFile> downloaded = new ArrayList<>();
		for (DownloadFile downloadFile : downloadFiles) {
			// try-with-resources closes each sink once its file is read or the read fails; an
			// IOException inside the block, including from close, becomes a FatalBackendException
			// and stops the loop, leaving later sinks untouched.
			try (OutputStream sink = downloadFile.getDataSink()) {
				cloudContentRepository.read(downloadFile.getDownloadFile(), sink, progressAware);
			} catch (IOException e) {
				throw new FatalBackendException(e);
			}
			// The completed event for a file is sent only after its sink has closed.
			progressAware.onProgress(Progress.completed(DownloadState.download(downloadFile.getDownloadFile())));
			downloaded.add(downloadFile.getDownloadFile());
		}
		// Sent after the loop even for an empty list, which returns an empty result.
		progressAware.onProgress(Progress.overallCompleted());
		return downloaded;
	}
}
