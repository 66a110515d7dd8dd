package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter
import org.ixrato.presentation.ui.adapter.SharedLocationsAdapter
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; no job of this app gives it work yet. */
class AutoUploadChooseVaultFragment : BaseFragment() {

	@Inject
	lateinit var presenter: AutoUploadChooseVaultPresenter

	@Inject
	lateinit var locationsAdapter: SharedLocationsAdapter

	@Inject
	lateinit var sharedPreferencesHandler: SharedPreferencesHandler

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
