/*
 * Holds a lateinit S3AddOrChangePresenter that is set when inject() passes this fragment to the
 * activity component; reading it earlier throws.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.S3AddOrChangePresenter

/** Part of the activity component; nothing in this app gives it work. */
class S3AddOrChangeFragment : BaseFragment() {

	@Inject
	lateinit var s3AddOrChangePresenter: S3AddOrChangePresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
