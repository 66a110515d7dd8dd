/*
 * Lets the unlock presenter report the two outcomes of a password attempt.
 */
package org.ixrato.presentation.ui.activity.view

import org.ixrato.presentation.model.VaultModel

interface UnlockVaultView : View {

	/**
	 * The attempt failed and the screen stays open.
	 */
	fun showWrongPassword()

	/** Hands the unlocked vault back as the screen's result. */
	fun vaultUnlocked(vault: VaultModel)
}
