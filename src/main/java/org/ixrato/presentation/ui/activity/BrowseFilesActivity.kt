/*
 * Shows one folder at a time and keeps that folder in its own intent; open rebuilds
 * browseFilesIntent from it, clears the rows and asks the presenter to load. The header and the
 * back callback follow the folder up to the root. All dialogs share one slot, so opening one
 * closes the one shown. The presenter reports back through the BrowseFilesView methods, which
 * change the fragment's rows only for the folder on screen or the node being renamed. In chooser
 * mode, changes, file opening and the add button are off.
 */
package org.ixrato.presentation.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.ixrato.domain.WebDavCloud
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.databinding.DialogBottomSheetFileSettingsBinding
import org.ixrato.presentation.intent.BrowseFilesIntent
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.CloudNodeModel
import org.ixrato.presentation.model.ProgressModel
import org.ixrato.presentation.model.ProgressStateModel
import org.ixrato.presentation.presenter.BrowseFilesPresenter
import org.ixrato.presentation.ui.activity.view.BrowseFilesView
import org.ixrato.presentation.ui.adapter.BrowseFilesAdapter
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment

/**
 * A folder's contents. Folders open in place under the header, which shows the folder's path and
 * goes up; the add button creates a folder or uploads files, and each row's sheet renames, moves,
 * deletes, keeps offline, opens with or shares. Opened with choose-cloud-node settings it is a
 * chooser that hands the folder it shows back.
 */
@Activity
class BrowseFilesActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), BrowseFilesView, BrowseFilesAdapter.Callback {

	@Inject
	lateinit var browseFilesPresenter: BrowseFilesPresenter

	@Inject
	lateinit var licenseEnforcer: LicenseEnforcer

	/**
	 * Rebuilt from the activity's intent by open, and every read of the shown folder goes through
	 * it.
	 */
	lateinit var browseFilesIntent: BrowseFilesIntent

	/** Opened from the Drive tab to explore a Drive account. */
	val isCalombaDriveExplorer: Boolean
		get() = browseFilesIntent.calombaDriveExplorer() == true

	/**
	 * Chooser mode depends only on whether choose-cloud-node settings are in the intent, not on
	 * their content.
	 */
	private val choosing: Boolean
		get() = browseFilesIntent.chooseCloudNodeSettings() != null

	/**
	 * Looked up on every access. It is null before the fragment is added, and then the row updates
	 * below do nothing.
	 */
	private val fragment: BrowseFilesFragment?
		get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as BrowseFilesFragment?

	private var dialog: Dialog? = null

	/** The node whose rename is running; its row is replaced by the renamed one. */
	private var renaming: CloudNodeModel<*>? = null

	/**
	 * Starts disabled, and showHeader enables it below the root. So back goes up one folder inside
	 * the tree and falls through to the default handling at the root.
	 */
	private val up = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() = goUp()
	}

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		// A title in the intent wins over the folder's name.
		supportActionBar?.title = browseFilesIntent.title() ?: browseFilesIntent.folder().name
		// The nested tab bar appears only when exploring the Drive outside chooser mode. Otherwise
		// the bar's whole root is hidden.
		if (isCalombaDriveExplorer && !choosing) {
			CalombaNavigation.setupNested(this, binding.calombaNavigation.bottomNavigation, R.id.calomba_tab_drive)
		} else {
			binding.calombaNavigation.root.visibility = View.GONE
		}
		binding.driveHeader.root.visibility = View.VISIBLE
		binding.driveHeader.driveUp.setOnClickListener { goUp() }
		binding.driveAddContent.visibility = if (choosing) View.GONE else View.VISIBLE
		binding.driveAddContent.setOnClickListener { showAddContent() }
		// Registered with this activity as owner, so the callback is removed when the activity is
		// destroyed.
		onBackPressedDispatcher.addCallback(this, up)
		showHeader()
		// Added last, after the header already reflects the folder.
		fragmentIn(R.id.fragment_container) { BrowseFilesFragment() }
	}

	/** The folder shown. Opening another writes it into the intent, so a recreated screen shows it again. */
	override fun getFolder(): CloudFolderModel = browseFilesIntent.folder()

	override fun open(folder: CloudFolderModel) {
		// The extra must be written before the intent is read back, or browseFilesIntent would
		// keep the previous folder. For example, opening Photos from the root stores Photos, and
		// then the header shows Photos and its path.
		intent.putExtra("folder", folder)
		browseFilesIntent = Intents.browseFilesIntentFrom(this)
		showHeader()
		// The old rows are cleared at once, so the previous folder's nodes don't stay while the
		// new one loads.
		showCloudNodes(emptyList())
		browseFilesPresenter.loadFolder()
	}

	private fun goUp() {
		// At the root the parent is null and nothing happens.
		getFolder().toCloudNode().parent?.let { open(CloudFolderModel(it)) }
	}

	private fun showHeader() {
		val folder = getFolder().toCloudNode()
		val root = folder.parent == null
		// At the root the header shows the WebDAV username, or the activity title for any other
		// cloud. Inside the tree it shows the folder name, and an empty path is shown as a slash.
		binding.driveHeader.driveFolderTitle.text = if (root) (folder.cloud as? WebDavCloud)?.username() ?: title else folder.name
		binding.driveHeader.drivePath.text = folder.path.ifEmpty { "/" }
		// INVISIBLE keeps the button's space at the root.
		binding.driveHeader.driveUp.visibility = if (root) View.INVISIBLE else View.VISIBLE
		up.isEnabled = !root
	}

	/** Hands the shown folder back to the screen that asked for a destination. */
	fun chooseShownFolder() {
		// The result carries the folder under the same "folder" key that open writes into the
		// intent.
		setResult(RESULT_OK, Intent().putExtra("folder", getFolder()))
		finish()
	}

	override fun onNodeClicked(node: CloudNodeModel<*>) {
		when {
			// Folders open in place in both modes, while in chooser mode a file tap does nothing.
			node is CloudFolderModel -> open(node)
			node is CloudFileModel && !choosing -> browseFilesPresenter.openFiles(listOf(node), Intent.ACTION_VIEW, false)
		}
	}

	override fun canChange() = !choosing

	override fun onNodeSettingsClicked(node: CloudNodeModel<*>) {
		val file = node as? CloudFileModel
		val sheet = DialogBottomSheetFileSettingsBinding.inflate(layoutInflater)
		sheet.tvFileName.text = node.name
		sheet.tvFilePath.text = node.path
		sheet.ivFileImage.setImageResource(if (file == null) R.drawable.ic_folder else R.drawable.ic_file)
		// Export is never offered here, and share and open-with are shown only for files.
		sheet.exportFile.visibility = View.GONE
		for (fileAction in listOf(sheet.shareFile, sheet.openWithText)) {
			fileAction.visibility = if (file == null) View.GONE else View.VISIBLE
		}
		// Offline is shown only for a file the presenter accepts. The label switches between keep
		// and remove by the file's current state.
		sheet.driveOfflineAction.visibility = if (file != null && browseFilesPresenter.canKeepOffline(file)) View.VISIBLE else View.GONE
		sheet.driveOfflineAction.setText(if (file?.keptOffline == true) R.string.calomba_remove_offline else R.string.calomba_keep_offline)
		// No closeDialog is needed here, because askName goes through show, which dismisses this
		// sheet first.
		sheet.renameFile.setOnClickListener {
			askName(R.string.calomba_rename, node.name) { name ->
				renaming = node
				browseFilesPresenter.rename(node, name)
			}
		}
		sheet.moveFile.setOnClickListener {
			// Move and the file actions open no dialog through show, so they close the sheet
			// themselves.
			closeDialog()
			browseFilesPresenter.moveNodes(listOf(node))
		}
		sheet.deleteFile.setOnClickListener {
			show(MaterialAlertDialogBuilder(this).setMessage(getString(R.string.calomba_delete_confirm, node.name))
				.setPositiveButton(R.string.calomba_delete) { _, _ -> browseFilesPresenter.deleteNodes(listOf(node)) }
				.setNegativeButton(android.R.string.cancel, null)
				.create())
		}
		sheet.driveOfflineAction.setOnClickListener {
			closeDialog()
			// file is non-null here because this action is visible only for files. The tap toggles
			// the offline copy by its current state.
			if (file!!.keptOffline) browseFilesPresenter.removeOfflineCopy(file) else browseFilesPresenter.keepOffline(file)
		}
		sheet.openWithText.setOnClickListener {
			closeDialog()
			browseFilesPresenter.openFiles(listOf(file!!), Intent.ACTION_VIEW, true)
		}
		sheet.shareFile.setOnClickListener {
			closeDialog()
			browseFilesPresenter.openFiles(listOf(file!!), Intent.ACTION_SEND, true)
		}
		show(BottomSheetDialog(this).apply { setContentView(sheet.root) })
	}

	private fun showAddContent() {
		val actions = arrayOf(getString(R.string.calomba_new_folder), getString(R.string.calomba_upload_files))
		// Item 0 asks for a name and creates the folder with it; item 1 starts an upload without a
		// dialog.
		show(MaterialAlertDialogBuilder(this).setItems(actions) { _, which ->
			if (which == 0) askName(R.string.calomba_new_folder, "", browseFilesPresenter::createFolder) else browseFilesPresenter.uploadFiles()
		}.create())
	}

	private fun askName(title: Int, name: String, then: (String) -> Unit) {
		val input = EditText(this).apply {
			id = android.R.id.edit
			setText(name)
		}
		// The name is trimmed, and a blank one is dropped without a message. For example, typing
		// two spaces and pressing OK does nothing.
		show(MaterialAlertDialogBuilder(this).setTitle(title).setView(input)
			.setPositiveButton(android.R.string.ok) { _, _ -> input.text.toString().trim().takeIf { it.isNotEmpty() }?.let(then) }
			.setNegativeButton(android.R.string.cancel, null)
			.create())
	}

	private fun show(dialog: Dialog) {
		// Only one dialog is kept, so a new one replaces the last. For example, the delete
		// confirmation replaces the row's sheet.
		closeDialog()
		this.dialog = dialog.apply { show() }
	}

	override fun closeDialog() {
		// With no dialog open, only the field is cleared.
		dialog?.dismiss()
		dialog = null
	}

	override fun showCloudNodes(nodes: List<CloudNodeModel<*>>) {
		// Replaces the whole list, and open passes an empty list to clear it.
		fragment?.rows { show(nodes) }
	}

	override fun addOrUpdateCloudNode(node: CloudNodeModel<*>) {
		// Nodes whose parent is not the shown folder, as compared by CloudFolderModel equality,
		// are dropped. An example is an upload that ends after the user moved to another folder.
		if (node.toCloudNode().parent?.let(::CloudFolderModel) == getFolder()) {
			fragment?.rows { addOrReplace(node) }
		}
	}

	override fun replaceRenamedCloudNode(node: CloudNodeModel<*>) {
		// The old row is removed by its old path before the renamed node is added. With no rename
		// pending, this only adds or updates.
		renaming?.let { old -> fragment?.rows { remove(listOf(old.path)) } }
		renaming = null
		addOrUpdateCloudNode(node)
	}

	override fun deleteCloudNodesFromAdapter(nodes: List<CloudNodeModel<*>>) {
		// Rows are matched by path.
		fragment?.rows { remove(nodes.map { it.path }) }
	}

	override fun showLoading(loading: Boolean) {
		fragment?.showLoading(loading)
	}

	override fun showProgress(progress: ProgressModel) {
		// The subtitle shows the upload percentage with negatives clamped to 0, so -1 shows as 0.
		// It is cleared once the state is COMPLETED.
		supportActionBar?.subtitle = if (progress.state() === ProgressStateModel.COMPLETED) null else getString(R.string.calomba_uploading, maxOf(progress.progress(), 0))
	}

	override fun showProgress(node: CloudNodeModel<*>, progress: ProgressModel) {
		fragment?.rows { progress(node, progress) }
	}

	override fun hideProgress(nodes: List<CloudNodeModel<*>>) {
		// A null progress clears a row's indicator.
		fragment?.rows { nodes.forEach { progress(it, null) } }
	}

	override fun showDriveVault(shown: Boolean) {
		// Does nothing while the fragment or its binding is missing.
		fragment?.binding?.driveVault?.root?.visibility = if (shown) View.VISIBLE else View.GONE
	}

	override fun showMessage(messageId: Int, vararg args: Any?) {
		// The arguments are formatted into the string resource, and the text is shown briefly.
		Toast.makeText(this, getString(messageId, *args), Toast.LENGTH_SHORT).show()
	}
}
