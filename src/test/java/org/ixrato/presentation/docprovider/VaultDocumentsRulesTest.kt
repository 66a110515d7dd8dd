/*
 * Checks how VaultDocumentsProvider serves vault documents, using the app component's repositories
 * against the StandIn server, where the account ann is added before any test runs. The vault
 * helper stores a WebDAV cloud for ann, makes the folder safe a vault with password pw, unlocks it
 * and writes the given files into its decrypted root, so each test starts from an unlocked vault.
 * Document ids take the form vault id, colon, path. The last test calls followingDocument directly
 * with lookup and read lambdas and needs no server.
 */
package org.ixrato.presentation.docprovider

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import org.ixrato.data.db.entities.DocumentMetadataEntity
import org.ixrato.domain.Vault
import org.ixrato.domain.VaultPath
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.domain.usecases.cloud.DataSource
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules of docprovider/Helpers.kt as the vault documents provider applies them. */
@RunWith(RobolectricTestRunner::class)
class VaultDocumentsRulesTest {

	/**
	 * Properties initialise in declaration order, so the account exists before the component and
	 * repositories below are fetched.
	 */
	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
	}
	private val component = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()
	private val resolver = RuntimeEnvironment.getApplication().contentResolver
	private val repository = component.dispatchingCloudContentRepository()
	private val clouds = component.cloudRepository()

	init {
		// With no authority given, create registers the provider under the authority its manifest
		// declares, so resolver calls on document URIs reach it.
		Robolectric.buildContentProvider(VaultDocumentsProvider::class.java).create()
	}

	/** A stored vault on Ann's Drive, unlocked, with the given files in it. */
	private fun vault(vararg files: Pair<String, ByteArray>): Vault {
		val account = clouds.store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build())
		val folder = repository.create(repository.folder(repository.root(account), "safe"))
		clouds.create(folder, "pw")
		// The stored vault goes through prepareUnlock and is unlocked with the password it was
		// created with, and the unlocked vault is what the helper returns.
		val vault = clouds.unlock(clouds.prepareUnlock(component.vaultRepository().store(Vault.aVault().thatIsNew().withNamePathAndCloudFrom(folder).build())), "pw")
		val root = repository.root(clouds.decryptedViewOf(vault))
		for ((name, data) in files) {
			// Each open call gives a fresh stream over the same bytes, and close has nothing to
			// release.
			repository.write(repository.file(root, name, data.size.toLong()), object : DataSource {
				override fun size(context: Context) = data.size.toLong()
				override fun open(context: Context) = data.inputStream()
				override fun close() {}
			}, {}, false, data.size.toLong())
		}
		return vault
	}

	@Test
	fun aLockedVaultServesOnlyADocumentThatIsStillOpen() {
		val vault = vault("plan.txt" to "meet at noon".toByteArray())
		val uri = documentUri("${vault.id}:/plan.txt")
		val open = resolver.openInputStream(uri)!!
		clouds.lock(vault)

		// Right after the lock a new open still succeeds, and a stream opened before the lock
		// reads to its end. New opens are refused only once the main looper has run its queued
		// work.
		assertEquals("meet at noon", String(resolver.openInputStream(uri)!!.use { it.readBytes() }))
		assertEquals("meet at noon", String(open.use { it.readBytes() }))
		shadowOf(Looper.getMainLooper()).idle()
		assertThrows(SecurityException::class.java) { resolver.openInputStream(uri) }
	}

	@Test
	fun aMissingThumbnailIsRequestedAndServedOnceMade() {
		val image = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
		val vault = vault("photo.png" to image)
		val id = "${vault.id}:/photo.png"
		val provider = Robolectric.buildContentProvider(VaultDocumentsProvider::class.java).create().get()

		// No thumbnail exists yet, so the first request fails with FileNotFoundException while one
		// is made in the background. The loop then polls the provider every 20 ms for up to 10
		// seconds.
		assertThrows(FileNotFoundException::class.java) { provider.openDocumentThumbnail(id, null, null) }
		val deadline = System.currentTimeMillis() + 10_000
		while (provider.thumbnail(DocumentMetadataEntity(vault.id, "/photo.png")) == null) {
			check(System.currentTimeMillis() < deadline) { "no thumbnail made" }
			Thread.sleep(20)
		}
		assertTrue(provider.openDocumentThumbnail(id, null, null).createInputStream().use { it.readBytes() }.isNotEmpty())
	}

	@Test
	fun aMissingDocumentIsLookedUpAgainAndFollowedOnlyWhenItMoved() {
		val vault = Vault.aVault().withId(1L).withName("safe").withPath("/safe").build()
		val moved = mutableListOf("/a.txt", "/b.txt")
		// Lookups return /a.txt, then /b.txt. Reading /a.txt throws NoSuchCloudFileException, so
		// the id is looked up again, and because the path changed, /b.txt is read and returned.
		val read = followingDocument("1:/a.txt", { VaultPath(vault, moved.removeAt(0)) }) { path ->
			if (path.path == "/a.txt") throw NoSuchCloudFileException(path.path)
			path.path
		}
		assertEquals("/b.txt", read)
		// When the second lookup gives back the same path, the read's FileNotFoundException is
		// passed on rather than followed.
		assertThrows(FileNotFoundException::class.java) {
			followingDocument("1:/a.txt", { VaultPath(vault, "/a.txt") }) { throw FileNotFoundException() }
		}
		assertThrows(IllegalStateException::class.java) {
			// Only one lookup is queued, so a second lookup would throw IndexOutOfBoundsException.
			// Getting IllegalStateException shows that other read errors pass straight through
			// without another lookup.
			val lookups = mutableListOf("/a.txt")
			followingDocument("1:/a.txt", { VaultPath(vault, lookups.removeAt(0)) }) { throw IllegalStateException() }
		}
	}
}
