/*
 * A ContentProvider that install registers under MediaStore's authority, so code that queries
 * MediaStore collections reads a list the test fills. add gives each item the next id under the
 * image or video collection, and modified defaults to taken divided by 1000, so a taken time of
 * 2_000_000 ms gives 2000 seconds. query returns rows for items not marked gone whose URI is the
 * requested one or lies beneath it, and openFile serves an item's current bytes. bytes, modified
 * and gone are mutable so a test can change files between scans.
 */
package org.ixrato.presentation.service

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric

/** The media store for tests: photos and videos a test adds, served under MediaStore's authority. */
class TestMedia : ContentProvider() {

	class Item(val uri: Uri, val name: String, var bytes: ByteArray, var modified: Long, val taken: Long?) {
		var gone = false
	}

	/**
	 * Ids come from the list size and the list only grows, so an image and a video never share an
	 * id.
	 */
	private val items = mutableListOf<Item>()

	/** modified in seconds and taken in milliseconds, as the media store keeps them. */
	fun add(name: String, bytes: ByteArray, taken: Long?, modified: Long = (taken ?: 0) / 1000, video: Boolean = false) =
		Item(ContentUris.withAppendedId(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, items.size + 1L), name, bytes, modified, taken).also(items::add)

	override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = MatrixCursor(projection).apply {
		// The trailing slash makes a collection URI match its own item URIs but not another URI
		// whose text merely begins the same way.
		for (item in items.filter { !it.gone && (it.uri == uri || it.uri.toString().startsWith("$uri/")) }) {
			// Values follow the order of the requested projection, and columns not handled here
			// are null.
			addRow(projection!!.map {
				when (it) {
					MediaStore.MediaColumns._ID -> ContentUris.parseId(item.uri)
					MediaStore.MediaColumns.DISPLAY_NAME -> item.name
					MediaStore.MediaColumns.SIZE -> item.bytes.size.toLong()
					MediaStore.MediaColumns.DATE_MODIFIED -> item.modified
					MediaStore.MediaColumns.DATE_TAKEN -> item.taken
					else -> null
				}
			})
		}
	}

	override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
		// Each call writes a fresh temp file, so a changed bytes array shows up on the next open.
		val file = File.createTempFile("media", null).apply { writeBytes(items.first { it.uri == uri }.bytes) }
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
	}

	override fun onCreate() = true

	override fun getType(uri: Uri): String? = null

	override fun insert(uri: Uri, values: ContentValues?): Uri? = null

	override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

	override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

	companion object {
		fun install(): TestMedia = Robolectric.setupContentProvider(TestMedia::class.java, MediaStore.AUTHORITY)
	}
}
