package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter

/** Part of the activity component; the Drive sign-in job gives it work. */
class WebDavAddOrChangeFragment : BaseFragment() {

	@Inject
	lateinit var webDavAddOrChangePresenter: WebDavAddOrChangePresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
