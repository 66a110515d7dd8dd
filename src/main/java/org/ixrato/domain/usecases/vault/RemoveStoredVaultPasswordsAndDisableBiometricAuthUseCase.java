/*
 * Offers RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase to the dependency graph, asking
 * it to supply an Android Context and a SharedPreferencesHandler along with the executors and
 * VaultRepository.
 */
package org.ixrato.domain.usecases.vault;

import android.content.Context;
import javax.inject.Inject;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Part of the activity component's graph; no screen of this app runs it.
 */
public class RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase {

	/**
	 * Accepts all five dependencies but assigns none of them to fields, so an instance carries no
	 * state.
	 */
	@Inject
	public RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository, Context context, SharedPreferencesHandler sharedPreferencesHandler) {
	}
}
