/*
 * Checks what the dependency graph persists. Accounts go to CLOUD_ENTITY with the password
 * encrypted and are read back whole over a second connection. Vaults are listed in position order,
 * come back locked and are removed with their account. The network check follows Robolectric's
 * active network. The first test waits for a Room invalidation before it queries the table
 * directly, so the raw read cannot race the store.
 */
package org.ixrato.data.repository

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.room.InvalidationTracker
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.ixrato.data.cloud.crypto.CryptoVaults
import org.ixrato.data.db.IxratoDatabase
import org.ixrato.domain.CloudType
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.util.crypto.CredentialCryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Accounts and vaults as the app's graph stores them. */
@RunWith(RobolectricTestRunner::class)
class StoredCloudsTest {

	private val app = RuntimeEnvironment.getApplication() as IxratoApp
	private val component = app.awaitComponent()
	private val account = WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build()

	@Test
	fun accountsLiveInCloudEntityWithTheirPasswordEncrypted() {
		val changed = CountDownLatch(1)
		// The observer fires once CLOUD_ENTITY changes, which signals that the store has reached
		// the database.
		component.ixratoDatabase().invalidationTracker.addObserver(object : InvalidationTracker.Observer("CLOUD_ENTITY") {
			override fun onInvalidated(tables: Set<String>) = changed.countDown()
		})
		val stored = component.cloudRepository().store(account) as WebDavCloud
		assertTrue(changed.await(10, TimeUnit.SECONDS))
		component.ixratoDatabase().query("SELECT encryptedPassword FROM CLOUD_ENTITY", null).use { row ->
			assertTrue(row.moveToFirst())
			assertNotEquals("secret", row.getString(0))
			// The column never holds the plain password, yet CredentialCryptor turns it back into
			// the original.
			assertEquals("secret", CredentialCryptor.getInstance(app).decrypt(row.getString(0)))
		}
		// Another connection to the same file reads the account back whole.
		val reopened = CloudRepositoryImpl(app, IxratoDatabase.open(app), CryptoVaults(component.dispatchingCloudContentRepository()))
		assertEquals(listOf(stored), reopened.clouds(CloudType.WEBDAV))
		// Storing assigns an id and changes nothing else.
		assertEquals(WebDavCloud.aCopyOf(account).withId(stored.id()).build(), stored)

		val changedPassword = WebDavCloud.aCopyOf(stored).withPassword("new").build()
		// Storing an account that has an id updates that row instead of adding one.
		assertEquals(changedPassword, component.cloudRepository().store(changedPassword))
		assertEquals(listOf(changedPassword), reopened.allClouds())
	}

	@Test
	fun vaultsComeInPositionOrderLockedAndGoWithTheirAccount() {
		val cloud = component.cloudRepository().store(account)
		val vaults = component.vaultRepository()
		// Stored out of order and marked unlocked, to show that neither the insertion order nor
		// the unlocked flag is kept.
		val second = vaults.store(Vault.aVault().withName("b").withPath("/b").withCloud(cloud).withPosition(1).withUnlocked(true).build())
		val first = vaults.store(Vault.aVault().withName("a").withPath("/a").withCloud(cloud).withPosition(0).build())
		assertEquals(listOf("a", "b"), vaults.vaults().map { it.name })
		// Unlock state is not persisted, so every vault loads locked.
		assertFalse(vaults.vaults().any { it.isUnlocked })
		assertEquals(cloud, vaults.load(second.id).cloud)

		vaults.store(Vault.aCopyOf(first).withPosition(2).build())
		// Moving the first vault to position 2 puts it after the one at position 1.
		assertEquals(listOf("b", "a"), vaults.vaults().map { it.name })

		component.cloudRepository().delete(cloud)
		// Deleting the account takes its vaults with it.
		assertTrue(vaults.vaults().isEmpty())
	}

	@Test
	fun theNetworkCheckFollowsTheActiveNetwork() {
		val check = component.networkConnectionCheck()
		val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
		assertTrue(check.isPresent)
		// Robolectric's default active network is present but does not count as connected Wi-Fi.
		assertFalse(check.checkWifiOnAndConnected())
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
		assertTrue(check.checkWifiOnAndConnected())
		connectivity.setActiveNetworkInfo(null)
		// With no active network, the check reports nothing present.
		assertFalse(check.isPresent)
	}
}
