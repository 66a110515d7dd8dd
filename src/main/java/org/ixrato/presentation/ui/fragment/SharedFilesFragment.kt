/*
 * Holds three lateinit properties: the presenter and two adapters, one for files and one for
 * locations. All are filled when inject() passes this fragment to the activity component, and
 * reading any of them earlier throws.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.SharedFilesPresenter
import org.ixrato.presentation.ui.adapter.SharedFilesAdapter
import org.ixrato.presentation.ui.adapter.SharedLocationsAdapter

/** Part of the activity component; nothing in this app gives it work. */
class SharedFilesFragment : BaseFragment() {

	@Inject
	lateinit var presenter: SharedFilesPresenter

	@Inject
	lateinit var filesAdapter: SharedFilesAdapter

	@Inject
	lateinit var locationsAdapter: SharedLocationsAdapter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
