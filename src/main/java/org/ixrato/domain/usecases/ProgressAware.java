/*
 * Receives progress reports of type T; the constant is a shared receiver that ignores download
 * progress.
 */
package org.ixrato.domain.usecases;

import org.ixrato.domain.usecases.cloud.DownloadState;
import org.ixrato.domain.usecases.cloud.Progress;

public interface ProgressAware<T> {

	ProgressAware<DownloadState> NO_OP_PROGRESS_AWARE_DOWNLOAD = progress -> {
	};

	void onProgress(Progress<T> progress);
}
