/*
 * Wires the file list to the host activity as callback and to the presenter for loading,
 * refreshing and opening the Drive vault. In chooser mode it also shows the pick button. Every row
 * change goes through rows, which skips work while there is no view. rows then recomputes the
 * empty-folder message from the row count and the refresh state.
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.ixrato.presentation.databinding.FragmentBrowseFilesBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.BrowseFilesPresenter
import org.ixrato.presentation.ui.activity.BrowseFilesActivity
import org.ixrato.presentation.ui.adapter.BrowseFilesAdapter

/** The file list of BrowseFilesActivity, refreshed by a swipe; an empty folder says so. A chooser has the button that picks the folder. */
class BrowseFilesFragment : BaseFragment() {

	@Inject
	lateinit var cloudNodesAdapter: BrowseFilesAdapter

	@Inject
	lateinit var browseFilesPresenter: BrowseFilesPresenter

	/**
	 * Set in onCreateView; rows checks view first, so it is never read before that.
	 */
	lateinit var binding: FragmentBrowseFilesBinding

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentBrowseFilesBinding.inflate(inflater, container, false)
		// Requires the host activity to implement Callback, and sets it before the list is
		// attached, so no row binds without it.
		cloudNodesAdapter.callback = requireActivity() as BrowseFilesAdapter.Callback
		binding.recyclerViewLayout.root.layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerViewLayout.root.adapter = cloudNodesAdapter
		binding.swipeRefreshLayout.setOnRefreshListener { browseFilesPresenter.loadFolder() }
		binding.driveVault.driveOpenVault.setOnClickListener { browseFilesPresenter.openDriveVault() }
		// Chooser mode exists only when the intent has settings; otherwise the pick button keeps
		// its inflated visibility.
		if (browseFilesPresenter.intent.chooseCloudNodeSettings() != null) {
			binding.chooseLocationLayout.root.visibility = View.VISIBLE
			// Requires BrowseFilesActivity as the host.
			binding.chooseLocationLayout.chooseLocationButton.setOnClickListener { (requireActivity() as BrowseFilesActivity).chooseShownFolder() }
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Loads only once the view exists, so results always reach rows with binding set.
		browseFilesPresenter.loadFolder()
	}

	/** Changes the rows with [change], then shows the empty folder when none is left. */
	fun rows(change: BrowseFilesAdapter.() -> Unit) {
		// Without a view the change is dropped, not deferred.
		if (view == null) return
		cloudNodesAdapter.change()
		// While refreshing, an empty list hides the message. Example: 0 rows while loading shows
		// nothing; when loading ends with 0 rows, the message appears.
		binding.rlViewEmptyFolder.root.visibility = if (cloudNodesAdapter.itemCount == 0 && !binding.swipeRefreshLayout.isRefreshing) View.VISIBLE else View.GONE
	}

	/**
	 * Going through rows recomputes the empty message whenever refreshing starts or stops.
	 */
	fun showLoading(loading: Boolean) = rows { binding.swipeRefreshLayout.isRefreshing = loading }
}
