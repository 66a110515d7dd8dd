/*
 * Built by injection from a thread executor, a result thread and a preferences handler. The class
 * has no fields or methods of its own.
 */
package org.ixrato.domain.usecases;

import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class DoLicenseCheckUseCase {

	@Inject
	public DoLicenseCheckUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SharedPreferencesHandler sharedPreferencesHandler) {
	}
}
