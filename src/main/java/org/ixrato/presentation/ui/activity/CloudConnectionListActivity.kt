/*
 * Works in two modes chosen by the intent's chooseAccount flag. The presenter calls
 * showConnections with the list and uses the two message methods to report removal outcomes. At
 * most one chooser dialog is live: it is kept in chooser, replaced on each new list, and dismissed
 * on destroy.
 */
package org.ixrato.presentation.ui.activity

import android.content.Intent
import androidx.appcompat.app.AlertDialog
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

/**
 * Manage accounts: the Drive accounts, to remove. Opened to choose an account, it offers them in a
 * dialog instead and returns the chosen one as its result, under "cloudConnection".
 */
@Activity
class CloudConnectionListActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), CloudConnectionListView {

	@Inject
	lateinit var presenter: CloudConnectionListPresenter

	lateinit var cloudConnectionListIntent: CloudConnectionListIntent

	/**
	 * The last chooser shown, kept so that a new list replaces it instead of stacking a second
	 * dialog.
	 */
	private var chooser: AlertDialog? = null

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		supportActionBar?.setTitle(R.string.calomba_manage_accounts)
		// The fragment is added in both modes, even when the list will only be offered in the
		// dialog.
		connectionListFragment()
	}

	override fun showConnections(clouds: List<CloudModel>) {
		if (!cloudConnectionListIntent.chooseAccount()) {
			connectionListFragment().render(clouds)
			return
		}
		// Example: a second list arriving while a chooser is open dismisses the old dialog first,
		// so only the newest list can be picked.
		chooser?.dismiss()
		chooser = MaterialAlertDialogBuilder(this)
			.setTitle(if (clouds.isEmpty()) R.string.calomba_drive_empty else R.string.calomba_choose_account)
			.setItems(clouds.map { it.username() }.toTypedArray()) { _, which ->
				setResult(RESULT_OK, Intent().putExtra("cloudConnection", clouds[which]))
				// clouds[which] indexes the list captured by this dialog, which has the same order
				// as the usernames shown.
				finish()
			}
			.setOnCancelListener { finish() }
			.show()
	}

	/**
	 * Dismissing here keeps the chooser from outliving the activity's window.
	 */
	override fun onDestroy() {
		chooser?.dismiss()
		super.onDestroy()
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
