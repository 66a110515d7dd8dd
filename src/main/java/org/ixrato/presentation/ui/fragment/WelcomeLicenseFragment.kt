/*
 * Has no fields; inject() only hands this fragment to the activity component, which must accept
 * this type.
 */
package org.ixrato.presentation.ui.fragment

import org.ixrato.presentation.di.component.ActivityComponent

/** Part of the activity component; nothing in this app gives it work. */
class WelcomeLicenseFragment : BaseFragment() {

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
