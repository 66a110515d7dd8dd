package org.ixrato.presentation.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import org.ixrato.data.cloud.crypto.CryptoCloud
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.model.CloudFolderModel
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
import org.robolectric.shadows.ShadowDialog

/** Vaults from the vault list: create on a stored account, unlock, browse, lock; against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class VaultsInAppTest {

	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
	}
	private val component = (RuntimeEnvironment.getApplication() as IxratoApp).awaitComponent()

	init {
		component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build())
	}

	@Test
	fun aVaultCreatedOnAStoredAccountIsListedLockedUnlocksWithItsPasswordAndLocksAgain() {
		val controller = Robolectric.buildActivity(VaultListActivity::class.java).setup()
		val list = controller.get()
		list.findViewById<View>(R.id.calomba_add_vault)!!.performClick()
		chooseItem(0)
		answer(list) { chooseItem(0) }
		answer(list) { type("safe") }
		answer(list) { type("horse battery", "horse battery") }
		waitUntil { texts(list.binding.root).contains("safe") }
		assertTrue(texts(list.binding.root).containsAll(listOf("/safe", "Calomba Drive", "Locked", "Unlock")))
		assertTrue(server.root("ann").resolve("safe/vault.ixrato").isFile)

		list.findViewById<ViewGroup>(R.id.rv_vaults)!!.getChildAt(0).performClick()
		answer(list) {
			type("horse batter")
			waitUntil { fields().single().error != null }
			assertEquals("Wrong password", fields().single().error.toString())
			type("horse battery")
		}
		val browse = waitFor { shadowOf(list).nextStartedActivity?.takeIf { it.component!!.className == BrowseFilesActivity::class.java.name } }
		val root = IntentCompat.getSerializableExtra(browse, "folder", CloudFolderModel::class.java)!!
		assertEquals(listOf("safe", ""), listOf(browse.getStringExtra("title"), root.path))
		assertTrue(root.toCloudNode().cloud is CryptoCloud)

		controller.pause().resume()
		waitUntil { texts(list.binding.root).contains("Unlocked") }
		list.findViewById<View>(R.id.vault_action)!!.performClick()
		waitUntil { texts(list.binding.root).contains("Locked") }
		assertTrue(component.vaultRepository().vaults().none { it.isUnlocked })
	}

	/** Builds the screen [from] started for a result, lets [act] answer its dialog and hands the result back. */
	private fun answer(from: Activity, act: () -> Unit) {
		val request = waitFor { shadowOf(from).nextStartedActivityForResult }
		@Suppress("UNCHECKED_CAST")
		val screen = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
		waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
		act()
		waitUntil { screen.isFinishing }
		shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
	}

	private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

	private fun fields(): List<EditText> = (dialog().findViewById<ViewGroup>(R.id.custom)?.let { all(it) } ?: emptyList()).filterIsInstance<EditText>()

	private fun type(vararg texts: String) {
		fields().zip(texts).forEach { (field, text) -> field.setText(text) }
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
	}

	private fun chooseItem(position: Int) {
		waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialog().listView.adapter != null }
		dialog().listView.performItemClick(null, position, 0)
	}

	private fun <T> waitFor(value: () -> T?): T {
		var result: T? = null
		waitUntil { value().also { result = it } != null }
		return result!!
	}

	private fun waitUntil(condition: () -> Boolean) {
		val deadline = System.currentTimeMillis() + 20_000
		while (!condition()) {
			check(System.currentTimeMillis() < deadline) { "timed out" }
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idle()
		}
	}

	private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

	private fun texts(view: View) = all(view).filterIsInstance<TextView>().map { it.text.toString() }
}
