/*
 * Shows the WebDAV connection form. When the hosting activity's intent carries a cloud to change,
 * its URL, username and password prefill the fields, and the connect button passes that cloud's
 * id. Otherwise the form starts empty and the id is null.
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import org.ixrato.presentation.databinding.FragmentWebdavAddOrChangeBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity

/** The WebDAV form: URL, username and password, filled from the connection being changed. */
class WebDavAddOrChangeFragment : BaseFragment() {

	@Inject
	lateinit var webDavAddOrChangePresenter: WebDavAddOrChangePresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentWebdavAddOrChangeBinding.inflate(inflater, container, false)
		// The host must be a WebDavAddOrChangeActivity; the cast throws under any other activity.
		val changed = (requireActivity() as WebDavAddOrChangeActivity).webDavAddOrChangeIntent.webDavCloud()?.toCloud()
		if (changed != null) {
			binding.webdavUrl.setText(changed.url())
			binding.webdavUsername.setText(changed.username())
			binding.webdavPassword.setText(changed.password())
		}
		binding.webdavConnect.setOnClickListener {
			// The URL and username are trimmed. The password is sent as typed, so leading or
			// trailing spaces in it are kept.
			webDavAddOrChangePresenter.connectToWebDav(binding.webdavUrl.text.toString().trim(), binding.webdavUsername.text.toString().trim(), binding.webdavPassword.text.toString(), changed?.id())
		}
		return binding.root
	}
}
