/*
 * Holds two lateinit properties, a SetPasswordPresenter and a PasswordStrengthUtil. Both are
 * filled when inject() passes this fragment to the activity component, and reading either before
 * that throws.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.SetPasswordPresenter
import org.ixrato.presentation.util.PasswordStrengthUtil

/** Part of the activity component; its screen asks in a dialog, so it has no work of its own. */
class SetPasswordFragment : BaseFragment() {

	@Inject
	lateinit var setPasswordPresenter: SetPasswordPresenter

	@Inject
	lateinit var passwordStrengthUtil: PasswordStrengthUtil

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
