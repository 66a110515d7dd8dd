/*
 * Checks that RegisterExistingVault stores a Drive folder holding vault.ixrato as a vault only
 * once, even when the same account was stored again under a URL with a trailing slash. A folder
 * without a marker is refused. Through the use case with a queued executor, a second run started
 * before the first result arrives takes over the answer, so the handler hears only once.
 */
package org.ixrato.domain.usecases.vault

import io.reactivex.schedulers.Schedulers
import java.io.File
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.Vault
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.domain.executor.PostExecutionThread
import org.ixrato.domain.usecases.ResultHandler
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A Drive folder holding vault.ixrato is stored as a vault once, also when its account was stored again. */
@RunWith(RobolectricTestRunner::class)
class DriveVaultRegistrationTest {

	@Test
	fun aDriveVaultIsStoredOnceAndFoundAgainThroughAnotherEntryOfItsAccount() {
		val server = StandIn.start().apply {
			reset()
			addAccount("ann", "secret")
		}
		File(server.root("ann"), "safe").mkdirs()
		File(server.root("ann"), "safe/vault.ixrato").writeText("{}")
		File(server.root("ann"), "plain").mkdirs()
		val component = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()
		val repository = component.dispatchingCloudContentRepository()
		// The account is stored on every call, so each registration may go through a separate
		// stored account entry.
		fun register(cloud: WebDavCloud, path: String) =
			RegisterExistingVault(repository, component.vaultRepository(), repository.resolve(component.cloudRepository().store(cloud), path)).execute()

		val account = WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build()
		val vault = register(account, "/safe")
		// The same Drive user stored again, with the URL's trailing slash.
		val again = register(WebDavCloud.aCopyOf(account).withUrl("${CalombaProtocol.DAV}/").build(), "/safe")
		// The second entry finds the vault stored by the first rather than adding another.
		assertEquals(vault.id, again.id)
		assertEquals(1, component.vaultRepository().vaults().size)
		// A folder with no vault.ixrato cannot be registered.
		assertThrows(NoSuchCloudFileException::class.java) { register(account, "/plain") }

		// Run again before the first run's result arrives, only the later run answers.
		val queued = mutableListOf<Runnable>()
		val useCase = RegisterExistingVaultUseCase({ queued.add(it) }, PostExecutionThread { Schedulers.trampoline() }, repository, component.vaultRepository())
		val answers = mutableListOf<Vault>()
		val handler = object : ResultHandler<Vault> {
			override fun onSuccess(result: Vault) { answers += result }
			// Any error fails the test at once.
			override fun onError(e: Throwable) = throw AssertionError(e)
			override fun onFinished() {}
		}
		val safe = repository.resolve(component.cloudRepository().store(account), "/safe")
		useCase.withFolder(safe).run(handler)
		useCase.withFolder(safe).run(handler)
		// Both queued runs execute only now, after the second run has replaced the first.
		queued.toList().forEach(Runnable::run)
		// The single answer is the vault registered earlier, not a new one.
		assertEquals(listOf(vault.id), answers.map { it.id })
	}
}
