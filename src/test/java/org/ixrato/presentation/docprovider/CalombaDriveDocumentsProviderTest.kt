/*
 * Drives CalombaDriveDocumentsProvider through the ContentResolver as Android Files would. StandIn
 * holds a docs folder with two files and a Taxes folder holding a vault. Roots, listings, MIME
 * types and reads are checked, along with offline serving from the cache and from kept copies,
 * refusals for vault folders and writes, and document ids that name one version of a file. The
 * last test drives CalombaDriveActivity: it hands the account's root to the system picker, offers
 * to keep a picked file offline, and afterwards opens a kept file straight in a viewer. The
 * helpers poll with waitUntil because the provider and screen answer from background work.
 */
package org.ixrato.presentation.docprovider

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import java.io.File
import java.io.FileNotFoundException
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.ui.activity.CalombaDriveActivity
import org.ixrato.util.SharedPreferencesHandler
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

/** Drive in Android Files: the documents provider against the stand-in, and the Drive screen's picker path. */
@RunWith(RobolectricTestRunner::class)
class CalombaDriveDocumentsProviderTest {

	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
		File(root("ann"), "docs").mkdir()
		File(root("ann"), "docs/report.pdf").writeText("quarterly report")
		File(root("ann"), "docs/notes.txt").writeText("notes")
		File(root("ann"), "Taxes").mkdir()
		File(root("ann"), "Taxes/vault.ixrato").writeText("{}")
	}
	private val app = RuntimeEnvironment.getApplication() as IxratoApp
	/**
	 * The graph is swapped in before the provider is built, so the provider uses this test's
	 * database and StandIn.
	 */
	private val component = app.awaitComponent().also(::useThisApplicationsGraph)
	private val account = component.cloudRepository()
		.store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build()) as WebDavCloud
	private val resolver = app.contentResolver

	init {
		// Registers the provider under its authority, so the resolver's queries reach it.
		Robolectric.buildContentProvider(CalombaDriveDocumentsProvider::class.java).create()
	}

	/**
	 * Helpers.kt keeps the graph of the process's first application; Robolectric starts a new application
	 * for each test, so the provider is pointed at this one.
	 */
	private fun useThisApplicationsGraph(graph: Any) {
		// The delegate is a static field of the file class, so it is read with a null receiver.
		val lazy = Class.forName("org.ixrato.presentation.docprovider.HelpersKt").getDeclaredField("appComponent\$delegate")
			.apply { isAccessible = true }.get(null)
		lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, graph)
	}

	private fun rows(uri: Uri): List<Map<String, String?>> =
		resolver.query(uri, null, null as Bundle?, null)!!.use { cursor: Cursor ->
			List(cursor.count) { row ->
				cursor.moveToPosition(row)
				// Every column is read as a string, including nulls, keyed by column name.
				cursor.columnNames.associateWith { cursor.getString(cursor.getColumnIndexOrThrow(it)) }
			}
		}

	private fun rootId() = rows(DocumentsContract.buildRootsUri(CalombaDriveDocumentsProvider.AUTHORITY)).single()[DocumentsContract.Root.COLUMN_DOCUMENT_ID]!!

	/** The children of [id] by name, each with its document id. */
	private fun children(id: String) =
		rows(childrenUri(id)).associate { it[Document.COLUMN_DISPLAY_NAME]!! to it[Document.COLUMN_DOCUMENT_ID]!! }

	private fun childrenUri(id: String) = DocumentsContract.buildChildDocumentsUri(CalombaDriveDocumentsProvider.AUTHORITY, id)

	/** DocumentsProvider answers a refused query with no cursor. */
	private fun listingRefused(id: String) = resolver.query(childrenUri(id), null, null as Bundle?, null) == null

	private fun uri(id: String) = DocumentsContract.buildDocumentUri(CalombaDriveDocumentsProvider.AUTHORITY, id)

	private fun read(id: String) = resolver.openInputStream(uri(id))!!.use { String(it.readBytes()) }

	/**
	 * Walks from the root to docs and then to the report by display name, since ids are only known
	 * from listings.
	 */
	private fun reportId() = children(children(rootId()).getValue("docs")).getValue("report.pdf")

	/**
	 * A null active network makes the provider treat the device as offline.
	 */
	private fun goOffline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

	@Test
	fun androidFilesListsTheAccountItsFoldersAndReadsAFile() {
		val root = rows(DocumentsContract.buildRootsUri(CalombaDriveDocumentsProvider.AUTHORITY)).single()
		assertEquals("ann", root[DocumentsContract.Root.COLUMN_SUMMARY])
		assertEquals(setOf("docs", "Taxes"), children(rootId()).keys)
		val docs = rows(childrenUri(children(rootId()).getValue("docs")))
		// The MIME type follows from each file's extension.
		assertEquals(mapOf("notes.txt" to "text/plain", "report.pdf" to "application/pdf"), docs.associate { it[Document.COLUMN_DISPLAY_NAME] to it[Document.COLUMN_MIME_TYPE] })
		assertEquals("quarterly report", read(reportId()))

		// A new account changes the roots
		component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("bob").withPassword("secret").build())
		// Storing an account notifies the roots URI, and the new root is counted only after that
		// notice.
		waitUntil { shadowOf(resolver).notifiedUris.any { it.uri == DocumentsContract.buildRootsUri(CalombaDriveDocumentsProvider.AUTHORITY) } }
		assertEquals(2, rows(DocumentsContract.buildRootsUri(CalombaDriveDocumentsProvider.AUTHORITY)).size)
	}

	@Test
	fun offlineTheCachedListingIsServedAndAnOfflineCopyOpens() {
		val docs = children(rootId()).getValue("docs")
		val listed = children(docs)
		// The true flag keeps the report as an offline copy; blockingGet waits until the download
		// is done.
		component.driveDownloads().request(CalombaDriveDocumentsProvider.pickedFile(uri(listed.getValue("report.pdf")))!!, true).blockingGet()
		goOffline()
		val requests = server.requests().size
		assertEquals(listed, children(docs))
		assertEquals("quarterly report", read(listed.getValue("report.pdf")))
		// notes.txt was listed but never kept, so offline it cannot be opened.
		assertThrows(FileNotFoundException::class.java) { read(listed.getValue("notes.txt")) }
		// No request reached the server while offline: both the listing and the read came from
		// local storage.
		assertEquals(requests, server.requests().size)
	}

	@Test
	fun vaultFoldersAndWritingAreRefused() {
		val taxes = children(rootId()).getValue("Taxes")
		// A folder holding vault.ixrato is not listed, because its contents are encrypted.
		assertTrue(listingRefused(taxes))
		// The provider serves reads only, so opening for writing fails.
		assertThrows(FileNotFoundException::class.java) { resolver.openOutputStream(uri(reportId())) }
		// Offline its remembered listing stays refused
		goOffline()
		assertTrue(listingRefused(taxes))
	}

	@Test
	fun theDriveScreenHandsTheAccountToThePickerAndKeepsAPickedFileOffline() {
		// This preference makes the Drive screen open the system picker instead of its own
		// browser.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SharedPreferencesHandler.USE_ANDROID_FILES_FOR_DRIVE, true).commit()
		val report = uri(reportId())
		val activity = Robolectric.buildActivity(CalombaDriveActivity::class.java).setup().get()
		waitUntil { activity.binding.driveAccounts.childCount == 1 }
		val open = activity.binding.driveAccounts.getChildAt(0).findViewById<View>(R.id.drive_open)!!
		open.performClick()
		val picker = shadowOf(activity).nextStartedActivityForResult.intent
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
		// The picker starts at this account's root in the provider.
		assertEquals(CalombaDriveDocumentsProvider.rootUri(account), picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java))

		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(report))
		waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
		val dialog = ShadowDialog.getLatestDialog() as AlertDialog
		// The dialog offers Open as the positive choice; the neutral button keeps the file
		// offline, as the wait below confirms.
		assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
		waitUntil { component.driveOfflineFiles().find(account, "/docs/report.pdf") != null }

		// Once kept offline, a picked file opens straight away
		open.performClick()
		val again = shadowOf(activity).nextStartedActivityForResult.intent
		// Clearing the picker intent leaves only the viewer to be found by the next peek.
		shadowOf(activity).clearNextStartedActivities()
		shadowOf(activity).receiveResult(again, Activity.RESULT_OK, Intent().setData(report))
		waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
		val viewer = shadowOf(activity).nextStartedActivity
		// A kept file skips the dialog and opens in a viewer with its MIME type.
		assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
	}

	@Test
	fun documentIdsCarryTheVersionOfTheFileTheyName() {
		val docs = children(rootId()).getValue("docs")
		val old = children(docs).getValue("report.pdf")
		// Changing the content changes the file's size, so the listed version no longer matches.
		File(server.root("ann"), "docs/report.pdf").writeText("revised quarterly report")
		// The old id names the old version and is refused; the new listing gives a new id
		assertThrows(FileNotFoundException::class.java) { read(old) }
		val new = children(docs).getValue("report.pdf")
		assertEquals("revised quarterly report", read(new))
		// A folder is not opened, a file is not listed, and ids with a foreign account, an unsafe path or an
		// unparsable version name nothing
		val key = docs.substringBefore(':')
		// The ids tried are: a folder, a foreign key, a path with a dot-dot segment, a version
		// that is not numbers, and a string with no parts.
		for (id in listOf(docs, "other:%2Fdocs%2Freport.pdf:3.4", "$key:%2Fdocs%2F..%2Freport.pdf:3.4", "$key:%2Fdocs%2Freport.pdf:x.y", "nothing")) {
			assertThrows(id, FileNotFoundException::class.java) { read(id) }
		}
		// A file id cannot be listed as if it were a folder.
		assertTrue(listingRefused(new))
	}

	private fun waitUntil(condition: () -> Boolean) {
		val deadline = System.currentTimeMillis() + 10_000
		// Polls every 10 ms, idling the main looper between checks, and fails after ten seconds.
		while (!condition()) {
			check(System.currentTimeMillis() < deadline) { "timed out" }
			Thread.sleep(10)
			shadowOf(Looper.getMainLooper()).idle()
		}
	}
}
