/*
 * Keeps WebDAV folder listings on disk as properties files, one per folder, in a directory for
 * each account and named by the SHA-256 hex of the folder path. On read, they are merged with
 * entries from DriveOfflineFiles. remember writes a snapshot to a temporary file and then renames
 * it; get reads it back and puts the downloaded entries first. invalidate and removeAccount raise
 * revision and delete the affected snapshots. rememberIfCurrent writes only while revision still
 * equals a value the caller captured earlier, so a listing fetched before an invalidation is
 * dropped.
 */
package org.ixrato.presentation.calomba

import android.content.Context
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Date
import java.util.Properties
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.ixrato.data.cloud.webdav.WebDavFile
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.data.cloud.webdav.WebDavNode
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudNode
import org.ixrato.domain.WebDavCloud

/**
 * Stores WebDAV directory listings on disk so they can be shown offline. It remembers the
 * immediate children captured from a folder and combines them with files made available
 * on this device.
 */
@Singleton
class DriveFolderCache(
	private val directory: File,
	private val offline: DriveOfflineFiles
) {

	data class Listing(val nodes: List<WebDavNode>, val encryptedVault: Boolean = false)

	@Volatile
	var revision = 0L
		private set

	@Inject
	constructor(context: Context, offline: DriveOfflineFiles) : this(
		File(context.filesDir, "drive-folders"),
		offline
	)

	@Synchronized
	@Throws(IOException::class)
	fun get(folder: WebDavFolder): Listing? {
		val account = folder.cloud as? WebDavCloud ?: return null
		val snapshot = snapshotFile(account, folder.path)?.let { read(it, folder) }
		// A vault folder is returned as-is, with no children and no offline entries merged in.
		if (snapshot?.encryptedVault == true) return snapshot
		val downloaded = offline.list(folder)
		// Null means nothing is known about the folder; an existing but empty snapshot still
		// yields an empty Listing.
		if (snapshot == null && downloaded.isEmpty()) return null

		// Files made available on this device come first, followed by the remembered
		// listing; entries with the same path are kept only once.
		val complete = snapshot?.nodes.orEmpty()
		// distinctBy keeps the first entry for each path, so a downloaded entry replaces a
		// remembered one with the same path.
		return Listing((downloaded + complete).distinctBy { it.path })
	}

	@Synchronized
	@Throws(IOException::class)
	fun remember(folder: WebDavFolder, nodes: List<CloudNode>) {
		val account = folder.cloud as? WebDavCloud ?: return
		val file = snapshotFile(account, folder.path) ?: return
		val encryptedVault = CalombaDrivePolicy.containsVaultConfig(nodes)
		// Only direct children are stored: for folder "/a", a node named "x" must have the path
		// "/a/x". A vault folder stores no children at all.
		val listed = if (encryptedVault) emptyList() else nodes.filter { it.path == "${folder.path}/${it.name}" && DriveOfflineFiles.isFilePath(it.path) }

		val record = Properties().apply {
			setProperty("path", folder.path)
			setProperty("vault", encryptedVault.toString())
			setProperty("count", listed.size.toString())
			listed.forEachIndexed { index, node ->
				setProperty("$index.name", node.name)
				setProperty("$index.type", if (node is CloudFile) "file" else "folder")
				if (node is CloudFile) {
					node.size?.let { setProperty("$index.size", it.toString()) }
					node.modified?.let { setProperty("$index.modified", it.time.toString()) }
				}
			}
		}
		// mkdirs returns false when the directory already exists, so isDirectory separates that
		// case from a real failure.
		file.parentFile!!.let { parent -> if (!parent.mkdirs() && !parent.isDirectory) throw IOException("Cannot create Drive folder cache") }
		val temporary = File(file.parentFile, "${UUID.randomUUID()}.tmp")
		try {
			temporary.outputStream().use { stream -> record.store(stream, null) }
			// Renaming a complete temporary file means a reader never parses a half-written
			// snapshot. The finally block removes the temporary file if the write or rename fails.
			if (!temporary.renameTo(file)) throw IOException("Cannot save Drive folder listing")
		} finally {
			temporary.delete()
		}
	}

	@Throws(IOException::class)
	fun rememberIfCurrent(folder: WebDavFolder, nodes: List<CloudNode>, revision: Long): Boolean = synchronized(this) {
		if (this.revision == revision) {
			remember(folder, nodes)
			true
		} else {
			false
		}
	}

	@Synchronized
	@Throws(IOException::class)
	fun invalidate(account: WebDavCloud, path: String, descendants: Boolean) {
		revision++
		val parent = path.substringBeforeLast('/')
		for (listingFile in accountDirectory(account)?.listFiles().orEmpty().filter { it.extension == "properties" }) {
			val listed = properties(listingFile)?.getProperty("path") ?: continue
			// For path "/a/b", this clears the snapshots of "/a" and "/a/b", and of "/a/b/c" when
			// descendants is set. A snapshot of "/a/bc" is kept because of the trailing slash.
			val stale = listed == parent || listed == path || (descendants && listed.startsWith("$path/"))
			if (stale && !listingFile.delete()) throw IOException("Cannot invalidate Drive folder cache")
		}
	}

	@Synchronized
	@Throws(IOException::class)
	fun removeAccount(account: WebDavCloud) {
		revision++
		val directory = accountDirectory(account) ?: return
		if (!directory.deleteRecursively()) throw IOException("Cannot remove Drive folder cache")
	}

	private fun read(file: File, folder: WebDavFolder): Listing? {
		val data = properties(file) ?: return null
		if (data.getProperty("path") != folder.path) return null
		if (data.getProperty("vault") == "true") return Listing(emptyList(), true)
		// Each entry needs at least a name and a type key, so count cannot exceed half the key
		// count. For example, 3 header keys plus 2 entries of 2 keys gives 7 keys, which allows a
		// count of at most 3.
		val count = data.getProperty("count")?.toIntOrNull()?.takeIf { it >= 0 && it <= data.size / 2 } ?: return null
		val nodes = (0 until count).mapNotNull { index ->
			val name = data.getProperty("$index.name") ?: return@mapNotNull null
			val childPath = "${folder.path}/$name"
			// A name containing a slash would point outside this folder, so that entry is skipped.
			if (name.contains('/') || !DriveOfflineFiles.isFilePath(childPath)) return@mapNotNull null
			when (data.getProperty("$index.type")) {
				"folder" -> WebDavFolder(folder, name, childPath)
				"file" -> WebDavFile(folder, name, data.getProperty("$index.size")?.toLongOrNull(), data.getProperty("$index.modified")?.toLongOrNull()?.let(::Date))
				else -> null
			}
		}
		return Listing(nodes)
	}

	/**
	 * An unreadable file or one with a malformed escape is treated as having no snapshot.
	 */
	private fun properties(file: File): Properties? = try {
		Properties().apply { file.inputStream().use(::load) }
	} catch (_: IOException) {
		null
	} catch (_: IllegalArgumentException) {
		null
	}

	private fun snapshotFile(account: WebDavCloud, path: String): File? {
		// The empty path, meaning the root, is allowed without the isFilePath check.
		if (path.isNotEmpty() && !DriveOfflineFiles.isFilePath(path)) return null
		val digest = MessageDigest.getInstance("SHA-256").digest(path.toByteArray()).joinToString("") { "%02x".format(it) }
		return accountDirectory(account)?.let { File(it, "$digest.properties") }
	}

	private fun accountDirectory(account: WebDavCloud) = DriveOfflineFiles.accountKey(account)?.let { File(directory, it) }
}
