/*
 * Drives BrowseFilesActivity through Robolectric against a StandIn server holding one account,
 * ann, whose files sit in a local folder that put and stored write and read directly. Each test
 * opens the account from the Drive tab with openDrive. It then acts through rows, settings sheets
 * and dialogs, and checks both the adapter's rows and the server's folder. Listing and server work
 * finish outside the test's own call, so every check goes through waitUntil, which polls while
 * draining the main looper. Helpers such as confirm act on the newest dialog, so each call must
 * come right after the action that opened that dialog.
 */
package org.ixrato.presentation.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.io.IOException
import org.ixrato.data.cloud.webdav.WebDavFile
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.FatalBackendException
import org.ixrato.domain.exception.NetworkConnectionException
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.FileProgressStateModel
import org.ixrato.presentation.presenter.GetCloudListResultHandler
import org.ixrato.presentation.presenter.refreshDriveFolderResultHandler
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment
import org.ixrato.stubs.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A stored Drive account browsed in BrowseFilesActivity, opened from the Drive tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BrowseFilesTest {

	/**
	 * Each test instance resets the server and adds ann again, so files and recorded requests from
	 * an earlier test are gone before the drive below is stored.
	 */
	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
	}
	private val app = RuntimeEnvironment.getApplication() as IxratoApp
	private val component = app.awaitComponent()
	/**
	 * The stored cloud points at CalombaProtocol.DAV with ann's credentials. openDrive therefore
	 * finds exactly one account row, and the offline files can be looked up by this cloud.
	 */
	private val drive = component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build()) as WebDavCloud

	init {
		// FileProvider keeps each authority's roots in a static cache, which would still name an earlier test's folders.
		(FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
	}

	/**
	 * Writes straight into the account's folder on the server, creating parent folders, so the
	 * file exists before the screen lists it; put("docs/a.txt", "a") makes both the folder docs
	 * and a.txt.
	 */
	private fun put(path: String, text: String) = File(server.root("ann"), path).apply { parentFile!!.mkdirs() }.writeText(text)

	/**
	 * Names the server-side copy without creating it; tests check exists or read it to see what
	 * the app changed on the server.
	 */
	private fun stored(path: String) = File(server.root("ann"), path)

	/**
	 * Opens the Drive tab and waits for its single account row, because the account list fills
	 * after setup and getChildAt(0) would be null before. It then clicks the row's open button and
	 * builds BrowseFilesActivity from the intent the tab started.
	 */
	private fun openDrive(): BrowseFilesActivity {
		val tab = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		waitUntil { tab.binding.driveAccounts.childCount == 1 }
		tab.binding.driveAccounts.getChildAt(0).findViewById<View>(R.id.drive_open).performClick()
		return Robolectric.buildActivity(BrowseFilesActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
	}

	/**
	 * Reads the adapter's items from the fragment in fragment_container, so it reflects the model
	 * even for rows not laid out on screen.
	 */
	private val BrowseFilesActivity.rows
		get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as BrowseFilesFragment).cloudNodesAdapter.getItems()

	/**
	 * Throws NoSuchElementException when no row has that name, so it is only used after listed has
	 * waited.
	 */
	private fun BrowseFilesActivity.row(name: String) = rows.first { it.name == name }

	/** Waits until the loaded list shows these rows. */
	private fun BrowseFilesActivity.listed(vararg names: String) = waitUntil {
		// Both sides are sorted, so order does not matter. The wait only ends once the swipe
		// refresh has stopped, so a matching remembered listing does not end it while a refresh is
		// still running. listed() with no names waits for an empty folder.
		rows.map { it.name }.sorted() == names.sorted() && !findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isRefreshing
	}

	/**
	 * Clicks need a bound view rather than the model, and the RecyclerView binds views some time
	 * after the adapter changes, hence the wait.
	 */
	private fun BrowseFilesActivity.rowView(name: String): View {
		val list = findViewById<RecyclerView>(R.id.recycler_view_layout)!!
		// A lambda, so that each call reads the current children instead of a list of views taken
		// once.
		val views = { (0 until list.childCount).map(list::getChildAt) }
		waitUntil { views().any { it.findViewById<TextView>(R.id.node_name).text == name } }
		return views().first { it.findViewById<TextView>(R.id.node_name).text == name }
	}

	/**
	 * Opens the row's settings sheet through node_settings, then clicks the action with the given
	 * id in that newest dialog.
	 */
	private fun BrowseFilesActivity.sheet(name: String, action: Int) {
		rowView(name).findViewById<View>(R.id.node_settings).performClick()
		ShadowDialog.getLatestDialog().findViewById<View>(action).performClick()
	}

	/**
	 * Acts on the newest AlertDialog. With text it first fills the dialog's edit field, as for a
	 * new folder or a rename; without text, as for delete, it only presses the positive button.
	 */
	private fun confirm(text: String? = null) {
		val dialog = ShadowDialog.getLatestDialog() as AlertDialog
		text?.let { dialog.findViewById<EditText>(android.R.id.edit)!!.setText(it) }
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
	}

	/**
	 * Opens the add-content menu and picks an entry by position; the tests use 0 to create a
	 * folder and 1 to upload a file.
	 */
	private fun BrowseFilesActivity.add(item: Int) {
		binding.driveAddContent.performClick()
		(ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
	}

	/**
	 * Browsing keeps the Drive tab selected in the bottom navigation. The header shows the account
	 * name ann and / at the root, and the folder's name and path inside it.
	 */
	@Test
	fun theAccountOpensFromTheDriveTabAndFoldersOpenUnderTheHeader() {
		put("docs/a.txt", "a")
		put("notes.txt", "hello")
		val browse = openDrive()
		browse.listed("docs", "notes.txt")
		assertEquals(R.id.calomba_tab_drive, browse.binding.calombaNavigation.bottomNavigation.selectedItemId)
		assertTrue(browse.binding.calombaNavigation.root.isShown)

		// Clicking a folder row opens it in the same activity, so the header changes from ann and
		// / to docs and /docs; driveUp goes back.
		browse.rowView("docs").performClick()
		browse.listed("a.txt")
		assertEquals("docs" to "/docs", browse.binding.driveHeader.driveFolderTitle.text.toString() to browse.binding.driveHeader.drivePath.text.toString())
		browse.binding.driveHeader.driveUp.performClick()
		browse.listed("docs", "notes.txt")
		assertEquals("ann" to "/", browse.binding.driveHeader.driveFolderTitle.text.toString() to browse.binding.driveHeader.drivePath.text.toString())
	}

	@Test
	fun withoutNetworkTheRememberedListingShows() {
		put("notes.txt", "hello")
		openDrive().listed("notes.txt")
		// Deleting the file on the server and clearing the active network means the second listing
		// can only come from what the first one remembered.
		stored("notes.txt").delete()
		shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
		// The request count is taken before reopening, so the assertion shows that the offline
		// opening sent no request.
		val requests = server.requests().size
		openDrive().listed("notes.txt")
		assertEquals(requests, server.requests().size)
	}

	@Test
	fun aTextFileOpensInAViewerAndAnMp3InThePlayer() {
		put("notes.txt", "hello")
		put("song.mp3", "ID3")
		val browse = openDrive()
		browse.listed("notes.txt", "song.mp3")
		// Clicking a file starts a download, so the row's progress reads DOWNLOAD until the viewer
		// is started; afterwards progress is null again.
		browse.rowView("notes.txt").performClick()
		assertEquals(FileProgressStateModel.DOWNLOAD, browse.row("notes.txt").progress.state())
		waitUntil { shadowOf(browse).peekNextStartedActivity() != null }
		val viewer = shadowOf(browse).nextStartedActivity
		// The viewer gets a content URI rather than a file path, and reading it through the
		// content resolver returns the file's text, hello.
		assertEquals(Intent.ACTION_VIEW to "content", viewer.action to viewer.data!!.scheme)
		assertEquals("hello", app.contentResolver.openInputStream(viewer.data!!)!!.use { it.reader().readText() })
		assertNull(browse.row("notes.txt").progress)

		// The mp3 goes to the app's own AudioPreviewActivity rather than to an outside viewer.
		browse.rowView("song.mp3").performClick()
		waitUntil { shadowOf(browse).peekNextStartedActivity() != null }
		assertEquals(AudioPreviewActivity::class.java.name, shadowOf(browse).nextStartedActivity.component!!.className)
	}

	@Test
	fun keepOfflineLeavesACopyTheOfflineFilesFind() {
		put("notes.txt", "hello")
		val browse = openDrive()
		browse.listed("notes.txt")
		// The offline action stores a copy that driveOfflineFiles finds by cloud and path
		// /notes.txt; afterwards the single row is marked keptOffline.
		browse.sheet("notes.txt", R.id.drive_offline_action)
		waitUntil { component.driveOfflineFiles().find(drive, "/notes.txt") != null }
		assertEquals("hello", component.driveOfflineFiles().find(drive, "/notes.txt")!!.copy.readText())
		waitUntil { browse.rows.single().let { it is CloudFileModel && it.keptOffline } }
	}

	@Test
	fun createUploadRenameMoveAndDeleteChangeTheServerAndTheList() {
		put("notes.txt", "hello")
		val browse = openDrive()
		browse.listed("notes.txt")
		// Creating docs is checked on the server first and then in the list.
		browse.add(0)
		confirm("docs")
		waitUntil { stored("docs").isDirectory }
		browse.listed("notes.txt", "docs")

		// Each upload writes new into a temp file, picks the upload entry, and answers the
		// picker's request with a content URI for that file, as a document picker would.
		val upload = { name: String ->
			val local = component.fileUtil().tempFile(name).apply { writeText("new") }
			browse.add(1)
			shadowOf(browse).receiveResult(shadowOf(browse).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(component.fileUtil().contentUriForFile(local, name)))
		}
		// Toasts are reset so that the count below covers only this upload.
		ShadowToast.reset()
		upload("up.txt")
		browse.listed("notes.txt", "docs", "up.txt")
		// Announced once, after the server stored it.
		assertEquals(1 to "up.txt uploaded", ShadowToast.shownToastCount() to ShadowToast.getTextOfLatestToast())
		assertEquals("new", stored("up.txt").readText())
		// Uploading the same name again is reported as already existing.
		upload("up.txt")
		waitUntil { ShadowToast.getTextOfLatestToast() == "up.txt already exists" }

		browse.sheet("notes.txt", R.id.rename_file)
		confirm("read.txt")
		waitUntil { stored("read.txt").exists() }
		browse.listed("read.txt", "docs", "up.txt")

		// Moving starts a second BrowseFilesActivity for choosing a location. The test opens docs
		// in it, presses choose_location_button and hands that screen's result back to the first
		// screen as the answer to its request.
		browse.sheet("read.txt", R.id.move_file)
		val choose = shadowOf(browse).nextStartedActivityForResult.intent
		val chooser = Robolectric.buildActivity(BrowseFilesActivity::class.java, choose).setup().get()
		chooser.listed("docs")
		chooser.rowView("docs").performClick()
		chooser.listed()
		chooser.findViewById<View>(R.id.choose_location_button).performClick()
		shadowOf(browse).receiveResult(choose, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
		waitUntil { stored("docs/read.txt").exists() }
		browse.listed("docs", "up.txt")

		// Deleting the folder docs also removes read.txt inside it, since the whole server
		// directory is gone.
		browse.sheet("docs", R.id.delete_file)
		confirm()
		waitUntil { !stored("docs").exists() }
		browse.listed("up.txt")

		// A folder that exists already is named in the message; an upload the server refuses is never announced.
		ShadowToast.reset()
		// A folder named like the existing file up.txt is refused with the already-exists message.
		browse.add(0)
		confirm("up.txt")
		waitUntil { ShadowToast.getTextOfLatestToast() == "up.txt already exists" }
		// The folder gone is created, opened, and then deleted on the server behind the screen, so
		// the next upload targets a parent that no longer exists.
		browse.add(0)
		confirm("gone")
		browse.listed("up.txt", "gone")
		browse.rowView("gone").performClick()
		browse.listed()
		stored("gone").delete()
		ShadowToast.reset()
		upload("late.txt")
		waitUntil { ShadowToast.getTextOfLatestToast() == "Parent folder does not exist" }
		assertFalse(ShadowToast.showedToast("late.txt uploaded"))
	}

	@Test
	fun aFolderHoldingAVaultAndItsVaultFileAreNeitherDeletedRenamedNorMoved() {
		// The folder safe holds the file vault.ixrato, which makes it a vault's folder for these
		// refusals.
		put("safe/vault.ixrato", "{}")
		val browse = openDrive()
		browse.listed("safe")
		// Every refusal uses the same message, naming /safe, even when the action is on
		// vault.ixrato itself.
		val refused = app.getString(R.string.error_vault_protected, "/safe")
		browse.sheet("safe", R.id.delete_file)
		confirm()
		waitUntil { ShadowToast.getTextOfLatestToast() == refused }
		ShadowToast.reset()
		browse.sheet("safe", R.id.rename_file)
		confirm("open")
		waitUntil { ShadowToast.getTextOfLatestToast() == refused }
		browse.listed("safe")
		// No progress is left on the row once both refusals are shown.
		assertNull(browse.row("safe").progress)

		// The root folder model is kept so it can be handed back later as the move target.
		val root = browse.folder
		browse.rowView("safe").performClick()
		browse.listed("vault.ixrato")
		ShadowToast.reset()
		browse.sheet("vault.ixrato", R.id.rename_file)
		confirm("vault.bak")
		waitUntil { ShadowToast.getTextOfLatestToast() == refused }
		ShadowToast.reset()
		browse.sheet("vault.ixrato", R.id.move_file)
		// The chooser screen is skipped: its result is given directly, with the root folder under
		// the folder extra.
		shadowOf(browse).receiveResult(shadowOf(browse).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().putExtra("folder", root))
		waitUntil { ShadowToast.getTextOfLatestToast() == refused }
		assertTrue(stored("safe/vault.ixrato").exists())
		// The server log holds no DELETE or MOVE request, so each refusal came before any request
		// was sent.
		assertTrue(server.requests().none { it.startsWith("DELETE") || it.startsWith("MOVE") })
	}

	@Test
	fun listingsForAFolderNoLongerShownAreNeitherShownNorRemembered() {
		put("docs/a.txt", "a")
		val browse = openDrive()
		browse.listed("docs")
		val docs = browse.row("docs") as CloudFolderModel
		val folder = docs.toCloudNode() as WebDavFolder
		// other is a made-up listing of docs holding only b.txt; it is fed to the result handlers
		// as if a late server answer had arrived.
		val other = listOf(WebDavFile(folder, "b.txt", 1L, null))
		// the prefetch remembers the folder's listing from the server first
		waitUntil { component.driveFolderCache().get(folder) != null }
		// These handlers run for docs while the screen shows the root. Neither the success nor the
		// error may change the rows, replace the cached a.txt listing or show a toast.
		refreshDriveFolderResultHandler(browse.browseFilesPresenter, docs, folder, component.driveFolderCache().revision).onSuccess(other)
		GetCloudListResultHandler(browse.browseFilesPresenter, docs).onSuccess(other)
		GetCloudListResultHandler(browse.browseFilesPresenter, docs).onError(FatalBackendException("gone"))
		// Idling the main looper runs any UI work the handlers posted before the checks.
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals(listOf("docs"), browse.rows.map { it.name })
		assertEquals(listOf("a.txt"), component.driveFolderCache().get(folder)!!.nodes.map { it.name })
		assertNull(ShadowToast.getLatestToast())
		// a change inside the folder drops its remembered listing
		browse.browseFilesPresenter.invalidateDriveCopy(other.single())
		assertNull(component.driveFolderCache().get(folder))
	}

	@Test
	fun aNetworkFailureOfTheRefreshShowsTheRememberedListingAndOtherFailuresAreReported() {
		put("notes.txt", "hello")
		val browse = openDrive()
		browse.listed("notes.txt")
		val root = browse.folder
		// Builds a fresh handler for the root each time with the cache's current revision, so each
		// onError acts as the refresh that is still current.
		val refresh = { refreshDriveFolderResultHandler(browse.browseFilesPresenter, root, root.toCloudNode() as WebDavFolder, component.driveFolderCache().revision) }
		// The list is cleared first, so the rows that return must come from the remembered listing
		// and not from the screen's earlier state.
		browse.browseFilesPresenter.clearCloudList()
		refresh().onError(NetworkConnectionException(IOException("down")))
		browse.listed("notes.txt")
		assertNull(ShadowToast.getLatestToast())

		// A failure that is not a network failure shows the exception's message and stops the
		// refresh indicator.
		refresh().onError(FatalBackendException("refused"))
		assertEquals("refused", ShadowToast.getTextOfLatestToast())
		assertFalse(browse.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isRefreshing)
	}

	/**
	 * Polls every 10 ms for up to 10 seconds, idling the main looper between checks so that posted
	 * results land. It fails with timed out instead of hanging, and returns at once when the
	 * condition already holds.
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
