/*
 * Shows the shared layout and then hands the account from its intent to the presenter to
 * authenticate. Any result other than OK from a screen it launched closes it.
 */
package org.ixrato.presentation.ui.activity

import android.content.Intent
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.AuthenticateCloudIntent
import org.ixrato.presentation.presenter.AuthenticateCloudPresenter

/** Shown while the account of the intent signs in again. */
@Activity
class AuthenticateCloudActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: AuthenticateCloudPresenter

	/**
	 * Set by Activities.setIntent in BaseActivity.onCreate, which runs before setupView reads it.
	 */
	lateinit var authenticateCloudIntent: AuthenticateCloudIntent

	override fun setupView() {
		presenter.authenticate(authenticateCloudIntent.cloud())
	}

	@Deprecated("The presenters start screens for a result with startActivityForResult")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		@Suppress("DEPRECATION")
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled sign-in also ends here; a successful one finishes through the presenter.
		if (resultCode != RESULT_OK) finish()
	}
}
