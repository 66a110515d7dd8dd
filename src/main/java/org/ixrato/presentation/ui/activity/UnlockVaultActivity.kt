/*
 * Opens one password field titled with the vault's name and hands the entry to the presenter. The
 * presenter answers through UnlockVaultView, either marking the field wrong or returning the
 * vault. unlockVaultIntent must be set before setupView.
 */
package org.ixrato.presentation.ui.activity

import android.content.Intent
import android.widget.EditText
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.UnlockVaultIntent
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.presenter.UnlockVaultPresenter
import org.ixrato.presentation.ui.activity.view.UnlockVaultView

/** Asks for the password of a vault; the result is the unlocked vault, under "vault". */
@Activity
class UnlockVaultActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), UnlockVaultView {

	@Inject
	lateinit var presenter: UnlockVaultPresenter

	lateinit var unlockVaultIntent: UnlockVaultIntent

	private lateinit var password: EditText

	override fun setupView() {
		// single() throws unless exactly one field comes back. The lambda reads password only when
		// OK is tapped, after this assignment.
		password = inputDialog(this, unlockVaultIntent.vaultModel().name, listOf(R.string.calomba_password), true) { presenter.unlock(password.text.toString()) }.single()
	}

	override fun showWrongPassword() {
		// The dialog stays open, so the user can try again in the same field.
		password.error = getString(R.string.error_wrong_password)
	}

	override fun vaultUnlocked(vault: VaultModel) {
		setResult(RESULT_OK, Intent().putExtra("vault", vault))
		finish()
	}
}
