package org.ixrato.presentation.docprovider

import android.content.ContentResolver
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.io.FileNotFoundException
import org.ixrato.data.db.entities.DocumentMetadataEntity
import org.ixrato.data.documents.DocumentContentCache
import org.ixrato.data.documents.ThumbnailGenerator
import org.ixrato.data.documents.ThumbnailStore
import org.ixrato.domain.Vault
import org.ixrato.domain.VaultPath
import org.ixrato.domain.exception.MissingCryptorException
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.di.component.ApplicationComponent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.VaultModel

/**
 * Helper utilities for the document provider.
 */

// --- Provider plumbing --------------------------------------------------------------------------

/**
 * The application-wide object graph, awaited on first use.
 */
internal val appComponent: ApplicationComponent by lazy {
	(IxratoApp.applicationContext() as IxratoApp).awaitComponent()
}

internal fun documentUri(documentId: String): Uri =
	DocumentsContract.buildDocumentUri("com.calomba.vault.android.documents", documentId)

/**
 * Attaches [cr] to the document [documentId] so changes to it are notified to this cursor.
 *
 * Returns the URI it watched.
 */
internal fun MatrixCursor.setNotificationUriForId(cr: ContentResolver, documentId: String): Uri =
	documentUri(documentId).also { setNotificationUri(cr, it) }

/**
 * The pinned file of a document whose vault is locked.
 *
 * Returns null when the vault is unlocked and the document has to be read and decrypted.
 *
 * @throws Exception [authenticationRequired] for a locked vault that has no pinned file to serve.
 */
internal fun claimPinnedFileIfLocked(
	path: VaultPath,
	contentCache: DocumentContentCache,
	authenticationRequired: (Vault) -> Exception,
): File? {
	// An unlocked vault always goes through decryption, even when a pinned file exists.
	if (path.vault.isUnlocked) return null
	return contentCache.pinnedFile(path) ?: throw authenticationRequired(path.vault)
}

/**
 * Runs [request], turning a missing cryptor into the error [authenticationRequired] gives for [vault].
 *
 * @throws Exception [authenticationRequired] when the keys were missing.
 */
internal inline fun <T> whileUnlocked(
	vault: Vault,
	authenticationRequired: (Vault) -> Exception,
	request: () -> T,
): T = try {
	request()
} catch (e: MissingCryptorException) {
	// Only a missing cryptor becomes an authentication error; other exceptions pass unchanged.
	throw authenticationRequired(vault)
}

// --- Thumbnails and writability -----------------------------------------------------------------

/**
 * Whether this vault takes writes: neither its cloud nor the vault is read-only, and the license
 * grants write access to the unlocked vault (or to [vault] when there is none).
 */
internal fun isWritable(
	vault: Vault,
	licenseEnforcer: LicenseEnforcer,
	unlockedVault: (Vault) -> Vault?,
): Boolean =
	!vault.cloud.isReadOnly &&
		!vault.isReadOnly &&
		licenseEnforcer.peekWriteAccessForVault(VaultModel(unlockedVault(vault) ?: vault))

/**
 * [path] only when its vault takes writes, otherwise an [UnsupportedOperationException].
 */
internal fun requireWritable(
	path: VaultPath,
	licenseEnforcer: LicenseEnforcer,
	unlockedVault: (Vault) -> Vault?,
): VaultPath {
	// The message names the vault even when only the license denied the write.
	if (!isWritable(path.vault, licenseEnforcer, unlockedVault)) {
		throw UnsupportedOperationException("Vault ${path.vault.name} is read-only")
	}
	return path
}

/**
 * A stored thumbnail, or a [FileNotFoundException] once the missing one has been requested.
 */
internal fun storedThumbnail(
	path: VaultPath,
	metadata: DocumentMetadataEntity,
	store: ThumbnailStore,
	generator: ThumbnailGenerator,
): File {
	val thumbnail = store.thumbnail(metadata)
	if (thumbnail == null) {
		// The request is queued before failing, so a later call can find the stored thumbnail.
		generator.request(listOf(path))
		throw FileNotFoundException("The thumbnail of ${metadata.vaultId}:${metadata.id} is being made")
	}
	return thumbnail
}

/**
 * Runs [block] against the path [documentId] resolves to. When it fails because the file is missing,
 * [documentId] is resolved again and [block] retried as long as that yields a different path.
 */
internal inline fun <T> followingDocument(
	documentId: String,
	resolve: (String) -> VaultPath,
	block: (VaultPath) -> T,
): T {
	// A failure of this first lookup is not retried.
	var path = resolve(documentId)
	while (true) {
		try {
			return block(path)
		} catch (primary: Exception) {
			// Only a missing file is worth resolving again; every other failure goes straight to
			// the caller.
			if (primary !is FileNotFoundException && primary !is NoSuchCloudFileException) throw primary
			val relookedUp = try {
				resolve(documentId)
			} catch (e: FileNotFoundException) {
				// Failures of the re-lookup other than FileNotFoundException propagate as they
				// are.
				throw primary // the id no longer resolves
			}
			// The loop ends only when [resolve] repeats the same path, so a path that keeps
			// changing keeps retrying.
			if (relookedUp == path) throw primary // no other path: the miss stands
			path = relookedUp
		}
	}
}
