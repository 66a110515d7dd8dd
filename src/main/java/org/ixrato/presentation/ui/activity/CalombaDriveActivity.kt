/*
 * Shows the user's WebDAV drive accounts and lets them connect a new account or open an existing
 * one, with the presenter deciding what happens on each tap. Opening an account launches the
 * system document picker at that account's root in the documents provider. A picked document is
 * resolved off the main thread into a MIME type and, when possible, a cloud file. A cloud file not
 * yet kept offline gets a dialog to open it or save it offline. Any other pick opens directly.
 * Every async job goes into one shared disposable container, which is cleared when the activity is
 * destroyed.
 */
package org.ixrato.presentation.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.WebDavCloud
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.calomba.DriveDownloads
import org.ixrato.presentation.calomba.DriveOfflineFiles
import org.ixrato.presentation.databinding.ActivityCalombaDriveBinding
import org.ixrato.presentation.databinding.ItemCalombaDriveAccountBinding
import org.ixrato.presentation.docprovider.CalombaDriveDocumentsProvider
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.presenter.CalombaDrivePresenter
import org.ixrato.presentation.ui.activity.view.CalombaDriveView
import org.ixrato.presentation.util.FileUtil

@Activity
class CalombaDriveActivity : BaseActivity<ActivityCalombaDriveBinding>(ActivityCalombaDriveBinding::inflate), CalombaDriveView {

	@Inject
	lateinit var calombaDrivePresenter: CalombaDrivePresenter
	@Inject
	lateinit var downloads: DriveDownloads
	@Inject
	lateinit var offlineFiles: DriveOfflineFiles
	@Inject
	lateinit var fileUtil: FileUtil

	/**
	 * Holds both the pick-resolution jobs and the offline downloads, so destroying the activity
	 * cancels any result still pending before it touches the UI.
	 */
	private val offlineRequests = CompositeDisposable()

	/**
	 * Registered as a field initializer because result launchers must be registered before the
	 * activity reaches the started state. If the picker is cancelled, the result carries no URI
	 * and nothing happens.
	 */
	private val drivePicker: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		val uri = result.data?.data ?: return@registerForActivityResult
		offlineRequests.add(
			Single.fromCallable {
				val file = CalombaDriveDocumentsProvider.pickedFile(uri)
				// The MIME type comes from the file name when the provider knows the file,
				// otherwise from the content resolver, otherwise a generic binary type. For
				// example, an unknown URI whose type the resolver cannot report ends up as
				// "application/octet-stream".
				val mimeType = file?.let { fileUtil.fileInfo(it.name).mimeType.toString() } ?: contentResolver.getType(uri) ?: "application/octet-stream"
				// Files already kept offline are opened directly instead of offering the actions
				mimeType to file.takeUnless { it == null || offlineFiles.find(it) != null }
			}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ (mimeType, file) ->
						if (file == null) {
							// Reached when the URI is not a drive file known to the provider, or
							// when that file is already stored offline.
							openFile(uri, mimeType)
						} else {
							showPickedFileActions(uri, mimeType, file)
						}
					},
					{ showUnavailable() }
				)
		)
	}

	override fun onDestroy() {
		// Disposed before super so no pending subscriber runs against a destroyed activity.
		offlineRequests.dispose()
		super.onDestroy()
	}

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		CalombaNavigation.setup(this, binding.mtToolbar.toolbar, binding.calombaNavigation.bottomNavigation, R.id.calomba_tab_drive)
		binding.calombaContinue.setOnClickListener {
			calombaDrivePresenter.connect()
		}
	}

	override fun showAccounts(accounts: List<WebDavCloud>) {
		binding.driveAccounts.removeAllViews()
		// The same button calls connect() in both states; only its label changes between
		// first-time connect and adding another account.
		binding.driveEmpty.visibility = if (accounts.isEmpty()) View.VISIBLE else View.GONE
		binding.calombaContinue.setText(if (accounts.isEmpty()) R.string.calomba_continue else R.string.calomba_drive_add_account)
		for (account in accounts) {
			// Inflated with attachToRoot false and added explicitly below, so each account gets
			// exactly one row. The rows are rebuilt from scratch on every call.
			val row = ItemCalombaDriveAccountBinding.inflate(LayoutInflater.from(this), binding.driveAccounts, false)
			row.driveAccount.text = account.username()
			row.driveOpen.setOnClickListener {
				calombaDrivePresenter.open(account)
			}
			binding.driveAccounts.addView(row.root)
		}
	}

	/**
	 * Returns false when no app handles ACTION_OPEN_DOCUMENT, so the caller learns the picker
	 * could not be shown.
	 */
	override fun openInAndroidFiles(account: WebDavCloud): Boolean {
		return try {
			drivePicker.launch(Intent(Intent.ACTION_OPEN_DOCUMENT)
				.addCategory(Intent.CATEGORY_OPENABLE)
				.setType("*/*")
				.putExtra(DocumentsContract.EXTRA_INITIAL_URI, CalombaDriveDocumentsProvider.rootUri(account)))
			true
		} catch (_: ActivityNotFoundException) {
			false
		}
	}

	private fun showPickedFileActions(uri: Uri, mimeType: String, file: CloudFile) {
		MaterialAlertDialogBuilder(this)
			.setTitle(file.name)
			.setPositiveButton(R.string.calomba_drive_open_download) { _, _ ->
				openFile(uri, mimeType)
			}
			.setNeutralButton(R.string.calomba_drive_keep_downloaded) { _, _ ->
				Toast.makeText(this, R.string.calomba_drive_saving_offline, Toast.LENGTH_SHORT).show()
				// The result is moved to the main thread so the toasts can be shown. Keeping the
				// subscription in the shared container drops it if the activity is destroyed.
				offlineRequests.add(
					downloads.request(file, true)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
							{ Toast.makeText(this, R.string.calomba_drive_available_offline, Toast.LENGTH_SHORT).show() },
							{ Toast.makeText(this, R.string.calomba_drive_save_offline_failed, Toast.LENGTH_LONG).show() }
						)
				)
			}
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}

	private fun openFile(uri: Uri, mimeType: String) {
		try {
			// The read grant lets the receiving viewer app open the content URI. If no app can
			// view the type, the unavailable toast is shown instead.
			startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
		} catch (_: ActivityNotFoundException) {
			showUnavailable()
		}
	}

	private fun showUnavailable() {
		Toast.makeText(this, R.string.calomba_drive_file_unavailable, Toast.LENGTH_SHORT).show()
	}

	override fun showDisconnectedAccounts(usernames: List<String>) {
		MaterialAlertDialogBuilder(this)
			.setMessage(getString(R.string.calomba_drive_disconnected, usernames.joinToString(", ")))
			.setPositiveButton(android.R.string.ok, null)
			.show()
	}

	override fun browse(folder: CloudFolder) {
		// Opens the generic file browser at this folder, titled as the drive and with its
		// drive-explorer mode turned on.
		startActivity(Intents.browseFilesIntent()
			.withFolder(CloudFolderModel(folder))
			.withTitle(getString(R.string.calomba_drive))
			.withCalombaDriveExplorer(true)
			.build(this))
	}
}
