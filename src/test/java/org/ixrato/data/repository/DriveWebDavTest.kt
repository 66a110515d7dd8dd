/*
 * Runs a stored Drive account through every operation of the dispatching repository: list, create,
 * upload, read, move, rename, delete, and the errors each can end in. Each test instance resets
 * StandIn and stores a fresh account in its field initializers, so tests share no files or
 * requests. Uploads draw on a generated DataSource, so the bytes read back can be compared with a
 * second stream from the same source. The last test checks that a file of exactly THRESHOLD bytes
 * takes the chunked route, while the small uploads in the first test use plain PUTs.
 */
package org.ixrato.data.repository

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import org.ixrato.data.cloud.webdav.network.CalombaChunkedUpload
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException
import org.ixrato.domain.exception.NetworkConnectionException
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.domain.usecases.cloud.DataSource
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A stored Drive account used through the app's DispatchingCloudContentRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriveWebDavTest {

	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
	}
	private val component = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()
	private val repository = component.dispatchingCloudContentRepository()
	/**
	 * The account is stored through the app's own repository, so it carries the id the content
	 * repository needs.
	 */
	private val account = component.cloudRepository().store(drive("secret"))

	/**
	 * The URL defaults to the Drive endpoint; the error test passes a different one to reach an
	 * unreachable port.
	 */
	private fun drive(password: String, url: String = CalombaProtocol.DAV) =
		WebDavCloud.aWebDavCloud().withUrl(url).withUsername("ann").withPassword(password).build()

	/** [size] bytes counting up from 0, made as they are read. */
	private fun data(size: Long) = object : DataSource {
		override fun size(context: Context) = size
		override fun open(context: Context): InputStream = object : InputStream() {
			var position = 0L
			// Each byte is its position modulo 251: position 300 gives 49, so a misplaced or
			// repeated block changes the content.
			override fun read() = if (position < size) (position++ % 251).toInt() else -1
			override fun read(bytes: ByteArray, offset: Int, length: Int): Int {
				if (position >= size) return -1
				// The count is clamped to what is left: with size 300, position 256 and a buffer
				// of 8192, only 44 bytes are filled before the stream ends.
				val count = minOf(length.toLong(), size - position).toInt()
				for (index in offset until offset + count) bytes[index] = (position++ % 251).toByte()
				return count
			}
			// Skip moves at most to the end and reports how far it went, as InputStream.skip
			// requires.
			override fun skip(count: Long) = minOf(count, size - position).also { position += it }
		}
		override fun close() {}
	}

	/**
	 * Builds the file handle with its size and writes it with progress ignored; without replace,
	 * an existing name is refused.
	 */
	private fun upload(parent: CloudFolder, name: String, size: Long, replace: Boolean = false): CloudFile =
		repository.write(repository.file(parent, name, size), data(size), {}, replace, size)

	/**
	 * Reads the whole file into memory; progress is ignored.
	 */
	private fun read(file: CloudFile) = ByteArrayOutputStream().also { repository.read(file, it) {} }.toByteArray()

	@Test
	fun aStoredAccountListsCreatesUploadsReadsMovesRenamesAndDeletes() {
		File(server.root("ann"), "old.txt").writeText("hello")
		val root = repository.root(account)
		// The root holds only the file written above, and it lists with its path relative to the
		// account.
		val old = repository.list(root).single() as CloudFile
		assertEquals("/old.txt" to 5L, old.path to old.size)
		assertEquals("hello", String(read(old)))

		val docs = repository.create(repository.folder(root, "my docs"))
		val written = upload(docs, "a.txt", 300)
		assertEquals(300L, written.size)
		assertTrue(written.modified != null)
		assertTrue(server.requests().any { it.startsWith("PUT ") && it.contains("a.txt") })
		// A 300-byte file stays below the threshold, so no chunked upload session is opened.
		assertTrue(server.requests().none { it.contains("/calomba/uploads") })
		assertEquals(data(300).open(RuntimeEnvironment.getApplication()).readBytes().toList(), read(written).toList())

		// A move within the same folder acts as a rename.
		val renamed = repository.move(written, repository.file(docs, "b.txt", 300))
		assertEquals(listOf("/my docs/b.txt"), repository.list(docs).map { it.path })
		val moved = repository.move(old, repository.file(docs, "c.txt"))
		// Moving c.txt out leaves the root with only the folder.
		assertEquals(listOf("/my docs"), repository.list(root).map { it.path })
		assertEquals("hello", File(server.root("ann"), "my docs/c.txt").readText())

		val papers = repository.move(docs, repository.folder(root, "papers"))
		assertEquals(listOf("b.txt", "c.txt"), repository.list(papers).map { it.name }.sorted())
		repository.delete(papers)
		assertFalse(repository.exists(papers))
		assertFalse(repository.exists(renamed) || repository.exists(moved))
		// Deleting the moved folder leaves the account's directory on disk empty.
		assertTrue(server.root("ann").list()!!.isEmpty())
	}

	@Test
	fun refusalsAndFailuresBecomeTheAppsErrors() {
		val root = repository.root(account)
		val first = upload(root, "a.txt", 3)
		// A second upload to the same name without replace is refused.
		assertThrows(CloudNodeAlreadyExistsException::class.java) { upload(root, "a.txt", 3) }
		// With replace, the same name takes the new 4-byte content.
		assertEquals(4L, upload(root, "a.txt", 4, replace = true).size)
		val second = upload(root, "b.txt", 3)
		// Moving onto an existing file is refused.
		assertThrows(CloudNodeAlreadyExistsException::class.java) { repository.move(second, first) }
		// A folder may not take the name of an existing file.
		assertThrows(CloudNodeAlreadyExistsException::class.java) { repository.create(repository.folder(root, "a.txt")) }
		assertThrows(NoSuchCloudFileException::class.java) { read(repository.file(root, "none.txt")) }

		val signedOut = component.cloudRepository().store(drive("wrong"))
		// A wrong password surfaces as AuthenticationException naming the stored account, so the
		// app knows which one to sign in again.
		val refused = assertThrows(AuthenticationException::class.java) { repository.list(repository.root(signedOut)) }
		assertEquals(signedOut, refused.cloud)
		// Port 1 on the same host is expected to refuse connections, which must become
		// NetworkConnectionException.
		val unreachable = component.cloudRepository().store(drive("secret", "https://drive.vaultcloud.example:1/dav"))
		assertThrows(NetworkConnectionException::class.java) { repository.list(repository.root(unreachable)) }
	}

	@Test
	fun driveFilesOfTheThresholdGoInChunks() {
		val big = upload(repository.root(account), "big.bin", CalombaChunkedUpload.THRESHOLD)
		assertEquals(CalombaChunkedUpload.THRESHOLD, big.size)
		assertEquals(CalombaChunkedUpload.THRESHOLD, File(server.root("ann"), "big.bin").length())
		assertTrue(server.requests().any { it.startsWith("PUT ") && it.contains("/calomba/uploads/") })
		// Neither the file nor any of its parts goes through a PUT on the WebDAV path.
		assertTrue(server.requests().none { it.startsWith("PUT ") && it.contains("/dav/") })
	}
}
