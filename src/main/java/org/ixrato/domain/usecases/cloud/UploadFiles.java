/*
 * Uploads a list of files into one cloud folder, one after another in list order. For each file it
 * gets the size from the data source, creates a target entry under the parent and writes the bytes
 * with the caller's progress sink. It then reports a completed upload event and collects the
 * written file. The list is returned only when every file has succeeded.
 */
package org.ixrato.domain.usecases.cloud;

import android.content.Context;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ProgressAware;

class UploadFiles {

	private final Context context;
	private final CloudContentRepository cloudContentRepository;
	private final CloudFolder parent;
	private final List<UploadFile> files;

	UploadFiles(Context context, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, CloudFolder parent, List<UploadFile> files) {
		this.context = context;
		this.cloudContentRepository = cloudContentRepository;
		this.parent = parent;
		this.files = files;
	}

	@SuppressWarnings("unchecked")
	public List<CloudFile> execute(ProgressAware<UploadState> progressAware) throws BackendException {
		List<CloudFile> uploaded = new ArrayList<>();
		for (UploadFile uploadFile : files) {
			// try-with-resources closes each data source after its file, whether the write
			// succeeded or threw.
			try (DataSource data = uploadFile.getDataSource()) {
				Long size = data.size(context);
				// A missing size stops the whole batch; files already written stay written.
				if (size == null) {
					throw new FatalBackendException("The size of " + uploadFile.getFileName() + " is unknown");
				}
				CloudFile target = cloudContentRepository.file(parent, uploadFile.getFileName(), size);
				CloudFile written = cloudContentRepository.write(target, data, progressAware, uploadFile.isReplacing(), size);
				// Each finished file is reported, so the view can name it.
				progressAware.onProgress(Progress.completed(UploadState.upload(written)));
				uploaded.add(written);
			} catch (IOException e) {
				throw new FatalBackendException(e);
			}
		}
		return uploaded;
	}
}
