/*
 * Opens a single-field text dialog, checks the typed name on OK, and finishes with it only once it
 * passes.
 */
package org.ixrato.presentation.ui.activity

import android.content.Intent
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.presenter.CreateVaultPresenter

/** Asks for the name of a new vault; the result is the name, under "vaultName". */
@Activity
class CreateVaultActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var createVaultPresenter: CreateVaultPresenter

	override fun setupView() {
		inputDialog(this, getString(R.string.calomba_create_new_vault), listOf(R.string.calomba_vault_name), false) { (field) ->
			val name = field.text.toString().trim()
			// Example: " a/b " trims to "a/b" and is refused for its slash, and "   " trims to
			// empty and is refused. In both cases the dialog stays open with the error on the
			// field.
			if (name.isEmpty() || name.contains('/')) {
				field.error = getString(R.string.error_invalid_vault_name)
			} else {
				setResult(RESULT_OK, Intent().putExtra("vaultName", name))
				finish()
			}
		}
	}
}
