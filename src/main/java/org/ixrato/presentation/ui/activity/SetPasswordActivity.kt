/*
 * Opens a two-field password dialog, validates the pair on OK, and finishes only once both checks
 * pass.
 */
package org.ixrato.presentation.ui.activity

import android.content.Intent
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.presenter.SetPasswordPresenter

/** Asks for the password of a new vault, twice; the result is the password, under "password". */
@Activity
class SetPasswordActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var setPasswordPresenter: SetPasswordPresenter

	override fun setupView() {
		inputDialog(this, getString(R.string.calomba_password), listOf(R.string.calomba_password, R.string.calomba_repeat_password), true) { (password, repeated) ->
			when {
				// Checked first, so an empty password reports its error on the first field even
				// when the two fields also differ.
				password.text.isEmpty() -> password.error = getString(R.string.error_empty_password)
				// Example: "abc" and "abd" put the error on the repeat field and leave the dialog
				// open. The comparison is exact, with no trimming.
				password.text.toString() != repeated.text.toString() -> repeated.error = getString(R.string.error_passwords_differ)
				else -> {
					setResult(RESULT_OK, Intent().putExtra("password", password.text.toString()))
					finish()
				}
			}
		}
	}
}
