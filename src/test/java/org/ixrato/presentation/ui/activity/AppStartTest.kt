/*
 * Starts the main screens with Robolectric against the app component's repositories. The first
 * test stores a Drive account and a locked vault, checks the launcher's vault row, then walks the
 * bottom navigation, building each started activity from its intent. The second test stores two
 * accounts on the CalombaProtocol.DAV URL and one other WebDAV connection, checks the Drive and
 * connections screens, then adds and changes a WebDAV connection through the chooser and form,
 * checking each result against cloudRepository.
 */
package org.ixrato.presentation.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.layout.CalombaBottomNavigationView
import org.ixrato.stubs.StandIn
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
		// The list fills in asynchronously, so the row texts are polled before they are checked.
		waitUntil { texts(list).contains("Taxes") }
		assertTrue(texts(list).containsAll(listOf("/Taxes", "Calomba Drive", "Locked", "Unlock")))
		// The creation hint stays hidden once a vault exists.
		assertFalse(list.findViewById<View>(R.id.rl_creation_hint)!!.isShown)

		// The map keeps insertion order, and ending on the vaults tab walks back to the list
		// screen.
		val destinations = mapOf(
			R.id.calomba_tab_drive to CalombaDriveActivity::class.java,
			R.id.calomba_tab_connections to CloudSettingsActivity::class.java,
			R.id.calomba_tab_settings to SettingsActivity::class.java,
			R.id.calomba_tab_vaults to VaultListActivity::class.java,
		)
		// Typed as BaseActivity so that every screen's navigation bar can be reached through it.
		var current: BaseActivity<*> = launcher
		for ((tab, screen) in destinations) {
			current.findViewById<CalombaBottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tab
			val started = shadowOf(current).nextStartedActivity
			assertEquals(screen.name, started.component!!.className)
			// Each screen is built from the intent the previous one started and must show its own
			// tab as selected.
			current = Robolectric.buildActivity(screen, started).setup().get()
			assertEquals(tab, current.findViewById<CalombaBottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
		}
	}

	@Test
	fun driveAndConnectionsTabsShowTheStoredDriveAccountsAndTheChooserAddsAWebDavConnection() {
		// dana and erin are registered on the server for the form's logins further down.
		val server = StandIn.start().apply { reset() }
		server.addAccount("dana", "right")
		server.addAccount("erin", "hers")
		for (username in listOf("ann", "bob")) {
			component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername(username).withPassword("secret").build())
		}
		component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl("https://dav.example/").withUsername("carl").withPassword("secret").build())

		val drive = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		// Only the two connections on the Drive URL are listed as Drive accounts, in the order
		// they were stored.
		waitUntil { drive.binding.driveAccounts.childCount == 2 }
		assertEquals(listOf("ann", "bob"), (0..1).map { drive.binding.driveAccounts.getChildAt(it).findViewById<TextView>(R.id.drive_account).text.toString() })

		val connectionsScreen = Robolectric.buildActivity(CloudSettingsActivity::class.java).setup()
		val connections = connectionsScreen.get()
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
		val form = Robolectric.buildActivity(WebDavAddOrChangeActivity::class.java, shadowOf(chooser).nextStartedActivity).setup().get()
		assertEquals("WebDAV", form.supportActionBar!!.title)
		val (url, username, password) = listOf(R.id.webdav_url, R.id.webdav_username, R.id.webdav_password).map { form.findViewById<EditText>(it)!! }
		val connect = form.findViewById<View>(R.id.webdav_connect)!!
		username.setText("dana")
		password.setText("wrong")
		connect.performClick()
		assertEquals(form.getString(R.string.error_empty_url), url.error.toString())
		url.setText("https://webdav.example.test/dav")
		connect.performClick()
		// A wrong password comes back asynchronously as an error on the password field, and
		// nothing is stored, so three clouds remain.
		waitUntil { password.error != null }
		assertEquals(form.getString(R.string.error_authentication), password.error.toString())
		assertEquals(3, component.cloudRepository().allClouds().size)
		password.setText("right")
		connect.performClick()
		waitUntil { form.isFinishing }
		// The form finishes with the stored connection in its result, equal to the one in the
		// repository.
		val added = IntentCompat.getSerializableExtra(shadowOf(form).resultIntent, "selectedCloudConnection", WebDavCloud::class.java)!!
		assertEquals(added, component.cloudRepository().allClouds().single { it.id() == added.id() })
		// Pausing and resuming reloads the list of other connections, which now holds two rows.
		connectionsScreen.pause().resume()
		val rows = connections.findViewById<RecyclerView>(R.id.rv_cloud_settings)!!
		waitUntil { rows.adapter!!.itemCount == 2 }
		// Scrolling binds the second row so that its texts can be read.
		rows.scrollToPosition(1)
		waitUntil { texts(rows).containsAll(listOf("https://webdav.example.test/dav", "dana")) }
		// A WebDAV connection at another URL leaves the Drive count unchanged.
		assertEquals("2 Drive accounts connected", detail.text.toString())

		// Changing the connection: the form starts filled, and the same stored connection takes the new login.
		val change = Intent(form, WebDavAddOrChangeActivity::class.java).putExtra("webDavCloud", CloudModelMapper().toModel(added))
		val changeForm = Robolectric.buildActivity(WebDavAddOrChangeActivity::class.java, change).setup().get()
		assertEquals(listOf("https://webdav.example.test/dav", "dana", "right"), listOf(url, username, password).map { changeForm.findViewById<EditText>(it.id)!!.text.toString() })
		changeForm.findViewById<EditText>(R.id.webdav_username)!!.setText("erin")
		changeForm.findViewById<EditText>(R.id.webdav_password)!!.setText("hers")
		changeForm.findViewById<View>(R.id.webdav_connect)!!.performClick()
		waitUntil { changeForm.isFinishing }
		// The change keeps the connection's id and replaces its username, and no cloud is added:
		// four is the three stored at the start plus the one added above.
		assertEquals("erin", (component.cloudRepository().allClouds().single { it.id() == added.id() } as WebDavCloud).username())
		assertEquals(4, component.cloudRepository().allClouds().size)
	}

	private fun waitUntil(condition: () -> Boolean) {
		// Each round sleeps 10 ms and then runs the main looper, for up to 10 seconds in total.
		val deadline = System.currentTimeMillis() + 10_000
		while (!condition()) {
			check(System.currentTimeMillis() < deadline) { "timed out" }
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idle()
		}
	}

	/**
	 * Collects TextView texts depth first, so buttons and edit fields are included.
	 */
	private fun texts(view: View): List<String> = when (view) {
		is TextView -> listOf(view.text.toString())
		is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
		else -> emptyList()
	}
}
