/*
 * Holds a lateinit UnlockVaultPresenter that is set when inject() passes this fragment to the
 * activity component; reading it earlier throws.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.UnlockVaultPresenter

/** Part of the activity component; its screen asks in a dialog, so it has no work of its own. */
class UnlockVaultFragment : BaseFragment() {

	@Inject
	lateinit var presenter: UnlockVaultPresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
