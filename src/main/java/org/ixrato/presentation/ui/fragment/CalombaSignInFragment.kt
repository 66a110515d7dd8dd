/*
 * Inflates the sign-in card. When the host's intent names an expected account, it reveals that
 * account. Continue goes to the presenter's startCalombaSignIn. The host must be a
 * WebDavAddOrChangeActivity, which the account lookup casts to.
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.FragmentCalombaSignInBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity

/** The Drive sign-in: the account it must be, when signing in again, and Continue to the browser. */
class CalombaSignInFragment : BaseFragment() {

	@Inject
	lateinit var webDavAddOrChangePresenter: WebDavAddOrChangePresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentCalombaSignInBinding.inflate(inflater, container, false)
		// Throws ClassCastException under any host other than WebDavAddOrChangeActivity.
		val expectedAccount = (requireActivity() as WebDavAddOrChangeActivity).webDavAddOrChangeIntent.expectedCalombaAccount()
		// When null, the account label keeps its inflated visibility.
		if (expectedAccount != null) {
			// The expected account fills the placeholder of the formatted string.
			binding.calombaAccount.text = getString(R.string.calomba_sign_in_account, expectedAccount)
			binding.calombaAccount.visibility = View.VISIBLE
		}
		// The card does nothing itself; the presenter builds and starts the request.
		binding.calombaContinue.setOnClickListener { webDavAddOrChangePresenter.startCalombaSignIn() }
		return binding.root
	}
}
