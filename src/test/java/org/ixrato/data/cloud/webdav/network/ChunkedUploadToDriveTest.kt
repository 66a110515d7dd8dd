/*
 * Uploads a file exactly CalombaChunkedUpload.THRESHOLD bytes long through CalombaChunkedUpload to
 * StandIn and checks that it arrives byte for byte. The request goes only through the chunked
 * route, with no plain WebDAV PUT. The upload is handed three functions: one that signs and runs
 * each request, one that reopens the source, and one that records progress.
 */
package org.ixrato.data.cloud.webdav.network

import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class ChunkedUploadToDriveTest {

	@Test
	fun aFileOfThresholdSizeReachesDriveInChunks() {
		val standIn = StandIn.start().apply { reset() }
		standIn.addAccount("alice@example.com", "app-password-0123456789")
		// The parent folder must already exist on the server, or the upload has nowhere to land.
		File(standIn.root("alice@example.com"), "Backups").mkdir()
		val source = File.createTempFile("upload", ".bin").apply { deleteOnExit() }
		source.outputStream().buffered().use { out ->
			val random = Random(7)
			// Writes THRESHOLD shr 20 blocks of 1 MiB from a seeded generator, so the contents
			// repeat from run to run; a threshold of 3 shl 20 would give three blocks. The size
			// check below only holds when the threshold is a whole number of MiB.
			repeat((CalombaChunkedUpload.THRESHOLD shr 20).toInt()) { out.write(random.nextBytes(1 shl 20)) }
		}
		val client = OkHttpClient()
		val credentials = Credentials.basic("alice@example.com", "app-password-0123456789")
		var sent = 0L

		// Every request builder gets the Basic credentials and is run synchronously; the last
		// lambda keeps the latest progress count.
		val stored = CalombaChunkedUpload({ client.newCall(it.header("Authorization", credentials).build()).execute() })
			.upload("https://drive.vaultcloud.example/dav/Backups/big%20file.bin".toHttpUrl(), source.length(), object : CalombaChunkedUpload.Opener {
				override fun open() = source.inputStream()
			}) { sent = it }

		assertTrue(stored)
		assertEquals(CalombaChunkedUpload.THRESHOLD, sent)
		// Files.mismatch returns -1 only for identical files; the %20 in the URL becomes a space
		// in the stored name.
		assertEquals(-1L, Files.mismatch(source.toPath(), File(standIn.root("alice@example.com"), "Backups/big file.bin").toPath()))
		assertTrue("POST drive.vaultcloud.example /calomba/uploads" in standIn.requests())
		assertTrue(standIn.requests().none { it.startsWith("PUT drive.vaultcloud.example /dav/") })
		source.delete()
	}
}
