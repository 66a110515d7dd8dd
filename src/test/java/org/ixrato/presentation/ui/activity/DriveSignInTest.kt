/*
 * Runs the sign-in screen WebDavAddOrChangeActivity through AppAuth against a StandIn server that
 * serves both the sign-in page and the Drive. signIn drives one full round: it tells the server
 * which user to sign in as, presses continue and follows the page's redirect with OkHttp. It then
 * hands the resulting AuthorizationResponse back to the screen as its activity result. The tests
 * check what that leaves behind: stored WebDavCloud accounts, CalombaDevices records, vaults and
 * the Drive folder cache. The init block gives the package manager a browser so that AppAuth has
 * an activity to start the sign-in page in.
 */
package org.ixrato.presentation.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.ixrato.data.cloud.webdav.RootWebDavFolder
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaDevices
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Drive sign-in from the Drive tab, signing in again, the disconnected-device notice and removing an account, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DriveSignInTest {

	/**
	 * Reset per instance, with no account added, because each test creates its account by signing
	 * in.
	 */
	private val server = StandIn.start().apply { reset() }
	private val app = RuntimeEnvironment.getApplication() as IxratoApp
	private val component = app.awaitComponent()
	/**
	 * A fresh sign-in intent, carrying the same calombaDrive flag that the Drive tab sets on its
	 * own sign-in.
	 */
	private val newSignIn = Intent(app, WebDavAddOrChangeActivity::class.java).putExtra("calombaDrive", true)

	init {
		// A browser for AppAuth to open the sign-in page in.
		val browser = ResolveInfo().apply {
			activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" }
			filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") }
		}
		// The resolve info answers browsable VIEW intents for http, and the installed package
		// below makes that browser present.
		shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), browser)
		shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.browser"; signatures = arrayOf(Signature("00")) })
	}

	/** Continue on the sign-in screen; the stand-in's sign-in page plays the browser, whose redirect comes back as AppAuth hands it. */
	private fun signIn(intent: Intent, user: String): WebDavAddOrChangeActivity {
		// The server answers the next sign-in as this user, so the same screen can be signed in as
		// ann or as bob.
		server.signInAs(user)
		// The toast count is taken before the round, so the wait below also ends when a failure
		// toast appears, not only when the screen finishes.
		val toasts = ShadowToast.shownToastCount()
		val screen = Robolectric.buildActivity(WebDavAddOrChangeActivity::class.java, intent).setup().get()
		screen.findViewById<View>(R.id.calomba_continue)!!.performClick()
		val started = shadowOf(screen).nextStartedActivityForResult
		// The request AppAuth built is read back from the started intent's extras so that the
		// response below is built for that same request.
		val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
		val page = IntentCompat.getParcelableExtra(started.intent, "authIntent", Intent::class.java)!!.data!!.toString()
		// Redirects are not followed, so the Location header of the sign-in page's first answer,
		// which carries the authorization result, can be read.
		val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
		val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
		// Returning the response as RESULT_OK plays AppAuth's handoff to the screen; the screen's
		// work after this is awaited below.
		shadowOf(screen).callOnActivityResult(started.requestCode, Activity.RESULT_OK, response.toIntent())
		waitUntil { screen.isFinishing || ShadowToast.shownToastCount() > toasts }
		return screen
	}

	/**
	 * Every stored cloud is cast to WebDavCloud, because these tests store only Drive accounts.
	 */
	private fun driveAccounts() = component.cloudRepository().allClouds().map { it as WebDavCloud }

	@Test
	fun signInFromTheDriveTabStoresAndOpensTheAccountAndASecondSignInUpdatesIt() {
		val drive = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		// Pressing continue on the Drive tab starts the sign-in screen for a result; that intent
		// is reused so the sign-in runs as started from the tab.
		drive.binding.calombaContinue.performClick()
		val request = shadowOf(drive).nextStartedActivityForResult
		val screen = signIn(request.intent, "ann@example.com")
		val stored = driveAccounts().single()
		assertEquals(listOf(CalombaProtocol.DAV, "ann@example.com"), listOf(stored.url(), stored.username()))
		assertNotNull(CalombaDevices.load(app, "ann@example.com"))
		// The password the exchange gave works at the Drive.
		component.dispatchingCloudContentRepository().run { list(root(stored)) }

		// Handing the sign-in screen's result back to the tab makes it list the account and open
		// BrowseFilesActivity on it.
		shadowOf(drive).callOnActivityResult(request.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
		assertEquals("ann@example.com", drive.binding.driveAccounts.getChildAt(0).findViewById<TextView>(R.id.drive_account)!!.text.toString())
		assertEquals(BrowseFilesActivity::class.java.name, shadowOf(drive).nextStartedActivity.component!!.className)

		// A second sign-in as the same user keeps the account's id but stores a new password, so
		// it updates the account instead of adding one.
		signIn(newSignIn, "ann@example.com")
		val updated = driveAccounts().single()
		assertEquals(stored.id(), updated.id())
		assertNotEquals(stored.password(), updated.password())
	}

	@Test
	fun aRefusedDriveAccountSignsInAgainOnlyAsItselfAndTheRefusedScreenListsWithTheNewPassword() {
		signIn(newSignIn, "ann@example.com")
		val ann = driveAccounts().single()
		// A vault on the account, unlocked, and its folder as its screen holds it, before Drive refuses the password.
		val clouds = component.cloudRepository()
		val storage = component.dispatchingCloudContentRepository()
		// Creates the folder safe on the Drive, makes a vault there with password pw, then stores
		// and unlocks it. The root of its decrypted view is kept for use after the password
		// changes.
		val safe = storage.create(storage.folder(storage.root(ann), "safe"))
		clouds.create(safe, "pw")
		val vaultRoot = storage.root(clouds.decryptedViewOf(clouds.unlock(clouds.prepareUnlock(component.vaultRepository().store(Vault.aVault().thatIsNew().withNamePathAndCloudFrom(safe).build())), "pw")))
		// After disconnect the server refuses ann's stored password.
		server.disconnect("ann@example.com")
		// Drains the activities started on the application so far, before the refusal is met.
		while (shadowOf(app).nextStartedActivity != null) continue
		File(server.root("ann@example.com"), "docs/a.txt").apply { parentFile!!.mkdirs() }.writeText("a")
		val drive = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		waitUntil { drive.binding.driveAccounts.childCount == 1 }
		drive.binding.driveAccounts.getChildAt(0).findViewById<View>(R.id.drive_open).performClick()
		val browse = Robolectric.buildActivity(BrowseFilesActivity::class.java, shadowOf(drive).nextStartedActivity).setup()
		// Listing with the refused password makes the browse screen start
		// AuthenticateCloudActivity.
		waitUntil { shadowOf(browse.get()).peekNextStartedActivity() != null }
		val authenticate = Robolectric.buildActivity(AuthenticateCloudActivity::class.java, shadowOf(browse.get()).nextStartedActivity).setup()
		val again = shadowOf(authenticate.get()).nextStartedActivityForResult
		// The sign-in that AuthenticateCloudActivity starts is bound to ann through
		// expectedCalombaAccount.
		assertEquals("ann@example.com", again.intent.getStringExtra("expectedCalombaAccount"))
		authenticate.recreate()
		// No second sign-in: what is left is the start of this screen, before the first.
		assertEquals(-1, shadowOf(authenticate.get()).nextStartedActivityForResult.requestCode)

		// Signing in as bob on that bound intent fails: the screen stays open with the failure
		// toast, ann remains the only account, and no device is stored for bob.
		val screen = signIn(again.intent, "bob@example.com")
		assertFalse(screen.isFinishing)
		assertEquals(app.getString(R.string.calomba_sign_in_failed), ShadowToast.getTextOfLatestToast())
		assertEquals(listOf(ann), driveAccounts())
		assertNull(CalombaDevices.load(app, "bob@example.com"))

		// Continuing and then cancelling shows the separate cancelled message.
		screen.findViewById<View>(R.id.calomba_continue)!!.performClick()
		shadowOf(screen).callOnActivityResult(shadowOf(screen).nextStartedActivityForResult.requestCode, Activity.RESULT_CANCELED, null)
		assertEquals(app.getString(R.string.calomba_sign_in_cancelled), ShadowToast.getTextOfLatestToast())

		// Signed in again as ann: the screen that met the refusal lists with the new password, and opens a folder.
		val signedIn = signIn(again.intent, "ann@example.com")
		// Passing ann's successful result to AuthenticateCloudActivity finishes it; pausing and
		// resuming the browse screen makes it list again, now with the new password.
		shadowOf(authenticate.get()).callOnActivityResult(again.requestCode, shadowOf(signedIn).resultCode, shadowOf(signedIn).resultIntent)
		assertTrue(authenticate.get().isFinishing)
		browse.pause().resume()
		val rows = { (browse.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as BrowseFilesFragment).cloudNodesAdapter.getItems() }
		waitUntil { rows().map { it.name } == listOf("docs", "safe") }
		// rows().first() is docs, because the list was just checked to be docs followed by safe.
		browse.get().onNodeClicked(rows().first())
		waitUntil { rows().map { it.name } == listOf("a.txt") }
		// The vault, still unlocked, takes a new folder and lists it with the new password too.
		storage.create(storage.folder(vaultRoot, "notes"))
		assertEquals(listOf("notes"), storage.list(vaultRoot).map { it.name })
	}

	@Test
	fun aDeviceDisconnectedInDriveIsToldOnceOnTheDriveScreen() {
		signIn(newSignIn, "ann@example.com")
		server.disconnect("ann@example.com")
		// Reporting the devices as seen two days ahead, 2 times 86,400,000 ms, makes ann's device
		// count as disconnected.
		CalombaDevices.reportSeen(app, System.currentTimeMillis() + 2 * 86_400_000L)
		assertEquals(listOf("ann@example.com"), CalombaDevices.disconnectedAccounts(app))

		// Opening the Drive tab shows a notice whose message names the account.
		val drive = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup()
		val notice = ShadowDialog.getLatestDialog() as AlertDialog
		assertTrue(notice.findViewById<TextView>(android.R.id.message)!!.text.contains("ann@example.com"))
		notice.dismiss()
		// After the notice is dismissed, a pause and resume raises no new dialog, since the latest
		// dialog is still that same notice.
		drive.pause().resume()
		assertSame(notice, ShadowDialog.getLatestDialog())
	}

	@Test
	fun removingAnAccountRevokesItsDeviceAndRemovesItsVaultsAndCaches() {
		signIn(newSignIn, "ann@example.com")
		server.keepCredentialOnRevoke("ann@example.com")
		val ann = driveAccounts().single()
		// A vault on the account and an empty cached root listing are set up so that the removal
		// can be seen to clear both.
		component.vaultRepository().store(Vault.aVault().thatIsNew().withName("Taxes").withPath("/Taxes").withCloud(ann).build())
		component.driveFolderCache().remember(RootWebDavFolder(ann), emptyList())

		val screen = Robolectric.buildActivity(CloudConnectionListActivity::class.java).setup().get()
		val list = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.view as RecyclerView
		waitUntil { list.childCount == 1 }
		// In the connection list, the row's drive_open button starts the removal behind a
		// confirmation dialog.
		list.getChildAt(0).findViewById<View>(R.id.drive_open)!!.performClick()
		val confirm = ShadowDialog.getLatestDialog() as AlertDialog
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		// Waits until a dialog other than the confirmation is the latest and the row is gone.
		waitUntil { ShadowDialog.getLatestDialog() !== confirm && list.childCount == 0 }

		assertTrue(server.revoked("ann@example.com"))
		// The dialog shown after removal mentions a quoted Vault device name.
		assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.contains("\"Vault device "))
		assertTrue(driveAccounts().isEmpty() && component.vaultRepository().vaults().isEmpty())
		assertNull(component.driveFolderCache().get(RootWebDavFolder(ann)))
		assertNull(CalombaDevices.load(app, "ann@example.com"))
	}

	/**
	 * Polls every 10 ms for up to 10 seconds, idling the main looper between checks, and fails
	 * with timed out when the deadline passes.
	 */
	private fun waitUntil(condition: () -> Boolean) {
		val deadline = System.currentTimeMillis() + 10_000
		while (!condition()) {
			check(System.currentTimeMillis() < deadline) { "timed out" }
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idle()
		}
	}
}
