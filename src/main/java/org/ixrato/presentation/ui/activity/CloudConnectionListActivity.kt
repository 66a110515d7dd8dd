package org.ixrato.presentation.ui.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.CloudConnectionListIntent
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.presenter.CloudConnectionListPresenter
import org.ixrato.presentation.ui.activity.view.CloudConnectionListView
import org.ixrato.presentation.ui.fragment.CloudConnectionListFragment

/** Manage accounts: the Drive accounts, to remove. */
@Activity
class CloudConnectionListActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), CloudConnectionListView {

	@Inject
	lateinit var presenter: CloudConnectionListPresenter

	lateinit var cloudConnectionListIntent: CloudConnectionListIntent

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		supportActionBar?.setTitle(R.string.calomba_manage_accounts)
		connectionListFragment()
	}

	override fun showConnections(clouds: List<CloudModel>) {
		connectionListFragment().render(clouds)
	}

	override fun showRemoveInDrive(davName: String) {
		showMessage(getString(R.string.calomba_remove_in_drive, davName))
	}

	override fun showRevokeFailed() {
		showMessage(getString(R.string.calomba_remove_failed))
	}

	private fun showMessage(message: String) {
		MaterialAlertDialogBuilder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
	}

	private fun connectionListFragment() = fragmentIn(R.id.fragment_container) { CloudConnectionListFragment() }
}
