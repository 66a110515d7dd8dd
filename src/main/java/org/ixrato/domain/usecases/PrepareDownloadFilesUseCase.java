/*
 * Declares an injectable class whose constructor takes a thread executor, a post-execution thread,
 * an Android Context and MimeTypes but stores none of them, so its instances hold no state.
 */
package org.ixrato.domain.usecases;

import android.content.Context;
import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.util.file.MimeTypes;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class PrepareDownloadFilesUseCase {

	@Inject
	public PrepareDownloadFilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Context context, MimeTypes mimeTypes) {
	}
}
