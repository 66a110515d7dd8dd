/*
 * Checks behaviour shared across screens with Robolectric. Every listed activity starts with the
 * secure-screen and obscured-touch settings applied, and a result requested before recreation
 * reaches the recreated Drive tab. It also checks how CalombaDrivePresenter's showError turns
 * exceptions into a toast or a new sign-in. A ContextHolder backed by the application lets the
 * Intents builders work outside any screen, and a stored Drive account, ann, is the cloud those
 * intents and errors refer to.
 */
package org.ixrato.presentation.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import androidx.preference.PreferenceManager
import android.widget.TextView
import org.ixrato.data.cloud.webdav.RootWebDavFolder
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.VaultProtectedException
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.intent.UnlockVaultIntent
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.model.WebDavCloudModel
import org.ixrato.presentation.presenter.ContextHolder
import org.ixrato.util.SharedPreferencesHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Every screen of the activity component with the screen settings, state across recreation, and how errors reach the user. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

	private val app = RuntimeEnvironment.getApplication() as IxratoApp
	private val contextHolder = object : ContextHolder {
		override fun context() = app
	}
	private val drive = app.awaitComponent().cloudRepository()
		.store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build()) as WebDavCloud

	@Test
	fun everyActivityOfTheComponentOpens() {
		// Screens that need arguments get built intents: a browse of the Drive root, and unlocking
		// the vault safe on the Drive.
		val folder = Intents.browseFilesIntent().withFolder(CloudFolderModel(RootWebDavFolder(drive))).build(contextHolder)
		val vault = VaultModel(Vault.aVault().withId(1L).withName("safe").withPath("/safe").withCloud(drive).build())
		val unlock = Intents.unlockVaultIntent().withVaultModel(vault).withVaultAction(UnlockVaultIntent.VaultAction.UNLOCK).build(contextHolder)
		val screens = listOf(
			AuthenticateBoxActivity::class.java, AuthenticateCloudActivity::class.java, AuthenticatePCloudActivity::class.java,
			AutoUploadChooseVaultActivity::class.java, AutoUploadRefreshTokenActivity::class.java, BiometricAuthSettingsActivity::class.java,
			BrowseFilesActivity::class.java, CalombaDriveActivity::class.java, ChooseCloudServiceActivity::class.java,
			CloudConnectionListActivity::class.java, CloudSettingsActivity::class.java, CreateVaultActivity::class.java,
			IxratoVariantsActivity::class.java, ImagePreviewActivity::class.java, LicenseCheckActivity::class.java, LicensesActivity::class.java,
			S3AddOrChangeActivity::class.java, SetPasswordActivity::class.java, SettingsActivity::class.java, SharedFilesActivity::class.java,
			TextEditorActivity::class.java, UnlockVaultActivity::class.java, VaultListActivity::class.java,
			WebDavAddOrChangeActivity::class.java, WelcomeActivity::class.java,
		)
		// commit writes the settings synchronously, so both are in place before the first screen
		// starts.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
			.putBoolean(SharedPreferencesHandler.SECURE_SCREEN, true).putBoolean(SharedPreferencesHandler.DISABLE_APP_WHEN_OBSCURED, true).commit()
		for (screen in screens) {
			// Only the three screens that read extras get a built intent; the rest start from a
			// plain intent.
			val intent = when (screen) {
				BrowseFilesActivity::class.java -> folder
				UnlockVaultActivity::class.java -> unlock
				AuthenticateCloudActivity::class.java -> Intents.authenticateCloudIntent().withCloud(WebDavCloudModel(drive)).build(contextHolder)
				else -> Intent(app, screen)
			}
			val activity = Robolectric.buildActivity(screen, intent).setup().get()
			// Each assertion carries the screen's simple name, so a failure names the screen.
			assertFalse(screen.simpleName, activity.isFinishing)
			assertTrue(screen.simpleName, activity.binding.root.isAttachedToWindow)
			// The screen settings apply to every screen.
			assertTrue(screen.simpleName, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
			assertTrue(screen.simpleName, activity.binding.root.filterTouchesWhenObscured)
		}
	}

	@Test
	fun aResultRequestedBeforeRecreationReachesTheRecreatedScreen() {
		val controller = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup()
		controller.get().binding.calombaContinue.performClick()
		val signIn = shadowOf(controller.get()).nextStartedActivityForResult
		assertEquals(WebDavAddOrChangeActivity::class.java.name, signIn.intent.component!!.className)
		// The sign-in intent carries calombaDrive as true, marking a sign-in started from the
		// Drive tab.
		assertEquals(true, signIn.intent.getSerializableExtra("calombaDrive"))

		controller.recreate()
		val recreated = controller.get()
		shadowOf(recreated).callOnActivityResult(signIn.requestCode, Activity.RESULT_OK, Intent().putExtra("selectedCloudConnection", drive))

		// The Drive screen's callback ran in the new presenter: the account is opened.
		val browse = shadowOf(recreated).nextStartedActivity
		assertEquals(BrowseFilesActivity::class.java.name, browse.component!!.className)
		// The browse intent points at the root of the account returned in selectedCloudConnection.
		assertEquals(CloudFolderModel(RootWebDavFolder(drive)), browse.getSerializableExtra("folder"))
	}

	@Test
	fun errorsReachTheUserAndARefusedDriveAccountSignsInAgain() {
		val activity = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		// A VaultProtectedException becomes a toast naming its path.
		activity.calombaDrivePresenter.showError(VaultProtectedException("/docs/safe", false))
		assertEquals(app.getString(R.string.error_vault_protected, "/docs/safe"), ShadowToast.getTextOfLatestToast())

		// An AuthenticationException for the stored account, even wrapped in another exception,
		// starts AuthenticateCloudActivity for that account.
		activity.calombaDrivePresenter.showError(RuntimeException(AuthenticationException(drive)))
		val signIn = shadowOf(activity).nextStartedActivity
		assertEquals(AuthenticateCloudActivity::class.java.name, signIn.component!!.className)
		assertEquals("ann", (signIn.getSerializableExtra("cloud") as CloudModel).username())

		// bob is never stored, so his authentication error only shows the general authentication
		// toast.
		val other = WebDavCloud.aWebDavCloud().withUrl("https://dav.example/").withUsername("bob").build()
		activity.calombaDrivePresenter.showError(AuthenticationException(other))
		assertEquals(app.getString(R.string.error_authentication), ShadowToast.getTextOfLatestToast())
		// Idling the looper runs whatever the errors posted before the test ends.
		shadowOf(Looper.getMainLooper()).idle()
	}
}
