/*
 * Checks VaultTreeGuard and the use cases that depend on it. Delete, move and rename refuse any
 * folder holding a vault, whether it holds a vault.ixrato marker or a vault registered at a path
 * below it. A refusal names the vault's folder, and an unchecked tree counts as protected. Before
 * each test, StandIn is reset with a Work/safe vault and a plain Other folder, and an account is
 * stored. ResolveCalombaFolder and the queued RenameFolderUseCase are checked against the same
 * tree.
 */
package org.ixrato.domain.usecases.cloud

import io.reactivex.schedulers.Schedulers
import java.io.File
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.domain.exception.VaultProtectedException
import org.ixrato.domain.executor.PostExecutionThread
import org.ixrato.domain.usecases.ResultHandler
import org.ixrato.domain.usecases.ResultRenamed
import org.ixrato.presentation.IxratoApp
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Plain-storage folders holding a vault are refused by delete, move and rename; vault folders resolve. */
@RunWith(RobolectricTestRunner::class)
class VaultTreeGuardTest {

	/**
	 * These are getters, so the component and repository are fetched again from the current
	 * application on each use.
	 */
	private val component get() = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()
	private val repository get() = component.dispatchingCloudContentRepository()
	private lateinit var root: File
	private lateinit var account: WebDavCloud

	@Before
	fun storeAnAccountWithAVaultInside() {
		val server = StandIn.start().apply {
			reset()
			addAccount("bob", "secret")
		}
		root = server.root("bob")
		File(root, "Work/safe").mkdirs()
		File(root, "Work/safe/vault.ixrato").writeText("{}")
		File(root, "Other").mkdirs()
		account = component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl("https://drive.vaultcloud.example/dav").withUsername("bob").withPassword("secret").build()) as WebDavCloud
	}

	/**
	 * Turns an account-relative path into a folder by asking the repository.
	 */
	private fun folder(path: String): CloudFolder = repository.resolve(account, path)

	@Test
	fun foldersHoldingAVaultAreNotDeletedMovedOrRenamed() {
		val work = folder("/Work")
		val refusals = listOf(
			assertThrows(VaultProtectedException::class.java) { DeleteNodes(repository, component.vaultDocumentRepository(), component.vaultRepository(), listOf(work, folder("/Other")), false).execute() },
			assertThrows(VaultProtectedException::class.java) { MoveFolders(repository, component.vaultDocumentRepository(), component.vaultRepository(), listOf(work), folder("/Other"), false).execute() },
			assertThrows(VaultProtectedException::class.java) { RenameFolder(repository, component.vaultDocumentRepository(), component.vaultRepository(), work, "Job", false).execute() },
		)
		// Every refusal names the folder that holds the marker, not the folder acted on.
		refusals.forEach { assertEquals("/Work/safe", it.vaultPath) }
		// nothing changed, not even the folder listed after the protected one
		assertTrue(File(root, "Work/safe/vault.ixrato").isFile)
		assertTrue(File(root, "Other").isDirectory)
		// a folder without a vault goes
		DeleteNodes(repository, component.vaultDocumentRepository(), component.vaultRepository(), listOf(folder("/Other")), false).execute()
		assertFalse(File(root, "Other").exists())
	}

	@Test
	fun aRegisteredVaultBelowProtectsAndDeepTreesAreRefusedWhenTooLargeToCheck() {
		File(root, "Deep/a/b").mkdirs()
		// This vault exists only as a stored record, with no marker on disk, yet it still protects
		// its ancestors.
		component.vaultRepository().store(Vault.aVault().withName("b").withPath("/Deep/a/b").withCloud(account).build())
		val registered = assertThrows(VaultProtectedException::class.java) { VaultTreeGuard(repository, component.vaultRepository()).requireUnprotected(folder("/Deep")) }
		assertEquals("/Deep/a/b", registered.vaultPath)
		// "/Deepest" is not below "/Deep"
		File(root, "Deepest").mkdirs()
		// The prefix test works on whole path segments, so a sibling that shares a name prefix
		// passes.
		VaultTreeGuard(repository, component.vaultRepository()).requireUnprotected(folder("/Deepest"))
		// With 1 as the third argument, the walk under /Work cannot finish; the guard refuses
		// instead of passing an unchecked tree.
		val tooLarge = assertThrows(VaultProtectedException::class.java) { VaultTreeGuard(repository, component.vaultRepository(), 1).requireUnprotected(folder("/Work")) }
		assertTrue(tooLarge.isTooLargeToCheck)
		// the marker file itself is protected and names its folder
		val marker = assertThrows(VaultProtectedException::class.java) { VaultTreeGuard(repository, component.vaultRepository()).requireUnprotected(repository.file(folder("/Work/safe"), "vault.ixrato")) }
		assertEquals("/Work/safe", marker.vaultPath)
	}

	@Test
	fun resolveCalombaFolderAnswersForExistingFoldersAndVaultFoldersOnly() {
		// With true, the folder must hold a vault; with false, any existing folder resolves.
		assertEquals("/Work/safe", ResolveCalombaFolder(repository, account, "/Work/safe", true).execute().path)
		assertEquals("/Work", ResolveCalombaFolder(repository, account, "/Work", false).execute().path)
		assertThrows(NoSuchCloudFileException::class.java) { ResolveCalombaFolder(repository, account, "/Work", true).execute() }
		File(root, "vault.ixrato").writeText("{}")
		// A marker at the account root still does not make the root resolve as a vault folder.
		assertThrows(NoSuchCloudFileException::class.java) { ResolveCalombaFolder(repository, account, "/", true).execute() }
		assertThrows(NoSuchCloudFileException::class.java) { ResolveCalombaFolder(repository, account, "/Missing", false).execute() }
	}

	@Test
	fun renamesRunTogetherEachRenameTheirOwnFolder() {
		File(root, "A").mkdirs()
		// The executor only queues, so both runs are set up before any work happens.
		val queued = mutableListOf<Runnable>()
		// The trampoline scheduler delivers results on the thread that runs the queued work.
		val useCase = RenameFolderUseCase({ queued.add(it) }, PostExecutionThread { Schedulers.trampoline() }, repository, component.vaultDocumentRepository(), component.vaultRepository())
		val renamed = mutableListOf<String>()
		val handler = object : ResultHandler<ResultRenamed<CloudFolder>> {
			override fun onSuccess(result: ResultRenamed<CloudFolder>) { renamed += result.value().path }
			// Errors are recorded as text, so a failure shows up in the assertion on the list.
			override fun onError(e: Throwable) { renamed += "$e" }
			override fun onFinished() {}
		}
		// both start before the executor runs either
		useCase.withFolder(folder("/A")).andNewName("A2").run(handler)
		useCase.withFolder(folder("/Other")).andNewName("Other2").run(handler)
		// A copy is iterated, so work queued while running cannot change the list being walked.
		queued.toList().forEach(Runnable::run)
		// Unlike vault registration, a second rename does not cancel the first: both answer in
		// order.
		assertEquals(listOf("/A2", "/Other2"), renamed)
		assertTrue(File(root, "A2").isDirectory && File(root, "Other2").isDirectory)
	}
}
