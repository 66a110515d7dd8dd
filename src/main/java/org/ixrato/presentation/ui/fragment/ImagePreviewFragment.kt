/*
 * Holds a lateinit ImagePreviewPresenter that is set when inject() hands this fragment to the
 * activity component; reading it earlier throws.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.ImagePreviewPresenter

/** Part of the activity component; nothing in this app gives it work. */
class ImagePreviewFragment : BaseFragment() {

	@Inject
	lateinit var presenter: ImagePreviewPresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
