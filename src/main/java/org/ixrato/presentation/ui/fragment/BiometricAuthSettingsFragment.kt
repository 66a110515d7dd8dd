/*
 * Declares a fragment that receives an adapter, a presenter and preferences by injection, with no
 * views or behaviour of its own.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.BiometricAuthSettingsPresenter
import org.ixrato.presentation.ui.adapter.BiometricAuthSettingsAdapter
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; nothing in this app gives it work. */
class BiometricAuthSettingsFragment : BaseFragment() {

	@Inject
	lateinit var adapter: BiometricAuthSettingsAdapter

	@Inject
	lateinit var biometricAuthSettingsPresenter: BiometricAuthSettingsPresenter

	@Inject
	lateinit var sharedPreferencesHandler: SharedPreferencesHandler

	/**
	 * Uses the component's overload for this type so its own fields get injected.
	 */
	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
