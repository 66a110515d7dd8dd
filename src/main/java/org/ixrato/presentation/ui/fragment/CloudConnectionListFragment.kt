/*
 * Shows stored connections in a vertical list and lets the user remove one after a confirmation
 * dialog. The presenter pushes the list through render(), which replaces the adapter's rows. A
 * remove tap in a row comes back through the adapter callback to confirmRemoval(), and only the
 * dialog's positive button reaches the presenter.
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.RecyclerViewLayoutBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.model.WebDavCloudModel
import org.ixrato.presentation.presenter.CloudConnectionListPresenter
import org.ixrato.presentation.ui.adapter.CloudConnectionListAdapter

/** The Drive accounts; removing one is confirmed first. */
class CloudConnectionListFragment : BaseFragment() {

	@Inject
	lateinit var cloudConnectionListPresenter: CloudConnectionListPresenter

	@Inject
	lateinit var cloudConnectionListAdapter: CloudConnectionListAdapter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = RecyclerViewLayoutBinding.inflate(inflater, container, false)
		// The callback is set before the adapter is attached. Every row handed to render() must be
		// a WebDavCloudModel, because the callback casts it before confirming.
		cloudConnectionListAdapter.callback = object : CloudConnectionListAdapter.Callback {
			override fun onRemoveClicked(cloud: CloudModel) = confirmRemoval(cloud as WebDavCloudModel)
		}
		binding.root.layoutManager = LinearLayoutManager(requireContext())
		binding.root.adapter = cloudConnectionListAdapter
		return binding.root
	}

	fun render(clouds: List<CloudModel>) {
		cloudConnectionListAdapter.replaceAll(clouds)
	}

	private fun confirmRemoval(cloud: WebDavCloudModel) {
		// The message names the account by its username. Cancel has no listener, so it only closes
		// the dialog and nothing is removed.
		MaterialAlertDialogBuilder(requireContext())
			.setMessage(getString(R.string.calomba_remove_account_question, cloud.username()))
			.setPositiveButton(R.string.calomba_remove_account) { _, _ -> cloudConnectionListPresenter.removeDriveAccount(cloud.toCloud()) }
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}
}
