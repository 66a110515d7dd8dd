package org.ixrato.presentation.ui.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.usecases.cloud.DataSource
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.docprovider.VaultDocumentsProvider
import org.ixrato.presentation.presenter.uploadFilesResultHandler
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
	private val repository = component.dispatchingCloudContentRepository()
	private val resolver = RuntimeEnvironment.getApplication().contentResolver
	private val drive = component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build())

	init {
		Robolectric.buildContentProvider(VaultDocumentsProvider::class.java).create()
	}

	@Test
	fun aVaultCreatedOnAStoredAccountIsListedLockedUnlocksWithItsPasswordAndLocksAgain() {
		val controller = Robolectric.buildActivity(VaultListActivity::class.java).setup()
		val list = controller.get()
		list.findViewById<View>(R.id.calomba_add_vault)!!.performClick()
		chooseItem(0)
		answer(list, CloudConnectionListActivity::class.java) { chooseItem(0) }
		answer(list, CreateVaultActivity::class.java) { type("safe") }
		answer(list, SetPasswordActivity::class.java) { type("horse battery", "horse battery") }
		waitUntil { texts(list.binding.root).contains("safe") }
		assertTrue(texts(list.binding.root).containsAll(listOf("/safe", "Calomba Drive", "Locked", "Unlock")))
		assertTrue(server.root("ann").resolve("safe/vault.ixrato").isFile)

		list.findViewById<ViewGroup>(R.id.rv_vaults)!!.getChildAt(0).performClick()
		answer(list, UnlockVaultActivity::class.java) {
			type("horse batter")
			waitUntil { fields().single().error != null }
			assertEquals("Wrong password", fields().single().error.toString())
			type("horse battery")
		}
		val browse = Robolectric.buildActivity(BrowseFilesActivity::class.java, browsed(list)).setup().get()
		assertEquals("safe", browse.supportActionBar!!.title)
		write(browse.folder.toCloudNode(), "plan.txt", "meet at noon")
		browse.browseFilesPresenter.loadFolder()
		waitUntil { rows(browse).map { it.name } == listOf("plan.txt") }

		browse.onNodeClicked(rows(browse).single())
		val viewer = waitFor { shadowOf(browse).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
		assertEquals("text/plain", viewer.type)
		assertEquals("meet at noon", resolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes()) })
		assertThrows(UnsupportedOperationException::class.java) { resolver.openOutputStream(viewer.data!!) }

		controller.pause().resume()
		waitUntil { texts(list.binding.root).contains("Unlocked") }
		list.findViewById<View>(R.id.vault_action)!!.performClick()
		waitUntil { texts(list.binding.root).contains("Locked") }
		assertTrue(component.vaultRepository().vaults().none { it.isUnlocked })
	}

	@Test
	fun aDriveFolderHoldingAVaultIsRegisteredOnceUnlockedAndShownDecrypted() {
		val clouds = component.cloudRepository()
		val folder = repository.create(repository.folder(repository.root(drive), "safe"))
		clouds.create(folder, "pw")
		val made = clouds.unlock(clouds.prepareUnlock(component.vaultRepository().store(Vault.aVault().thatIsNew().withNamePathAndCloudFrom(folder).build())), "pw")
		write(repository.root(clouds.decryptedViewOf(made)), "plan.txt", "meet at noon")
		component.vaultRepository().delete(clouds.lock(made))

		val tab = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		waitUntil { tab.binding.driveAccounts.childCount == 1 }
		tab.binding.driveAccounts.getChildAt(0).findViewById<View>(R.id.drive_open)!!.performClick()
		val explorer = Robolectric.buildActivity(BrowseFilesActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
		waitUntil { rows(explorer).map { it.name } == listOf("safe") }
		explorer.onNodeClicked(rows(explorer).single())
		val openVault = explorer.findViewById<View>(R.id.drive_open_vault)!!
		waitUntil { openVault.isShown }
		openVault.performClick()
		answer(explorer, UnlockVaultActivity::class.java) { type("pw") }
		val vault = Robolectric.buildActivity(BrowseFilesActivity::class.java, browsed(explorer)).setup().get()
		waitUntil { rows(vault).map { it.name } == listOf("plan.txt") }
		assertEquals("safe", vault.supportActionBar!!.title)
		// An upload into the vault shows its file
		val plan = rows(vault).single().toCloudNode()
		uploadFilesResultHandler(vault.browseFilesPresenter, true).onSuccess(listOf(repository.file(plan.parent, "new.txt", 3L)))
		assertEquals(listOf("plan.txt", "new.txt"), rows(vault).map { it.name })

		openVault.performClick()
		browsed(explorer)
		assertEquals(listOf("safe" to true), component.vaultRepository().vaults().map { it.name to it.isUnlocked })
	}

	/** The screen [from] started last to browse a folder. */
	private fun browsed(from: Activity) = waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component!!.className == BrowseFilesActivity::class.java.name } }

	private fun rows(browse: BrowseFilesActivity) = (browse.supportFragmentManager.findFragmentById(R.id.fragment_container) as BrowseFilesFragment).cloudNodesAdapter.getItems()

	private fun write(folder: CloudFolder, name: String, text: String) {
		val data = text.toByteArray()
		repository.write(repository.file(folder, name, data.size.toLong()), object : DataSource {
			override fun size(context: Context) = data.size.toLong()
			override fun open(context: Context) = data.inputStream()
			override fun close() {}
		}, {}, false, data.size.toLong())
	}

	/** Builds the [screen] [from] started for a result, lets [act] answer its dialog and hands the result back. */
	private fun answer(from: Activity, screen: Class<out Activity>, act: () -> Unit) {
		val request = waitFor { shadowOf(from).nextStartedActivityForResult?.takeIf { it.intent.component!!.className == screen.name } }
		val started = Robolectric.buildActivity(screen, request.intent).setup().get()
		waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
		act()
		waitUntil { started.isFinishing }
		shadowOf(from).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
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
