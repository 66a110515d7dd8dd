package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import org.ixrato.presentation.databinding.FragmentBrowseFilesBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.BrowseFilesPresenter
import org.ixrato.presentation.ui.adapter.BrowseFilesAdapter

/** The file list of BrowseFilesActivity; the Drive browsing job fills it. */
class BrowseFilesFragment : BaseFragment() {

	@Inject
	lateinit var cloudNodesAdapter: BrowseFilesAdapter

	@Inject
	lateinit var browseFilesPresenter: BrowseFilesPresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		FragmentBrowseFilesBinding.inflate(inflater, container, false).root
}
