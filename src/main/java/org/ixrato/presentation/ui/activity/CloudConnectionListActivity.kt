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

/** Choosing a stored account; the result is its CloudModel, under "cloudConnection". */
@Activity
class CloudConnectionListActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), CloudConnectionListView {

	@Inject
	lateinit var presenter: CloudConnectionListPresenter

	lateinit var cloudConnectionListIntent: CloudConnectionListIntent

	private var dialog: AlertDialog? = null

	override fun showClouds(clouds: List<CloudModel>) {
		dialog?.dismiss()
		dialog = MaterialAlertDialogBuilder(this)
			.setTitle(if (clouds.isEmpty()) R.string.calomba_drive_empty else R.string.calomba_choose_account)
			.setItems(clouds.map { "${it.username()}\n${it.name()}" }.toTypedArray()) { _, which ->
				setResult(RESULT_OK, Intent().putExtra("cloudConnection", clouds[which]))
				finish()
			}
			.setOnCancelListener { finish() }
			.show()
	}

	override fun onDestroy() {
		dialog?.dismiss()
		super.onDestroy()
	}
}
