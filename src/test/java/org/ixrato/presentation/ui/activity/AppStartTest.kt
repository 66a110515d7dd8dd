package org.ixrato.presentation.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.ui.layout.CalombaBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher, its tab bar, and the screens behind the tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

	private val component = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()

	@Test
	fun launcherShowsTheVaultListAndEachTabOpensItsScreen() {
		val drive = component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build())
		component.vaultRepository().store(Vault.aVault().thatIsNew().withName("Taxes").withPath("/Taxes").withCloud(drive).build())
		val launcher = Robolectric.buildActivity(VaultListActivity::class.java).setup().get()
		val list = launcher.findViewById<View>(R.id.fragment_container)!!
		waitUntil { texts(list).contains("Taxes") }
		assertTrue(texts(list).containsAll(listOf("/Taxes", "Calomba Drive", "Locked", "Unlock")))
		assertFalse(list.findViewById<View>(R.id.rl_creation_hint)!!.isShown)

		val destinations = mapOf(
			R.id.calomba_tab_drive to CalombaDriveActivity::class.java,
			R.id.calomba_tab_connections to CloudSettingsActivity::class.java,
			R.id.calomba_tab_settings to SettingsActivity::class.java,
			R.id.calomba_tab_vaults to VaultListActivity::class.java,
		)
		var current: BaseActivity<*> = launcher
		for ((tab, screen) in destinations) {
			current.findViewById<CalombaBottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
			val started = shadowOf(current).nextStartedActivity
			assertEquals(screen.name, started.component!!.className)
			current = Robolectric.buildActivity(screen, started).setup().get()
			assertEquals(tab, current.findViewById<CalombaBottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
		}
	}

	@Test
	fun driveAndConnectionsTabsShowTheStoredDriveAccounts() {
		for (username in listOf("ann", "bob")) {
			component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername(username).withPassword("secret").build())
		}
		component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl("https://dav.example/").withUsername("carl").withPassword("secret").build())

		val drive = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		waitUntil { drive.binding.driveAccounts.childCount == 2 }
		assertEquals(listOf("ann", "bob"), (0..1).map { drive.binding.driveAccounts.getChildAt(it).findViewById<TextView>(R.id.drive_account).text.toString() })

		val connections = Robolectric.buildActivity(CloudSettingsActivity::class.java).setup().get()
		val detail = connections.findViewById<TextView>(R.id.calomba_connection_detail)!!
		waitUntil { detail.text.isNotEmpty() }
		assertEquals("2 Drive accounts connected", detail.text.toString())
		// The other connection is listed below the card; the chooser lists the other kinds of cloud.
		assertTrue(texts(connections.findViewById(R.id.fragment_container)!!).contains("https://dav.example/"))
		connections.findViewById<View>(R.id.calomba_other_providers)!!.performClick()
		val chooser = Robolectric.buildActivity(ChooseCloudServiceActivity::class.java, shadowOf(connections).nextStartedActivity).setup().get()
		val list = chooser.findViewById<RecyclerView>(R.id.rv_choose_cloud_service)!!
		assertEquals(listOf("WebDAV"), texts(list))
		list.getChildAt(0).performClick()
		assertEquals(WebDavAddOrChangeActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
	}

	private fun waitUntil(condition: () -> Boolean) {
		val deadline = System.currentTimeMillis() + 10_000
		while (!condition()) {
			check(System.currentTimeMillis() < deadline) { "timed out" }
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idle()
		}
	}

	private fun texts(view: View): List<String> = when (view) {
		is TextView -> listOf(view.text.toString())
		is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
		else -> emptyList()
	}
}
