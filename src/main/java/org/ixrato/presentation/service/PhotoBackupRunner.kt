/*
 * Runs one backup pass that copies device photos and videos into a folder of an encrypted vault.
 * run first validates settings and permissions, then scans the media library into
 * PhotoBackupStore. For each pending item it hashes the source, hands it and the hash to
 * PhotoBackupTransfer, confirms the source did not change, and marks it verified. Items go into
 * year/month subfolders that are created when first needed and cached for the pass. The shared
 * cancelled flag and thread interruption are checked throughout, and failures leave run as
 * exceptions carrying user-facing messages.
 */
package org.ixrato.presentation.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.InputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.ixrato.data.cloud.crypto.CryptoCloud
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException
import org.ixrato.domain.usecases.cloud.Progress
import org.ixrato.domain.usecases.cloud.UploadState
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.presenter.UriBasedDataSource
import org.ixrato.util.SharedPreferencesHandler

class PhotoBackupRunner(
	private val context: Context,
	private val cancelled: AtomicBoolean,
	private val manual: Boolean
) {
	private val component = (context.applicationContext as IxratoApp).component
	private val preferences = SharedPreferencesHandler(context)
	private val repository = component.cloudContentRepository()
	private val transfer = PhotoBackupTransfer(context, repository, cancelled)

	/**
	 * Returns true when unverified items remain. It returns false when another pass is already
	 * running, or when an automatic pass without instant upload stops after scanning. notify
	 * receives a message and a percentage, with -1 used for steps that have none.
	 */
	fun run(notify: (String, Int) -> Unit): Boolean {
		// running lives in the companion object, so this guard covers every runner instance in the
		// process.
		if (!running.compareAndSet(false, true)) return false
		try {
			val vaultId = preferences.photoUploadVault()
			// A vault id of 0 counts as no vault chosen, and check throws IllegalStateException
			// with this message.
			check(vaultId != 0L) { "Choose your backup vault in Settings first." }
			val destination = preferences.photoUploadVaultFolder().ifBlank { "/Photo Backup" }
			// Rejects "." and ".." segments, so "/Photo Backup/../x" fails. Empty segments from
			// leading or doubled slashes pass here and are skipped by ensureFolder.
			check(destination.split('/').none { it == "." || it == ".." }) { "Choose a valid folder inside the vault." }
			check(PhotoBackupStore.canRead(context, video = false) ||
				PhotoBackupStore.canRead(context, video = true)) { "Allow photo and video access in Android Settings." }
			PhotoBackupStore(context).use { store ->
				notify("Scanning your photo library…", -1)
				store.scan(vaultId, destination, cancelled::get)
				checkCancelled()
				// Automatic passes without instant upload only refresh the scan and report how
				// many items are waiting.
				if (!manual && !preferences.usePhotoUploadInstant()) {
					val (done, total) = store.counts(vaultId, destination)
					notify("Photo scan complete. ${total - done} items are waiting for backup.", 100)
					return false
				}
				val vault = component.vaultRepository().load(vaultId)
				val authenticated = component.vaultRepository().unlockedVault(vault)
					?: error("Unlock your backup vault to continue. Progress is saved.")
				val openVault = component.cloudRepository().decryptedViewOf(authenticated) as? CryptoCloud
					?: error("Photo backup requires an encrypted vault.")
				val vaultRoot = repository.root(openVault)
				val folders = mutableMapOf<String, CloudFolder>()
				// Formatting in UTC makes the month folder independent of the device time zone.
				val month = SimpleDateFormat("yyyy/MM", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
				// Items left over once this time budget is used up stay pending
				val deadline = System.currentTimeMillis() + 7 * 60 * 1000L
				for (item in store.pending(vaultId, destination)) {
					checkCancelled()
					// Settings are re-read before every item, so a pause, a destination change or
					// lost Wi-Fi stops the pass between items. Items verified earlier keep their
					// state.
					if (!manual && !preferences.usePhotoUpload()) error("Automatic backup is paused.")
					if (preferences.photoUploadVault() != vaultId ||
						preferences.photoUploadVaultFolder().ifBlank { "/Photo Backup" } != destination) {
						error("The backup destination changed. Start backup again.")
					}
					if (preferences.autoPhotoUploadOnlyUsingWifi() &&
						!component.networkConnectionCheck().checkWifiOnAndConnected()) {
						error("Waiting for Wi-Fi. Progress is saved.")
					}
					// Running out of time ends the loop normally. The remaining items stay
					// pending, so run returns true.
					if (System.currentTimeMillis() > deadline) break
					// trimEnd prevents a double slash, so both "/Photo Backup" and "/Photo
					// Backup/" become "/Photo Backup/" followed by yyyy/MM.
					val folderName = destination.trimEnd('/') + "/" + month.format(Date(item.taken))
					val folder = folders.getOrPut(folderName) { ensureFolder(vaultRoot, folderName) }
					val source = originalUri(item.uri)
					notify("Reading original photo or video…", -1)
					val data = UriBasedDataSource.from(source)
					// This stream is consumed only to compute the SHA-256, which transfer.store
					// receives as the expected checksum.
					val firstPass = data.open(context) ?: error("This photo is unavailable. Grant access and retry.")
					val expectedChecksum = firstPass.use(::checksum)
					val remoteName = PhotoBackupStore.remoteName(item)
					// Counts are taken before storing, so progress shows done + 1 of total for the
					// current item.
					val progress = store.counts(vaultId, destination)
					data.use { dataSource ->
						transfer.store(
							folder,
							remoteName,
							dataSource,
							expectedChecksum
						) { transferProgress ->
							backingUpProgress(notify, progress, transferProgress)
						}
					}
					// Runs after the upload. If the size or modification time differs from the
					// scanned values, it throws and the item is not marked verified.
					checkSourceVersion(item)
					store.verified(item)
				}
				folders.values.forEach {
					checkCancelled()
					component.vaultDocumentRepository().list(it, true)
				}
				val (done, total) = store.counts(vaultId, destination)
				notify("$done/$total photos and videos verified", 100)
				return done < total
			}
		} finally {
			running.set(false)
		}
	}

	private fun backingUpProgress(notify: (String, Int) -> Unit, progress: Pair<Int, Int>, transferProgress: Progress<UploadState>) {
		// Capped at 99 so that 100 only appears in the final summary notification.
		notify("Backing up ${progress.first + 1}/${progress.second}", transferProgress.asPercentage().coerceAtMost(99))
	}

	private fun originalUri(source: Uri): Uri {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
			ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			MediaStore.setRequireOriginal(source)
		} else source
	}

	private fun checkSourceVersion(item: PhotoBackupStore.Item) {
		// A null cursor throws. An empty cursor or a mismatched size or DATE_MODIFIED counts as
		// changed.
		val changed = context.contentResolver.query(item.uri, arrayOf(MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED), null, null, null)?.use { cursor ->
			!cursor.moveToFirst() || cursor.getLong(0) != item.size || cursor.getLong(1) != item.modified
		} ?: error("This photo is no longer accessible. Its backup will be retried.")
		check(!changed) { "A photo changed during backup. Scan again to back up its new version." }
	}

	/**
	 * Walks the non-empty path segments from root, creating each folder that does not exist. On
	 * CloudNodeAlreadyExistsException it keeps the folder reference and continues.
	 */
	private fun ensureFolder(root: CloudFolder, path: String): CloudFolder {
		var current = root
		for (segment in path.split('/').filter { it.isNotEmpty() }) {
			checkCancelled()
			current = repository.folder(current, segment)
			if (!repository.exists(current)) {
				try {
					current = repository.create(current)
				} catch (_: CloudNodeAlreadyExistsException) {
				}
			}
		}
		return current
	}

	/**
	 * Reads in 64 KiB chunks, checking cancellation before each read, and returns the digest as 64
	 * lowercase hex characters.
	 */
	private fun checksum(input: InputStream): String {
		val digest = MessageDigest.getInstance("SHA-256")
		val buffer = ByteArray(64 * 1024)
		while (true) {
			checkCancelled()
			val read = input.read(buffer)
			if (read < 0) break
			digest.update(buffer, 0, read)
		}
		return digest.digest().joinToString("") { "%02x".format(it) }
	}

	private fun checkCancelled() {
		// The CancellationException propagates out of run, and its finally block still clears
		// running.
		if (cancelled.get() || Thread.currentThread().isInterrupted) throw CancellationException()
	}

	companion object {
		private val running = AtomicBoolean(false)
	}
}
