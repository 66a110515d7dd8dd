/*
 * Exercises vault creation, unlock, lock, rename and file storage end to end through the app's
 * component, against the server StandIn starts. The tests read and alter that server's files
 * directly through stored. Each test builds its use cases by hand with the component's executor
 * and post-execution thread, and result waits for their callback on the main looper.
 */
package org.ixrato.data.cloud.crypto

import android.content.Context
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.DigestOutputStream
import java.security.MessageDigest
import kotlin.random.Random
import org.ixrato.data.cloud.webdav.network.CalombaChunkedUpload
import org.ixrato.domain.CachedVaultFolder
import org.ixrato.domain.Cloud
import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.UnlockToken
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.FatalBackendException
import org.ixrato.domain.exception.InvalidPasswordException
import org.ixrato.domain.exception.MissingCryptorException
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.ResultHandler
import org.ixrato.domain.usecases.ResultRenamed
import org.ixrato.domain.usecases.cloud.AssertUnlockedUseCase
import org.ixrato.domain.usecases.cloud.DataSource
import org.ixrato.domain.usecases.cloud.RenameFolderUseCase
import org.ixrato.domain.usecases.vault.CreateVaultUseCase
import org.ixrato.domain.usecases.vault.LockVaultUseCase
import org.ixrato.domain.usecases.vault.PrepareUnlockUseCase
import org.ixrato.domain.usecases.vault.UnlockVaultUsingMasterkeyUseCase
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Vaults on a Drive account of the stand-in, through the app's graph and its vault use cases. */
@RunWith(RobolectricTestRunner::class)
class VaultEncryptionTest {

	/**
	 * JUnit builds a new instance for every test, so reset, addAccount and storing the account run
	 * again before each one.
	 */
	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
	}
	private val component = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()
	private val repository = component.dispatchingCloudContentRepository()
	private val account = component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build())
	private val executor = component.threadExecutor()
	private val post = component.postExecutionThread()
	/**
	 * create uses the name "safe" under the account's root, so this is the vault's folder on the
	 * server's disk.
	 */
	private val stored = File(server.root("ann"), "safe")

	/** Runs a use case as a screen does and waits on the main looper for its result. */
	private fun <T> result(launch: (ResultHandler<T>) -> Unit): T {
		var outcome: Result<T>? = null
		launch(object : ResultHandler<T> {
			override fun onSuccess(result: T) { outcome = Result.success(result) }
			override fun onError(e: Throwable) { outcome = Result.failure(e) }
			override fun onFinished() {}
		})
		// Up to 3000 rounds of idling the main looper and sleeping 5 ms, about 15 seconds in all.
		// Once a result arrives, the remaining rounds do nothing.
		repeat(3000) {
			if (outcome == null) {
				shadowOf(Looper.getMainLooper()).idle()
				Thread.sleep(5)
			}
		}
		// A missing outcome throws NullPointerException. A failure rethrows the use case's own
		// exception, so assertThrows sees its type.
		return outcome!!.getOrThrow()
	}

	private fun create() = result<Vault> {
		CreateVaultUseCase(executor, post, repository, component.vaultRepository(), component.cloudRepository()).withParent(repository.root(account)).andVaultName("safe").andPassword("correct horse").run(it)
	}

	private fun unlock(vault: Vault, password: String = "correct horse"): Vault {
		// Unlocking takes two use cases: the first yields a token, and the second takes that token
		// with the password.
		val token = result<UnlockToken> { PrepareUnlockUseCase(executor, post, component.cloudRepository()).withVault(vault).run(it) }
		return result { UnlockVaultUsingMasterkeyUseCase(executor, post, component.cloudRepository()).withToken(token).andPassword(password).run(it) }
	}

	/**
	 * The vault's decrypted cloud is looked up first; its root is where plain names and contents
	 * are written.
	 */
	private fun root(vault: Vault) = repository.root(result<Cloud> { GetDecryptedCloudForVaultUseCase(executor, post, component.cloudRepository()).withVault(vault).run(it) })

	/**
	 * The data source opens a new stream over the same bytes each time it is asked.
	 */
	private fun write(folder: CloudFolder, name: String, data: ByteArray): CloudFile = repository.write(repository.file(folder, name, data.size.toLong()), object : DataSource {
		override fun size(context: Context) = data.size.toLong()
		override fun open(context: Context): InputStream = data.inputStream()
		override fun close() {}
	}, {}, false, data.size.toLong())

	private fun read(file: CloudFile) = ByteArrayOutputStream().also { repository.read(file, it) {} }.toByteArray()

	/**
	 * Every regular file below the vault folder except vault.ixrato, which leaves the stored
	 * contents.
	 */
	private fun storedFiles() = stored.walk().filter { it.isFile && it.name != "vault.ixrato" }.toList()

	@Test
	fun aNewVaultLeavesItsVaultFileAndOnlyEncryptedNamesAndContentsOnTheServer() {
		val vault = create()
		// A new vault is listed once and starts locked.
		assertEquals(listOf(vault.id to false), component.vaultRepository().vaults().map { it.id to it.isUnlocked })
		assertEquals(listOf("vault.ixrato"), stored.list()!!.toList())
		val notes = repository.create(repository.folder(root(unlock(vault)), "Notes"))
		write(notes, "plan.txt", "meet at noon".toByteArray())

		val names = stored.walk().map { it.name }.toList()
		// Four names: the vault folder itself (walk includes its start), its vault file, one entry
		// for Notes and one for plan.txt.
		assertEquals(4, names.size)
		assertTrue(names.none { it.contains("Notes") || it.contains("plan") })
		// ISO-8859-1 maps each byte to one character, so plain text stored without encryption
		// would show up verbatim.
		assertFalse(String(storedFiles().single().readBytes(), Charsets.ISO_8859_1).contains("meet at noon"))
	}

	@Test
	fun unlockingWithTheRightPasswordListsAndReadsBackWhatWasWritten() {
		val vault = create()
		write(repository.create(repository.folder(root(unlock(vault)), "Notes")), "plan.txt", "meet at noon".toByteArray())
		result<Vault> { LockVaultUseCase(executor, post, component.cloudRepository()).withVault(vault).run(it) }

		val unlocked = unlock(vault)
		assertEquals(unlocked, component.vaultRepository().unlockedVault(vault))
		assertTrue(component.vaultRepository().vaults().single().isUnlocked)
		val notes = repository.list(root(unlocked)).single() as CloudFolder
		val plan = repository.list(notes).single() as CloudFile
		// "meet at noon" is 12 bytes, so the listed size is that of the plain contents.
		assertEquals(listOf("/Notes/plan.txt", 12L), listOf(plan.path, plan.size))
		assertEquals("meet at noon", String(read(plan)))
	}

	@Test
	fun aWrongPasswordIsRefused() {
		val vault = create()
		// "correct hors" drops the last letter of the password that create used.
		assertThrows(InvalidPasswordException::class.java) { unlock(vault, "correct hors") }
		assertNull(component.vaultRepository().unlockedVault(vault))
		assertThrows(MissingCryptorException::class.java) { root(vault) }
	}

	@Test
	fun afterLockingTheVaultsContentsCannotBeRead() {
		val vault = unlock(create())
		val plan = write(root(vault), "plan.txt", "meet at noon".toByteArray())
		val locked = result<Vault> { LockVaultUseCase(executor, post, component.cloudRepository()).withVault(vault).run(it) }

		assertFalse(locked.isUnlocked || component.vaultRepository().vaults().single().isUnlocked)
		// plan was obtained while the vault was unlocked, yet after locking it can be neither read
		// nor have its folder listed.
		assertThrows(MissingCryptorException::class.java) { read(plan) }
		assertThrows(MissingCryptorException::class.java) { repository.list(plan.parent) }
		assertThrows(MissingCryptorException::class.java) { result<Vault> { AssertUnlockedUseCase(executor, post, component.vaultRepository()).withVault(vault).run(it) } }
	}

	@Test
	fun renamingAFolderInsideTheVaultGoesThroughTheVaultDocuments() {
		val vault = unlock(create())
		val notes = repository.create(repository.folder(root(vault), "Notes"))
		write(notes, "plan.txt", "meet at noon".toByteArray())
		// The server-side directory name for Notes, kept so the rename can be shown to change it.
		val storedName = stored.listFiles()!!.single { it.isDirectory }.name

		val renamed = result<ResultRenamed<CloudFolder>> {
			RenameFolderUseCase(executor, post, repository, component.vaultDocumentRepository(), component.vaultRepository()).withFolder(notes).andNewName("Plans").andOptimistic(false).run(it)
		}
		assertEquals("Notes", renamed.oldName)
		// The document id joins the vault id and the new path, so vault 3 gives "3:/Plans".
		assertEquals("${vault.id}:/Plans", (renamed.value() as CachedVaultFolder).documentId)
		assertFalse(stored.listFiles()!!.single { it.isDirectory }.name == storedName)
		// Listing again through the vault documents gives the new path, and the file inside still
		// reads back.
		val listed = component.vaultDocumentRepository().list(repository.root(notes.cloud), true).single() as CachedVaultFolder
		assertEquals("/Plans", listed.path)
		assertEquals("meet at noon", String(read(repository.list(listed).single() as CloudFile)))
	}

	@Test
	fun theVaultFileBindsItsParametersToThePassword() {
		val vault = create()
		val file = File(stored, "vault.ixrato")
		// The replace only changes the file if it holds exactly "iterations":200000. Changed
		// parameters make the right password fail as a wrong one would.
		file.writeText(file.readText().replace("\"iterations\":200000", "\"iterations\":1000"))
		assertThrows(InvalidPasswordException::class.java) { unlock(vault) }
		// A vault file without its fields fails with FatalBackendException instead.
		file.writeText("{}")
		assertThrows(FatalBackendException::class.java) { unlock(vault) }
	}

	@Test
	fun alteredReorderedOrCutContentsFailToRead() {
		val root = root(unlock(create()))
		// Seed 1 gives the same bytes on every run.
		val data = Random(1).nextBytes(150_000)
		val file = write(root, "photo.jpg", data)
		val original = storedFiles().single().readBytes()
		// One stored chunk is the plain chunk size plus its overhead. first is the byte range of
		// chunk 0, which follows the file id at the start.
		val chunk = VaultCryptor.CHUNK_SIZE + VaultCryptor.CHUNK_OVERHEAD
		val first = VaultCryptor.FILE_ID_LENGTH until VaultCryptor.FILE_ID_LENGTH + chunk
		// The file id, then chunk 1, then chunk 0, then the rest, so the first two chunks are
		// swapped. This needs at least two full stored chunks after the file id.
		val swapped = original.sliceArray(0 until first.first) + original.sliceArray(first.last + 1 until first.last + 1 + chunk) +
			original.sliceArray(first) + original.sliceArray(first.last + 1 + chunk until original.size)
		// Three alterations: one byte changed at 70000, the swap, and a cut right after chunk 0.
		// For the changed byte, toByte wraps 127 to -128, so the byte always differs.
		for (altered in listOf(original.copyOf().also { it[70_000] = (it[70_000] + 1).toByte() }, swapped, original.copyOf(first.last + 1))) {
			storedFiles().single().writeBytes(altered)
			assertThrows(FatalBackendException::class.java) { read(file) }
		}
		// Restoring the original shows that the earlier failures came from the alterations, since
		// the same file handle now reads the data.
		storedFiles().single().writeBytes(original)
		assertArrayEquals(data, read(file))
	}

	@Test
	fun namesAreFoundWithoutListingAndOnlyTheVaultsOwnNamesAreListed() {
		val root = root(unlock(create()))
		// Edge sizes: an empty file, exactly one plain chunk, and 70000 bytes.
		val sizes = listOf(0, VaultCryptor.CHUNK_SIZE, 70_000)
		sizes.forEach { write(root, "$it.bin", ByteArray(it)) }
		File(stored, "readme.txt").writeText("not in the vault")
		// Two files the vault did not make are placed in its folder, one named with only the
		// letter A.
		File(stored, "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA").writeText("not in the vault")

		assertTrue(repository.exists(repository.file(root, "0.bin")))
		assertFalse(repository.exists(repository.file(root, "1.bin")))
		// The names are compared as sets, so listing order does not matter. The foreign files are
		// absent, and sizes are the plain sizes.
		assertEquals(sizes.map { "$it.bin" to it.toLong() }.toSet(), repository.list(root).map { it.name to (it as CloudFile).size }.toSet())
	}

	@Test
	fun aLargeVaultFileGoesToDriveInChunksAndReadsBack() {
		val root = root(unlock(create()))
		// The plain size is set by CalombaChunkedUpload.THRESHOLD so that the write reaches the
		// chunked upload the next assertion looks for.
		val size = CalombaChunkedUpload.THRESHOLD
		val source = object : DataSource {
			override fun size(context: Context) = size
			override fun open(context: Context): InputStream = object : InputStream() {
				var position = 0L
				// The bytes count from 0 to 250 and repeat, and each open starts again at 0;
				// buffered wraps it because only the single-byte read is implemented.
				override fun read() = if (position < size) (position++ % 251).toInt() else -1
			}.buffered()
			override fun close() {}
		}
		val file = repository.write(repository.file(root, "film.mp4", size), source, {}, false, size)
		assertTrue(server.requests().any { it.startsWith("PUT ") && it.contains("/calomba/uploads/") })
		val digest = MessageDigest.getInstance("SHA-256")
		// The read-back is streamed into a SHA-256 digest and discarded. The source is then read
		// again from the start to give the expected digest.
		DigestOutputStream(OutputStream.nullOutputStream(), digest).use { repository.read(file, it) {} }
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(source.open(RuntimeEnvironment.getApplication()).readBytes()), digest.digest())
	}
}
