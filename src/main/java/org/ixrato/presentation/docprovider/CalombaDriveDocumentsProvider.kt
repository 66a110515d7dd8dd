/*
 * Exposes each configured WebDAV drive account as a read-only root in the Android document picker,
 * with every folder and file addressed by an ID of the form key:encodedPath[:version]. resolveId
 * turns an ID back into a Reference, and that Reference drives every lookup. Listings come from
 * the live cloud through checkedChildren and checkedList, which also store each listing in the
 * folder cache. When the device is offline or the network fails, the code falls back to that cache
 * and to saved offline copies. Network work runs on a shared two-thread pool, and access maps
 * backend and I/O errors to FileNotFoundException.
 */
package org.ixrato.presentation.docprovider

import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider

import androidx.room.InvalidationTracker

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import org.ixrato.data.cloud.webdav.RootWebDavFolder
import org.ixrato.data.cloud.webdav.WebDavFile
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.CloudNode
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.BackendException
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaDrivePolicy
import org.ixrato.presentation.calomba.DriveDownloads
import org.ixrato.presentation.calomba.DriveOfflineFiles
import org.ixrato.util.file.MimeTypes

import timber.log.Timber

class CalombaDriveDocumentsProvider : DocumentsProvider() {
	/**
	 * Describes one folder or file to show in a cursor; directories leave size and modified null
	 * and default to directory = true.
	 */
	private data class Item(
		val path: String,
		val size: Long? = null,
		val modified: Long? = null,
		val directory: Boolean = true
	) {
		/**
		 * Directories have no version, so their IDs have two parts and file IDs have three, which
		 * is how callers tell them apart.
		 */
		val version get() = if (directory) null else version(size, modified)
		fun id(key: String) = documentId(key, path, version)
	}

	/**
	 * A parsed document ID: the account key, the matching account, the decoded path (empty for the
	 * root), and the version string or null.
	 */
	private data class Reference(
		val key: String,
		val account: WebDavCloud,
		val path: String,
		val version: String?
	)

	private val downloads: DriveDownloads get() = appComponent.driveDownloads()
	private val offline: DriveOfflineFiles get() = appComponent.driveOfflineFiles()
	private val mimeTypes: MimeTypes get() = appComponent.mimeTypes()

	/**
	 * Reading this property once registers an observer on the CLOUD_ENTITY table; later reads
	 * reuse the result, so the observer is added only once.
	 */
	private val observeAccounts by lazy {
		appComponent.ixratoDatabase()
			.invalidationTracker
			.addObserver(object : InvalidationTracker.Observer("CLOUD_ENTITY") {
				override fun onInvalidated(tables: Set<String>) {
					// Any change to that table tells the picker to reload the list of roots, so
					// accounts that were added or removed show up.
					context?.contentResolver?.notifyChange(DocumentsContract.buildRootsUri(AUTHORITY), null)
				}
			})
	}

	override fun onCreate() = true

	override fun queryRoots(projection: Array<out String>?): Cursor {
		// Touches the lazy property only to make sure the observer is registered.
		observeAccounts
		val cursor = MatrixCursor(projection ?: ROOT_COLUMNS)
		// Adds one root per drive account, and its root document ID is the key with an empty path,
		// for example "k:".
		downloads.driveAccounts().forEach { cloud ->
			val key = requireNotNull(DriveOfflineFiles.accountKey(cloud))
			cursor.newRow()
				.add(DocumentsContract.Root.COLUMN_ROOT_ID, key)
				.add(DocumentsContract.Root.COLUMN_DOCUMENT_ID, documentId(key, ""))
				.add(DocumentsContract.Root.COLUMN_TITLE, context!!.getString(R.string.calomba_drive))
				.add(DocumentsContract.Root.COLUMN_SUMMARY, cloud.username())
				.add(DocumentsContract.Root.COLUMN_ICON, R.mipmap.ic_launcher)
				.add(DocumentsContract.Root.COLUMN_FLAGS, 0)
		}
		return cursor
	}

	@Throws(FileNotFoundException::class)
	override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor = access {
		val reference = resolveId(documentId)
		val cursor = MatrixCursor(projection ?: DOCUMENT_COLUMNS)
		// An empty path is the account root, so it is shown as a directory without any cache
		// lookup.
		if (reference.path.isEmpty()) {
			addDocument(cursor, reference.key, Item(""))
		} else {
			val item = cachedItem(reference) ?: throw FileNotFoundException()
			addDocument(cursor, reference.key, item)
		}
		cursor
	}

	override fun queryChildDocuments(
		parentDocumentId: String,
		projection: Array<out String>?,
		sortOrder: String?
	): Cursor = access {
		onNetworkWorker(null) {
			val reference = resolveId(parentDocumentId)
			// IDs that carry a version are files and cannot have children.
			if (reference.version != null) throw FileNotFoundException()
			val cursor = MatrixCursor(projection ?: DOCUMENT_COLUMNS)
			children(reference, prefetch = true).forEach { addDocument(cursor, reference.key, it) }
			cursor
		}
	}

	@Throws(FileNotFoundException::class)
	override fun openDocument(
		documentId: String,
		mode: String,
		signal: CancellationSignal?
	): ParcelFileDescriptor = access {
		// Any mode other than plain "r" is refused.
		if (mode != "r") {
			throw FileNotFoundException("Calomba Drive is read-only in Files")
		}
		signal?.throwIfCanceled()
		val reference = resolveId(documentId)
		if (reference.version == null) throw FileNotFoundException()
		val item = cachedItem(reference)
		val file =
			if (item == null || item.directory) {
				null
			} else {
				WebDavFile(
					folder(reference.copy(path = reference.path.substringBeforeLast('/'))),
					item.path.substringAfterLast('/'),
					item.size,
					item.modified?.let(::Date)
				)
			}
		val cached = file?.let { appComponent.drivePreviewCache().find(it) }
		if (cached != null) {
			signal?.throwIfCanceled()
			return@access ParcelFileDescriptor.open(cached, ParcelFileDescriptor.MODE_READ_ONLY)
		}
		val saved = onNetworkWorker(signal) {
			// When offline, only a saved copy whose version matches the ID can be served.
			if (!appComponent.networkConnectionCheck().isPresent) {
				return@onNetworkWorker savedCopy(reference)
			}
			try {
				// Online, the file is checked again against the live listing, so a changed size or
				// modified time makes the old ID fail rather than open newer content.
				val current = checkedFile(reference)
				appComponent.drivePreviewCache().find(current)
					?: downloads.request(current).blockingGet()
			} catch (exception: Exception) {
				if (!CalombaDrivePolicy.isNetworkFailure(exception)) throw exception
				savedCopy(reference)
			}
		}
		signal?.throwIfCanceled()
		ParcelFileDescriptor.open(saved, ParcelFileDescriptor.MODE_READ_ONLY)
	}

	/**
	 * Returns the offline copy only when its size and modified values build the same version
	 * string as the ID; otherwise it throws.
	 */
	private fun savedCopy(reference: Reference): File {
		offline.find(reference.account, reference.path)
			?.takeIf { version(it.size, it.modified) == reference.version }
			?.copy
			?.let { return it }
		throw FileNotFoundException("No offline copy")
	}

	@Throws(IOException::class)
	private fun cachedItem(reference: Reference): Item? {
		// Walks up from the parent folder to the account root, checking each cached listing for
		// the encrypted-vault flag. For "/a/b/c.txt" it checks "/a/b", then "/a", then "".
		val folderPath = reference.path.substringBeforeLast('/')
		var parent = folderPath
		while (true) {
			if (appComponent.driveFolderCache().get(folder(reference.copy(path = parent)))?.encryptedVault == true) {
				throw FileNotFoundException("Open encrypted vaults in Calomba Vault")
			}
			if (parent.isEmpty()) break
			parent = parent.substringBeforeLast('/')
		}
		appComponent.driveFolderCache().get(folder(reference.copy(path = folderPath))).let { listing ->
			if (listing != null) {
				// Matches on the full document ID, so both the path and the version must agree
				// with the cached node.
				return listing.nodes.map(::item).firstOrNull { it.id(reference.key) == documentId(reference.key, reference.path, reference.version) }
			}
		}
		// With no cached listing, the item is rebuilt from the version string alone; directory IDs
		// have no version and yield null.
		val versionParts = reference.version?.split('.', limit = 2) ?: return null
		if (versionParts.size != 2) return null
		val size = versionParts[0].toLongOrNull()
		val modified = versionParts[1].toLongOrNull()
		// "-" stands for a missing value. So "-.5000" gives size null and modified 5000, "-1.5000"
		// and "x.5000" give null, and "12.-" gives size 12 with no modified time.
		if (versionParts[0] != "-" && (size == null || size < 0) || versionParts[1] != "-" && modified == null) return null
		return Item(reference.path, size, modified, directory = false)
	}

	/**
	 * Runs request on the shared pool and blocks for its result. If the signal is cancelled, the
	 * future is cancelled with interruption.
	 */
	private inline fun <T> onNetworkWorker(signal: CancellationSignal?, crossinline request: () -> T): T {
		signal?.throwIfCanceled()
		val future =
			networkWorkers.submit(
				Callable {
					signal?.throwIfCanceled()
					request()
				}
			)
		signal?.setOnCancelListener { future.cancel(true) }
		try {
			return future.get()
		} catch (exception: ExecutionException) {
			// Rethrows the request's own exception rather than its wrapper.
			throw exception.cause ?: exception
		} catch (_: CancellationException) {
			throw OperationCanceledException()
		} catch (exception: InterruptedException) {
			// Restores the caller's interrupt flag before reporting the failure.
			Thread.currentThread().interrupt()
			throw FileNotFoundException("Calomba Drive request interrupted").apply { initCause(exception) }
		} finally {
			// Removes the listener so a later cancel cannot reach a future that has already
			// finished.
			signal?.setOnCancelListener(null)
		}
	}

	@Throws(IOException::class, BackendException::class)
	private fun children(reference: Reference, prefetch: Boolean): List<Item> {
		if (!appComponent.networkConnectionCheck().isPresent) {
			return savedChildren(reference)
		}
		// The cache revision is read before the listing is fetched and is then handed to the
		// prefetch scheduler along with that listing.
		val revision = appComponent.driveFolderCache().revision
		return try {
			val nodes = checkedChildren(reference.account, reference.path)
			if (prefetch) {
				appComponent.driveFolderPrefetch().schedule(folder(reference), nodes, revision)
			}
			nodes.map(::item)
		} catch (exception: Exception) {
			if (!CalombaDrivePolicy.isNetworkFailure(exception)) throw exception
			savedChildren(reference)
		}
	}

	/**
	 * Builds the WebDavFolder chain from the account root, where each level's path is its parent's
	 * path plus "/name". "/a/b" gives root, then a, then b.
	 */
	private fun folder(reference: Reference): WebDavFolder {
		return reference.path.removePrefix("/")
			.split('/')
			.filter { it.isNotEmpty() }
			.fold(RootWebDavFolder(reference.account) as WebDavFolder) { parent, name ->
				WebDavFolder(parent, name, "${parent.path}/$name")
			}
	}

	@Throws(IOException::class)
	private fun savedChildren(reference: Reference): List<Item> {
		// If no cached listing exists, the result is an empty list rather than an error.
		val listing = appComponent.driveFolderCache().get(folder(reference)) ?: return emptyList()
		if (listing.encryptedVault) {
			throw FileNotFoundException("Open encrypted vaults in Calomba Vault")
		}
		return listing.nodes.map(::item)
	}

	private fun item(node: CloudNode) =
		if (node is CloudFile) {
			Item(node.path, node.size, node.modified?.time, false)
		} else {
			Item(node.path)
		}

	private fun addDocument(cursor: MatrixCursor, key: String, item: Item) {
		// The root has an empty last segment, so it shows the app's drive title instead.
		val name = item.path.substringAfterLast('/').ifEmpty { context!!.getString(R.string.calomba_drive) }
		val mimeType = if (item.directory) {
			DocumentsContract.Document.MIME_TYPE_DIR
		} else {
			mimeTypes.fromFilename(name)?.toString() ?: "application/octet-stream"
		}
		cursor.newRow()
			.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, item.id(key))
			.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, name)
			.add(DocumentsContract.Document.COLUMN_MIME_TYPE, mimeType)
			.add(DocumentsContract.Document.COLUMN_FLAGS, 0)
			.add(DocumentsContract.Document.COLUMN_SIZE, item.size)
			.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, item.modified)
	}

	/**
	 * FileNotFoundException is caught first because it is itself an IOException, and it passes
	 * through unchanged. Other exceptions are not converted.
	 */
	private inline fun <T> access(request: () -> T): T {
		try {
			return request()
		} catch (exception: FileNotFoundException) {
			throw exception
		} catch (exception: BackendException) {
			throw FileNotFoundException("Calomba Drive is unavailable").apply { initCause(exception) }
		} catch (exception: IOException) {
			throw FileNotFoundException("Calomba Drive is unavailable").apply { initCause(exception) }
		}
	}

	companion object {
		const val AUTHORITY = "com.calomba.vault.android.drive.documents"
		private val networkWorkers = Executors.newFixedThreadPool(2) { Thread(it, "CalombaDriveDocuments") }
		private val ROOT_COLUMNS = arrayOf(
			DocumentsContract.Root.COLUMN_ROOT_ID,
			DocumentsContract.Root.COLUMN_DOCUMENT_ID,
			DocumentsContract.Root.COLUMN_TITLE,
			DocumentsContract.Root.COLUMN_SUMMARY,
			DocumentsContract.Root.COLUMN_ICON,
			DocumentsContract.Root.COLUMN_FLAGS
		)
		private val DOCUMENT_COLUMNS = arrayOf(
			DocumentsContract.Document.COLUMN_DOCUMENT_ID,
			DocumentsContract.Document.COLUMN_DISPLAY_NAME,
			DocumentsContract.Document.COLUMN_MIME_TYPE,
			DocumentsContract.Document.COLUMN_FLAGS,
			DocumentsContract.Document.COLUMN_SIZE,
			DocumentsContract.Document.COLUMN_LAST_MODIFIED
		)

		/**
		 * Builds the picker URI for one account's root from the same key that queryRoots uses.
		 */
		fun rootUri(account: WebDavCloud): Uri =
			DocumentsContract.buildRootUri(
				AUTHORITY,
				requireNotNull(DriveOfflineFiles.accountKey(account))
			)

		@Throws(FileNotFoundException::class)
		internal fun pickedFile(uri: Uri): CloudFile? {
			if (
				uri.scheme != "content" ||
				uri.authority != AUTHORITY
			) {
				return null
			}
			val reference = resolveId(DocumentsContract.getDocumentId(uri))
			return try {
				checkedFile(reference)
			} catch (exception: Exception) {
				if (CalombaDrivePolicy.isNetworkFailure(exception)) null else throw exception
			}
		}

		private fun checkedFile(reference: Reference): CloudFile {
			// Only versioned IDs refer to files.
			if (reference.version == null) throw FileNotFoundException()
			return checkedChildren(reference.account, reference.path.substringBeforeLast('/'))
				.filterIsInstance<CloudFile>()
				.firstOrNull {
					it.path == reference.path &&
						version(it.size, it.modified?.time) == reference.version
				}
				?: throw FileNotFoundException()
		}

		@Throws(FileNotFoundException::class, BackendException::class)
		private fun checkedChildren(account: WebDavCloud, path: String): List<CloudNode> {
			// Starts from the account root and descends one listed folder per path segment. For
			// "/a/b" it looks up "/a" in the root listing and then "/a/b" in that folder's
			// listing.
			var nodes = checkedList(appComponent.dispatchingCloudContentRepository().root(account))
			if (path.isEmpty()) return nodes
			var current = ""
			// Expects the path to start with "/", and drop(1) removes it before splitting.
			for (name in path.drop(1).split('/')) {
				current = "$current/$name"
				val folder = nodes.filterIsInstance<CloudFolder>().firstOrNull { it.path == current }
					?: throw FileNotFoundException()
				nodes = checkedList(folder)
			}
			return nodes
		}

		@Throws(FileNotFoundException::class, BackendException::class)
		private fun checkedList(folder: CloudFolder): List<CloudNode> {
			val cache = appComponent.driveFolderCache()
			// The revision is read before the listing is requested and is passed with the result
			// to rememberIfCurrent.
			val revision = cache.revision
			val all = appComponent.dispatchingCloudContentRepository().list(folder)
			if (folder is WebDavFolder) {
				try {
					cache.rememberIfCurrent(folder, all, revision)
				} catch (exception: IOException) {
					// A failure to store the listing is only logged; the live listing is still
					// used.
					Timber.w(exception, "Could not save the Drive folder listing")
				}
			}
			// A folder containing a vault config is refused, so encrypted vaults never show up
			// here.
			if (CalombaDrivePolicy.containsVaultConfig(all)) {
				throw FileNotFoundException("Open encrypted vaults in Calomba Vault")
			}
			// Keeps only direct children whose path is exactly the folder path plus "/" and their
			// name, whose names contain no "/", and that pass isFilePath.
			return all.filter { it.path == "${folder.path}/${it.name}" && !it.name.contains('/') && DriveOfflineFiles.isFilePath(it.path) }
		}

		@Throws(FileNotFoundException::class)
		private fun resolveId(id: String): Reference {
			// A limit of 3 keeps any further colons in the version part; fewer than two parts is
			// not a valid ID.
			val parts = id.split(':', limit = 3)
			if (parts.size < 2) throw FileNotFoundException()
			val path = Uri.decode(parts[1]) ?: throw FileNotFoundException()
			// The root's empty path skips the isFilePath check.
			if (path.isNotEmpty() && !DriveOfflineFiles.isFilePath(path)) {
				throw FileNotFoundException()
			}
			val account =
				appComponent.driveDownloads()
					.driveAccounts()
					.firstOrNull { DriveOfflineFiles.accountKey(it) == parts[0] }
					?: throw FileNotFoundException()
			return Reference(parts[0], account, path, parts.getOrNull(2))
		}

		private fun documentId(key: String, path: String, version: String? = null) =
			"$key:${Uri.encode(path)}${version?.let { ":$it" }.orEmpty()}"

		/**
		 * Missing values become "-", so size 12 with no time gives "12.-".
		 */
		private fun version(size: Long?, modified: Long?) = "${size ?: "-"}.${modified ?: "-"}"
	}
}
