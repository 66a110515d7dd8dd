/*
 * Declares an injectable class that the dependency graph builds from a thread executor, a
 * post-execution thread and a vault document repository; the constructor body is empty, so nothing
 * is kept.
 */
package org.ixrato.domain.usecases.cloud;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class GetVaultDocumentCacheSizeUseCase {

	@Inject
	public GetVaultDocumentCacheSizeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
	}
}
