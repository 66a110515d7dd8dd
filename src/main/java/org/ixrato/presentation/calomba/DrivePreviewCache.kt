package org.ixrato.presentation.calomba

import android.net.Uri
import android.os.SystemClock
import android.util.LruCache
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import org.ixrato.domain.CloudFile
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.util.FileUtil

/**
 * Short-lived on-disk preview copies of Drive files.
 *
 * Offline copies of a file are used directly before any preview copy is looked up.
 */
@Singleton
class DrivePreviewCache @Inject constructor(
	private val fileUtil: FileUtil,
	private val offline: DriveOfflineFiles,
) {
	private data class Key(val account: Long, val endpoint: String, val user: String?, val path: String)
	private data class Preview(val copy: File, val size: Long?, val modified: Long?, val downloadedAt: Long)

	// Keeps the 32 most recently used previews.
	private val previews = LruCache<Key, Preview>(32)

	fun find(file: CloudFile): File? {
		/**
		 * An offline copy wins even when a fresh preview exists.
		 */
		offline.find(file)?.let { return it }
		val key = key(file) ?: return null
		val cached = previews.get(key) ?: return null
		/**
		 * Reused only while size and modified time both still match the recorded ones. A value
		 * null on both sides counts as a match.
		 */
		val fresh = cached.size == file.size && cached.modified == file.modified?.time
		/**
		 * Measured on the monotonic clock, so changing the wall clock cannot stretch the 60,000 ms
		 * window.
		 */
		val recent = SystemClock.elapsedRealtime() - cached.downloadedAt < REUSE_WINDOW_MS
		return cached.copy.takeIf { fresh && recent && it.isFile }
	}

	fun newCopy(file: CloudFile): File = fileUtil.tempFile(CalombaDrivePolicy.previewName(file.name))

	fun remember(file: CloudFile, copy: File) {
		val key = key(file) ?: return
		previews.put(
			key,
			Preview(
				copy = copy,
				size = file.size,
				modified = file.modified?.time,
				downloadedAt = SystemClock.elapsedRealtime(),
			)
		)
	}

	/** Forgets the preview of [file]. */
	fun invalidate(file: CloudFile) {
		// Only the entry is dropped; unlike the path overload, the copy stays on disk.
		key(file)?.let { previews.remove(it) }
	}

	/** Drops and deletes the previews of [path], and of everything below it when [descendants] is set. */
	fun invalidate(account: WebDavCloud, path: String, descendants: Boolean) {
		val accountId = account.id() ?: return
		// Filters a snapshot so entries can be removed while walking it. Matching uses account id
		// and user but not endpoint. The "$path/" prefix keeps "/a/bc" out when "/a/b" is dropped.
		val affected = previews.snapshot().keys.filter { key ->
			key.account == accountId && key.user == account.username() &&
				(key.path == path || descendants && key.path.startsWith("$path/"))
		}
		affected.forEach { previews.remove(it)?.copy?.delete() }
	}

	fun uri(file: CloudFile, copy: File): Uri = fileUtil.contentUriForFile(copy, file.name)

	private fun key(file: CloudFile): Key? {
		// Files outside a WebDavCloud, or whose account has no id, get no key and so are never
		// cached.
		val dav = file.cloud as? WebDavCloud ?: return null
		val accountId = dav.id() ?: return null
		return Key(accountId, dav.url(), dav.username(), file.path)
	}

	companion object {
		// How long a downloaded preview may be reused.
		private const val REUSE_WINDOW_MS = 60_000L
	}
}
