package org.ixrato.presentation.licensing

import javax.inject.Inject
import org.ixrato.presentation.model.VaultModel
import org.ixrato.util.SharedPreferencesHandler

/** Checks the licence that writing into vaults needs. */
class LicenseEnforcer @Inject constructor(sharedPreferencesHandler: SharedPreferencesHandler) {

	/**
	 * Whether a stored licence lets the app write into the vault. This build has no licence store
	 * and no key to check a licence against, and nothing grants one, so the answer is always no.
	 */
	@Suppress("UNUSED_PARAMETER")
	fun peekWriteAccessForVault(vault: VaultModel): Boolean = false
}
