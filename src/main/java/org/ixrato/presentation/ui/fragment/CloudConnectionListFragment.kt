package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.CloudConnectionListPresenter
import org.ixrato.presentation.ui.adapter.CloudConnectionListAdapter

/** Part of the activity component; no job of this app gives it work yet. */
class CloudConnectionListFragment : BaseFragment() {

	@Inject
	lateinit var cloudConnectionListPresenter: CloudConnectionListPresenter

	@Inject
	lateinit var cloudConnectionListAdapter: CloudConnectionListAdapter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
