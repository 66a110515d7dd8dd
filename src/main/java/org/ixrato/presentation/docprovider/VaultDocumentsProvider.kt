/*
 * Exposes vault contents to other apps through the Storage Access Framework. Roots come from the
 * stored vaults, and a document id resolves to a vault and a cleartext path. Listings, file copies
 * and thumbnails are read through the dispatching content repository over the vault's decrypted
 * view. Every entry point runs inside served, which turns backend and I/O failures into
 * FileNotFoundException. The pins map is shared between openDocument and the descriptor close
 * callbacks and is always guarded by synchronized(pins). Thumbnails are made on a single daemon
 * thread shared by all instances and stored in the cache folder.
 */
package org.ixrato.presentation.docprovider

import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.provider.DocumentsProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.Executors
import org.ixrato.data.db.entities.DocumentMetadataEntity
import org.ixrato.data.documents.DocumentContentCache
import org.ixrato.data.documents.ThumbnailGenerator
import org.ixrato.data.documents.ThumbnailStore
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.CloudNode
import org.ixrato.domain.Vault
import org.ixrato.domain.VaultPath
import org.ixrato.domain.exception.BackendException
import org.ixrato.domain.usecases.ProgressAware
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.util.SharedPreferencesHandler
import timber.log.Timber

/**
 * The documents of the app's vaults for other apps: one root per stored vault, the files of
 * unlocked vaults decrypted on demand, and no writes (no licence grants them). A document id is
 * the vault's id and the cleartext path, "12:/Photos/a.jpg"; the vault's own folder is "12:".
 *
 * A file is served as a decrypted copy that stays pinned while a reader holds it open, so an open
 * document can be read again after its vault was locked.
 */
class VaultDocumentsProvider : DocumentsProvider(), DocumentContentCache, ThumbnailStore, ThumbnailGenerator {

	// The graph of this provider's application, not the process-wide appComponent: under test, one
	// process runs several applications.
	private val component get() = (context!!.applicationContext as IxratoApp).awaitComponent()
	/**
	 * These getters go back to the component on every access rather than storing the repositories.
	 */
	private val vaults get() = component.vaultRepository()
	private val documents get() = component.vaultDocumentRepository()
	private val contents get() = component.dispatchingCloudContentRepository()
	/**
	 * Lazy because a provider's context is null until the system attaches it, after construction.
	 */
	private val licenseEnforcer by lazy { LicenseEnforcer(SharedPreferencesHandler(context!!)) }

	/** The open copies of each document, one entry per open descriptor; the newest is served. */
	private val pins = HashMap<VaultPath, MutableList<File>>()

	/**
	 * Returns true without touching the graph; the component is looked up on the first request.
	 */
	override fun onCreate() = true

	override fun queryRoots(projection: Array<out String>?): Cursor = served {
		// A null projection means all root columns.
		val cursor = MatrixCursor(projection ?: ROOT_COLUMNS)
		for (vault in vaults.vaults()) {
			// The root id is the bare vault id, and the root's document id is "12:" with an empty
			// path. Flags 0 advertise no optional root features.
			cursor.newRow()
				.add(Root.COLUMN_ROOT_ID, vault.id.toString())
				.add(Root.COLUMN_DOCUMENT_ID, "${vault.id}:")
				.add(Root.COLUMN_TITLE, vault.name)
				.add(Root.COLUMN_ICON, R.mipmap.ic_launcher)
				.add(Root.COLUMN_FLAGS, 0)
		}
		cursor
	}

	override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor = served {
		followingDocument(documentId, ::resolve) { path ->
			val cursor = MatrixCursor(projection ?: DOCUMENT_COLUMNS)
			// this is passed as the DocumentContentCache, whose pinnedFile below supplies the open
			// copies.
			val pinned = claimPinnedFileIfLocked(path, this, ::authenticationRequired)
			when {
				// A pinned copy has no node, so its size is the copy's length, its MIME type comes
				// from its name and no modification time is given.
				pinned != null -> addDocument(cursor, path, pinned.length(), null)
				// The empty path is the vault's own folder, reported as a directory with no size.
				path.path.isEmpty() -> addDocument(cursor, path, null, null)
				else -> whileUnlocked(path.vault, ::authenticationRequired) {
					// There is no direct lookup: the parent folder is listed and the child with
					// the exact path is picked. For "12:/Photos/a.jpg", "/Photos" is listed and
					// "/Photos/a.jpg" is matched. For "12:/a.jpg", the parent is "", the vault's
					// folder.
					val node = documents.list(folder(path, path.path.substringBeforeLast('/')), false).firstOrNull { it.path == path.path }
						?: throw FileNotFoundException(documentId)
					addDocument(cursor, VaultPath(path.vault, node.path), (node as? CloudFile)?.size, node)
				}
			}
			cursor
		}
	}

	override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor = served {
		followingDocument(parentDocumentId, ::resolve) { path ->
			whileUnlocked(path.vault, ::authenticationRequired) {
				val cursor = MatrixCursor(projection ?: DOCUMENT_COLUMNS)
				for (node in documents.list(folder(path, path.path), false)) {
					addDocument(cursor, VaultPath(path.vault, node.path), (node as? CloudFile)?.size, node)
				}
				cursor.setNotificationUriForId(context!!.contentResolver, parentDocumentId)
				cursor
			}
		}
	}

	override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor = served {
		// Only the exact mode "r" reads. "w", "rw" or "wt" first go through the licence check,
		// which decides the exception the caller gets.
		if (mode != "r") {
			requireWritable(resolve(documentId), licenseEnforcer, vaults::unlockedVault)
			// Reached only with a licence that grants writes, and this app has no way to write.
			throw UnsupportedOperationException("Vault documents are opened for reading only")
		}
		followingDocument(documentId, ::resolve) { path ->
			val copy = claimPinnedFileIfLocked(path, this, ::authenticationRequired)
				?: whileUnlocked(path.vault, ::authenticationRequired) { decryptedCopy(path) }
			// Registers the copy under the path before handing out a descriptor, so pinnedFile can
			// serve it to later requests.
			pinned(path, copy)
		}
	}

	override fun openDocumentThumbnail(documentId: String, sizeHint: Point?, signal: CancellationSignal?): AssetFileDescriptor = served {
		followingDocument(documentId, ::resolve) { path ->
			val thumbnail = storedThumbnail(path, DocumentMetadataEntity(path.vault.id, path.path), this, this)
			// The descriptor covers the whole PNG from offset 0, with its length left unknown.
			AssetFileDescriptor(ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
		}
	}

	/**
	 * Returns the newest open copy, or null when none is open; it locks the same map as pinned and
	 * the close callback.
	 */
	override fun pinnedFile(path: VaultPath): File? = synchronized(pins) { pins[path]?.lastOrNull() }

	/**
	 * Returns null until request() has renamed a finished PNG into this name, so a thumbnail still
	 * being written is never seen.
	 */
	override fun thumbnail(metadata: DocumentMetadataEntity): File? =
		File(thumbnailsFolder(), "${metadata.vaultId}-${digest(metadata.id)}.png").takeIf { it.exists() }

	/** Makes the thumbnails of the images among [paths] in the background, for unlocked vaults only. */
	override fun request(paths: List<VaultPath>) {
		// MIME types come from the last path segment. Paths that are not images get no task at
		// all.
		for (path in paths.filter { mimeType(it.path.substringAfterLast('/')).startsWith("image/") }) {
			// The one worker is shared by every instance, so thumbnails are made one at a time, in
			// request order.
			thumbnailWorker.execute {
				try {
					// Nothing checks the vault's lock state here; a failure, such as a locked
					// vault, only ends up in the log below.
					val copy = decryptedCopy(path)
					val image = try {
						// inSampleSize 4 decodes at a quarter of the width and height, so a
						// 4000×3000 photo becomes 1000×750, one sixteenth of the pixels.
						BitmapFactory.decodeFile(copy.path, BitmapFactory.Options().apply { inSampleSize = 4 })
					} finally {
						// The plaintext copy is deleted whether decoding succeeded or threw.
						copy.delete()
					}
					// The PNG is written under a temporary name and then renamed into place, so
					// thumbnail() only finds the final name once the PNG is complete.
					val made = File.createTempFile("thumbnail", null, thumbnailsFolder())
					made.outputStream().use { image?.compress(Bitmap.CompressFormat.PNG, 100, it) }
					made.renameTo(File(thumbnailsFolder(), "${path.vault.id}-${digest(path.path)}.png"))
					// Notifies the parent folder's document. For "/Photos/a.jpg" that is
					// "12:/Photos"; for "/a.jpg" it is "12:", the vault's folder.
					context!!.contentResolver.notifyChange(documentUri("${path.vault.id}:${path.path.substringBeforeLast('/')}"), null)
				} catch (e: Exception) {
					// One failed path is logged and skipped; the worker goes on with the next
					// task.
					Timber.tag("VaultDocumentsProvider").w(e, "No thumbnail made")
				}
			}
		}
	}

	/** The stored vault of the id, as unlocked when it is, and the path; an unknown id is not found. */
	private fun resolve(documentId: String): VaultPath {
		// The text before the first ':' must parse as a Long. "abc:/x" or an id with no colon
		// gives "" or a non-number and ends as not found.
		val vaultId = documentId.substringBefore(':', "").toLongOrNull() ?: throw FileNotFoundException(documentId)
		val vault = vaults.load(vaultId)
		// The vault is replaced by its unlocked form when there is one. The path is everything
		// after the first ':', so "12:" yields "".
		return VaultPath(vaults.unlockedVault(vault) ?: vault, documentId.substringAfter(':'))
	}

	private fun folder(path: VaultPath, folderPath: String): CloudFolder =
		contents.resolve(component.cloudRepository().decryptedViewOf(path.vault), folderPath) as CloudFolder

	private fun decryptedCopy(path: VaultPath): File {
		// The parent folder is resolved, then the file is looked up by its last segment within it.
		val file = contents.file(folder(path, path.path.substringBeforeLast('/')), path.path.substringAfterLast('/')) as CloudFile
		// mkdirs runs on every call because the cache folder can be cleared between calls.
		val copy = File.createTempFile("document", null, File(context!!.cacheDir, "vault-documents").apply { mkdirs() })
		try {
			copy.outputStream().use { contents.read(file, it, ProgressAware.NO_OP_PROGRESS_AWARE_DOWNLOAD) }
		} catch (e: Exception) {
			// A partial copy is removed before the failure is rethrown, so no half-written
			// plaintext stays in the cache.
			copy.delete()
			throw e
		}
		return copy
	}

	/** Opens [copy] for reading; the copy is deleted once no descriptor on it is open. */
	private fun pinned(path: VaultPath, copy: File): ParcelFileDescriptor = synchronized(pins) {
		// The copy is appended, so the newest copy is last, which is the one pinnedFile returns.
		pins.getOrPut(path) { mutableListOf() } += copy
		// The close listener runs on the main looper once the reader closes this descriptor.
		ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY, Handler(Looper.getMainLooper())) {
			synchronized(pins) {
				val copies = pins.getValue(path)
				copies.remove(copy)
				if (copies.isEmpty()) pins.remove(path)
				// The same file can be listed more than once, so remove takes out one entry and
				// the file is deleted only when none is left. If a copy is pinned twice, the first
				// close keeps the file and the second deletes it.
				if (copy !in copies) copy.delete()
			}
		}
	}

	/**
	 * A locked vault refuses access. (AuthenticationRequiredException, which would let the system
	 * offer the unlock screen, cannot be loaded under Robolectric, this app's host.)
	 */
	private fun authenticationRequired(vault: Vault): Exception = SecurityException("The vault ${vault.name} is locked")

	private fun addDocument(cursor: MatrixCursor, path: VaultPath, size: Long?, node: CloudNode?) {
		// The vault's folder is named after the vault; any other document is named by its last
		// path segment.
		val name = if (path.path.isEmpty()) path.vault.name else path.path.substringAfterLast('/')
		// A pinned copy has no node and a non-empty path, so its MIME type comes from its name.
		val mimeType = if (node is CloudFolder || path.path.isEmpty()) Document.MIME_TYPE_DIR else mimeType(name)
		cursor.newRow()
			.add(Document.COLUMN_DOCUMENT_ID, "${path.vault.id}:${path.path}")
			.add(Document.COLUMN_DISPLAY_NAME, name)
			.add(Document.COLUMN_MIME_TYPE, mimeType)
			.add(Document.COLUMN_FLAGS, if (mimeType.startsWith("image/")) Document.FLAG_SUPPORTS_THUMBNAIL else 0)
			.add(Document.COLUMN_SIZE, size)
			.add(Document.COLUMN_LAST_MODIFIED, (node as? CloudFile)?.modified?.time)
	}

	/**
	 * A name with no known MIME type is reported as "application/octet-stream".
	 */
	private fun mimeType(name: String) = component.mimeTypes().fromFilename(name)?.toString() ?: "application/octet-stream"

	private fun thumbnailsFolder() = File(context!!.cacheDir, "vault-thumbnails").apply { mkdirs() }

	/**
	 * Gives 64 lowercase hex characters. Cache file names therefore carry no '/' or other
	 * characters from the path.
	 */
	private fun digest(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

	/** Failures of the storage reach other apps as a document not found. */
	private inline fun <T> served(request: () -> T): T = try {
		// FileNotFoundException is an IOException, so it is caught first and rethrown unchanged
		// instead of being wrapped twice. Other exceptions, such as SecurityException or
		// UnsupportedOperationException, pass through as they are.
		request()
	} catch (e: FileNotFoundException) {
		throw e
	} catch (e: BackendException) {
		// The original exception is kept as the cause, so it stays visible in logs.
		throw FileNotFoundException(e.message).apply { initCause(e) }
	} catch (e: IOException) {
		throw FileNotFoundException(e.message).apply { initCause(e) }
	}

	companion object {
		/**
		 * A daemon thread does not keep the process alive. Because it is in the companion, all
		 * provider instances share this single thread.
		 */
		private val thumbnailWorker = Executors.newSingleThreadExecutor { Thread(it, "VaultThumbnails").apply { isDaemon = true } }
		/**
		 * These are used when a caller passes a null projection.
		 */
		private val ROOT_COLUMNS = arrayOf(Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_ICON, Root.COLUMN_FLAGS)
		private val DOCUMENT_COLUMNS = arrayOf(
			Document.COLUMN_DOCUMENT_ID,
			Document.COLUMN_DISPLAY_NAME,
			Document.COLUMN_MIME_TYPE,
			Document.COLUMN_FLAGS,
			Document.COLUMN_SIZE,
			Document.COLUMN_LAST_MODIFIED
		)
	}
}
