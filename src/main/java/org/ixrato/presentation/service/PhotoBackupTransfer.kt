package org.ixrato.presentation.service

import android.content.Context
import org.ixrato.data.cloud.crypto.CryptoCloud
import org.ixrato.domain.Cloud
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.CloudNode
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException
import org.ixrato.domain.repository.CloudContentRepository
import org.ixrato.domain.usecases.ProgressAware
import org.ixrato.domain.usecases.cloud.CancelAwareDataSource
import org.ixrato.domain.usecases.cloud.DataSource
import org.ixrato.domain.usecases.cloud.UploadState
import java.io.OutputStream
import java.security.DigestOutputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class PhotoBackupTransfer(
	private val context: Context,
	private val repository: CloudContentRepository<Cloud, CloudNode, CloudFolder, CloudFile>,
	private val cancelled: AtomicBoolean
) {
	fun store(parent: CloudFolder, name: String, source: DataSource, checksum: String, progress: ProgressAware<UploadState>) {
		check(parent.cloud is CryptoCloud) { "Photo backup requires an encrypted vault." }
		checkCancelled()
		val size = source.size(context) ?: error("The original file is unavailable.")
		val file = repository.file(parent, name, size)
		// A file left by an earlier attempt or created concurrently is not written again; the
		// read-back check below decides whether it is accepted, and one it rejects is deleted so
		// that the retry writes it again.
		if (!repository.exists(file)) try {
			repository.write(file, CancelAwareDataSource.wrap(source) { cancelled.get() }, progress, false, size)
		} catch (_: CloudNodeAlreadyExistsException) {
		}
		checkCancelled()
		// Read the uploaded file back and hash it to verify the upload
		val digest = MessageDigest.getInstance("SHA-256")
		// The sink discards the bytes and only lets a long read-back stop on cancellation.
		DigestOutputStream(object : OutputStream() {
			override fun write(value: Int) = checkCancelled()
			override fun write(value: ByteArray, offset: Int, length: Int) = checkCancelled()
		}, digest).use { repository.read(file, it, ProgressAware.NO_OP_PROGRESS_AWARE_DOWNLOAD) }
		// checksum must be lowercase SHA-256 hex; a mismatch throws IllegalStateException.
		if (digest.digest().joinToString("") { "%02x".format(it) } != checksum) {
			repository.delete(file)
			error("The uploaded photo could not be verified. It will be retried.")
		}
	}

	private fun checkCancelled() {
		// Thread interruption also cancels.
		if (cancelled.get() || Thread.currentThread().isInterrupted) throw CancellationException()
	}
}
