/*
 * Downloads WebDAV drive files on a two-thread pool, with at most one transfer per account key and
 * path, and publishes progress and outcomes as Update events. request registers a Transfer under
 * this object's monitor and returns its SingleSubject. download then reuses or fills a preview
 * copy, and either remembers it in the preview cache or, if keep was asked for, hands it to the
 * offline store. invalidate and removeAccount mark matching transfers cancelled and clear the
 * caches, and download checks that flag and the account credentials between steps.
 */
package org.ixrato.presentation.calomba

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import org.ixrato.data.repository.DispatchingCloudContentRepository
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudType
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.repository.CloudRepository
import org.ixrato.domain.usecases.cloud.DownloadState
import org.ixrato.domain.usecases.cloud.Progress

@Singleton
class DriveDownloads @Inject constructor(
	private val content: DispatchingCloudContentRepository,
	private val accounts: CloudRepository,
	private val previews: DrivePreviewCache,
	private val offline: DriveOfflineFiles,
	private val folders: DriveFolderCache
) {

	/**
	 * progress is null once a transfer has ended, kept mirrors the transfer's keep flag, and error
	 * is set only on failure.
	 */
	data class Update(val file: CloudFile, val progress: Progress<DownloadState>?, val kept: Boolean, val error: Throwable? = null)

	private val executor: ExecutorService = Executors.newFixedThreadPool(2)
	/**
	 * Guarded by this object's monitor; an entry stays from request until finish or download's
	 * catch block removes it.
	 */
	private val active: MutableMap<Key, Transfer> = mutableMapOf()
	/**
	 * Serialized because events are emitted from both caller threads and pool threads.
	 */
	private val changes: Subject<Update> = PublishSubject.create<Update>().toSerialized()

	fun updates(): Observable<Update> {
		return changes.hide()
	}

	fun supports(file: CloudFile): Boolean {
		return key(file) != null
	}

	@Synchronized
	fun current(file: CloudFile): Progress<DownloadState>? {
		// Returns progress only when the running transfer has the same size and modified time; a
		// stale or cancelled transfer yields null.
		return active[key(file)]?.takeIf { !it.cancelled && it.file.size == file.size && it.file.modified == file.modified }?.progress
	}

	@Synchronized
	fun request(file: CloudFile, keep: Boolean = false): SingleSubject<File> {
		// Throws for files that supports rejects.
		val key = requireNotNull(key(file))
		val active = active[key]
		if (active != null) {
			// A stale or cancelled transfer is not restarted here; the caller gets an already
			// failed subject.
			if (active.cancelled || active.file.size != file.size || active.file.modified != file.modified) {
				return SingleSubject.create<File>().apply { onError(IOException("Drive file changed during download")) }
			} else {
				// keep only widens: once any caller asks to keep the file, the finished copy goes
				// to the offline store.
				active.keep = active.keep || keep
				return active.result
			}
		}

		val transfer = Transfer(file, keep)
		this.active[key] = transfer
		changes.onNext(Update(file, transfer.progress, false))
		executor.execute { download(key, transfer) }
		return transfer.result
	}

	fun driveAccounts(): List<WebDavCloud> {
		return accounts.clouds(CloudType.WEBDAV).filterIsInstance<WebDavCloud>().filter { DriveOfflineFiles.accountKey(it) != null }
	}

	@Synchronized
	fun invalidate(account: WebDavCloud, path: String, descendants: Boolean = false) {
		val accountKey = DriveOfflineFiles.accountKey(account) ?: return
		active.filterKeys { it.account == accountKey && (it.path == path || descendants && it.path.startsWith("$path/")) }.values.forEach { it.cancelled = true }
		previews.invalidate(account, path, descendants)
		offline.remove(account, path, descendants)
		folders.invalidate(account, path, descendants)
	}

	@Synchronized
	fun removeAccount(account: WebDavCloud) {
		val accountKey = DriveOfflineFiles.accountKey(account) ?: return
		active.filterKeys { it.account == accountKey }.values.forEach { it.cancelled = true }
		previews.invalidate(account, "", true)
		offline.removeAccount(account)
		folders.removeAccount(account)
	}

	private fun download(key: Key, transfer: Transfer) {
		val file = transfer.file
		var cache: File? = null
		var downloaded = false
		try {
			if (!isCurrent(key, transfer)) {
				throw IOException("Drive connection changed")
			}
			var preview = previews.find(file)
			// A cached preview is reused without reading, and downloaded stays false, so the
			// finally block never deletes a cached file.
			downloaded = preview == null
			preview = preview ?: previews.newCopy(file)
			cache = preview
			if (downloaded) {
				preview.outputStream().use { output ->
					content.read(file, output) { progress ->
						synchronized(this) {
							if (transfer.cancelled) {
								throw IOException("Drive download cancelled")
							}
							// An event is sent only when asPercentage differs from the last
							// reported value.
							if (transfer.progress.asPercentage() != progress.asPercentage()) {
								transfer.progress = progress
								changes.onNext(Update(file, progress, false))
							}
						}
					}
				}
				// A known size that differs from the written length fails the download; an unknown
				// size skips the check.
				if (file.size?.takeIf { it != preview.length() } != null) {
					throw IOException("Incomplete Drive download")
				}
			}
			if (!isCurrent(key, transfer)) {
				throw IOException("Drive connection changed")
			}
			// Checking cancelled and handing over under the monitor keeps invalidate from slipping
			// in between.
			synchronized(this) {
				if (transfer.cancelled) {
					throw IOException("Drive download cancelled")
				}
				if (!transfer.keep) {
					if (downloaded) {
						previews.remember(file, preview)
					}
					// the preview file is handed over and must not be deleted afterwards
					cache = null
					finish(key, transfer, preview)
					return
				}
			}
			// The offline store gets a callback to re-check the connection. A freshly downloaded
			// preview is still deleted by the finally block afterwards.
			val stored = offline.keep(file, preview) { isCurrent(key, transfer) }
			if (!isCurrent(key, transfer)) {
				throw IOException("Drive connection changed")
			}
			synchronized(this) {
				if (transfer.cancelled) {
					throw IOException("Drive download cancelled")
				}
				finish(key, transfer, stored)
			}
		} catch (e: Exception) {
			// Any failure, cancellation included, removes the entry so a later request starts a
			// new transfer.
			synchronized(this) {
				active.remove(key)
				changes.onNext(Update(file, null, transfer.keep, e))
				transfer.result.onError(e)
			}
		} finally {
			if (downloaded) {
				cache?.delete()
			}
		}
	}

	/**
	 * Called only while the monitor is held.
	 */
	private fun finish(key: Key, transfer: Transfer, file: File) {
		active.remove(key)
		changes.onNext(Update(transfer.file, null, transfer.keep))
		transfer.result.onSuccess(file)
	}

	private fun isCurrent(key: Key, transfer: Transfer): Boolean {
		// The cast holds because a Transfer is only created for a file that key accepted as a
		// WebDavCloud file.
		val cloud = transfer.file.cloud as WebDavCloud
		// A transfer stays current only while an account with the same key keeps the same password
		// and certificate.
		return !transfer.cancelled && driveAccounts().any { account ->
			DriveOfflineFiles.accountKey(account) == key.account && account.password() == cloud.password() && account.certificate() == cloud.certificate()
		}
	}

	private fun key(file: CloudFile): Key? {
		val cloud = file.cloud as? WebDavCloud ?: return null
		val account = DriveOfflineFiles.accountKey(cloud) ?: return null
		// Paths rejected by isFilePath get no key, so supports returns false for them.
		return if (DriveOfflineFiles.isFilePath(file.path)) Key(account, file.path) else null
	}

	private data class Key(val account: String, val path: String)

	private class Transfer(
		val file: CloudFile,
		var keep: Boolean
	) {
		val result: SingleSubject<File> = SingleSubject.create()
		var progress: Progress<DownloadState> = Progress.started(DownloadState.download(file))

		/**
		 * Set under the monitor but read without it by isCurrent.
		 */
		@Volatile
		var cancelled = false
	}
}
