package org.ixrato.domain.usecases.vault

import java.io.File
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.NoSuchCloudFileException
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
		fun register(cloud: WebDavCloud, path: String) =
			RegisterExistingVault(repository, component.vaultRepository(), repository.resolve(component.cloudRepository().store(cloud), path)).execute()

		val account = WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build()
		val vault = register(account, "/safe")
		// The same Drive user stored again, with the URL's trailing slash.
		val again = register(WebDavCloud.aCopyOf(account).withUrl("${CalombaProtocol.DAV}/").build(), "/safe")
		assertEquals(vault.id, again.id)
		assertEquals(1, component.vaultRepository().vaults().size)
		assertThrows(NoSuchCloudFileException::class.java) { register(account, "/plain") }
	}
}
