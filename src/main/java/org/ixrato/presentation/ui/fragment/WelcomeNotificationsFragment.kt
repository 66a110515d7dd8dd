package org.ixrato.presentation.ui.fragment

import org.ixrato.presentation.di.component.ActivityComponent

/** Part of the activity component; no job of this app gives it work yet. */
class WelcomeNotificationsFragment : BaseFragment() {

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
