/*
 * Chooses one of two fragments by the intent's calombaDrive flag and serves the presenter as its
 * WebDavAddOrChangeView. On the Drive path, the presenter supplies an AppAuth
 * AuthorizationRequest, which this activity launches. When the result returns, the parsed response
 * and the expected account go back to the presenter. On the form path, the presenter reports field
 * errors by view id, and both paths end in finishWithResult.
 */
package org.ixrato.presentation.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.EditText
import android.widget.Toast
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import org.ixrato.domain.WebDavCloud
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.WebDavAddOrChangeIntent
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter
import org.ixrato.presentation.ui.activity.view.WebDavAddOrChangeView
import org.ixrato.presentation.ui.fragment.CalombaSignInFragment
import org.ixrato.presentation.ui.fragment.WebDavAddOrChangeFragment

/** Connecting a cloud: with calombaDrive, the Drive sign-in, otherwise the WebDAV form. */
@Activity
class WebDavAddOrChangeActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), WebDavAddOrChangeView {

	@Inject
	lateinit var webDavAddOrChangePresenter: WebDavAddOrChangePresenter

	lateinit var webDavAddOrChangeIntent: WebDavAddOrChangeIntent

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		// Compared with true because the flag is nullable, so null also selects the WebDAV form.
		if (webDavAddOrChangeIntent.calombaDrive() == true) {
			supportActionBar?.setTitle(R.string.calomba_drive)
			fragmentIn(R.id.fragment_container) { CalombaSignInFragment() }
		} else {
			supportActionBar?.setTitle(R.string.cloud_names_webdav)
			fragmentIn(R.id.fragment_container) { WebDavAddOrChangeFragment() }
		}
	}

	override fun startCalombaSignIn(request: AuthorizationRequest) {
		// A fresh service is created per sign-in and disposed in finally once the intent has been
		// handed off, whether or not the launch succeeds.
		val service = AuthorizationService(this)
		try {
			@Suppress("DEPRECATION")
			startActivityForResult(service.getAuthorizationRequestIntent(request), CALOMBA_SIGN_IN)
		} catch (e: ActivityNotFoundException) {
			// No browser to sign in with.
			showCalombaSignInError(R.string.calomba_sign_in_failed)
		} finally {
			service.dispose()
		}
	}

	@Deprecated("The presenters start screens for a result with startActivityForResult")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == CALOMBA_SIGN_IN) {
			// resultCode is not checked; a null data intent reaches the presenter as a null
			// response.
			webDavAddOrChangePresenter.calombaSignInCompleted(data?.let { AuthorizationResponse.fromIntent(it) }, webDavAddOrChangeIntent.expectedCalombaAccount())
		} else {
			@Suppress("DEPRECATION")
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun showCalombaSignInError(message: Int) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

	override fun showWebDavFormError(field: Int, message: Int) {
		// field is a view id. An id with no matching view makes findViewById return null, and
		// setting error then throws.
		findViewById<EditText>(field).error = getString(message)
	}

	override fun finishWithResult(cloud: WebDavCloud) {
		// The result key is selectedCloudConnection, which callers must read exactly.
		setResult(RESULT_OK, Intent().putExtra("selectedCloudConnection", cloud))
		finish()
	}

	private companion object {
		// This screen's presenter requests no results, so none of its request codes meets this one.
		const val CALOMBA_SIGN_IN = 0xCA10
	}
}
