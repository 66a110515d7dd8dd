/*
 * Checks PhotoBackupStore against TestMedia. scan reads the media store into a queue kept per
 * vault id and folder, pending lists what still waits, and counts gives verified items to total
 * items. The second test checks remoteName and sidecars as pure functions on names.
 */
package org.ixrato.presentation.service

import android.Manifest
import android.net.Uri
import androidx.preference.PreferenceManager
import org.ixrato.util.SharedPreferencesHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the backup queues, and how it names what it stores. */
@RunWith(RobolectricTestRunner::class)
class PhotoBackupStoreTest {

	private val app = RuntimeEnvironment.getApplication()
	private val media = TestMedia.install()
	private val store = PhotoBackupStore(app, "test.db")

	/**
	 * scan asks the lambda whether it has been cancelled.
	 */
	private fun scan(cancelled: Boolean = false) = store.scan(1, "/B") { cancelled }

	private fun pending() = store.pending(1, "/B")

	@Test
	fun scanQueuesWhatTheMediaStoreListsAndKeepsVerifiedItemsCounted() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
		val newer = media.add("new.jpg", ByteArray(20), 2_000_000L)
		val older = media.add("old.jpg", ByteArray(10), 1_000_000L)
		media.add("empty.jpg", ByteArray(0), 500_000L)
		media.add("undated.jpg", ByteArray(5), null, modified = 3000)
		val clip = media.add("clip.mp4", ByteArray(30), 4_000_000L, video = true)
		scan()
		// Oldest taken first; empty files are left out, and videos unless they are included.
		assertEquals(listOf("old.jpg" to 1_000_000L, "new.jpg" to 2_000_000L, "undated.jpg" to 3_000_000L), pending().map { it.name to it.taken })
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SharedPreferencesHandler.PHOTO_UPLOAD_INCLUDING_VIDEOS, true).commit()
		scan()
		// Counts read as verified to total: four items are queued once videos are included, and
		// vault 2 has none.
		assertEquals(0 to 4, store.counts(1, "/B"))
		assertEquals(0 to 0, store.counts(2, "/B"))

		// pending().first() is old.jpg, the oldest item. After it is verified, both it and new.jpg
		// disappear from the media store.
		store.verified(pending().first())
		older.gone = true
		newer.gone = true
		scan()
		// A verified item still counts when the media store no longer lists it; a pending one is hidden.
		assertEquals(1 to 3, store.counts(1, "/B"))
		assertEquals(listOf("undated.jpg", "clip.mp4"), pending().map { it.name })

		// A changed file is a new item; a cancelled scan changes nothing.
		val before = pending().last().id
		clip.modified++
		scan()
		// The item id changes with the file's modified time, so the bumped clip comes back under a
		// new id.
		assertNotEquals(before, pending().last().id)
		media.add("late.jpg", ByteArray(5), 5_000_000L)
		scan(cancelled = true)
		assertEquals(listOf("undated.jpg", "clip.mp4"), pending().map { it.name })
	}

	@Test
	fun remoteNamesCarryTheIdAndSidecarsFollowTheirItem() {
		val id = "a".repeat(64)
		fun name(original: String) = PhotoBackupStore.remoteName(PhotoBackupStore.Item(id, Uri.EMPTY, original, 1, 1, 1))
		// The id goes before the last extension. A name with no base becomes photo, a name with no
		// extension just gets the suffix, and slash, colon and backslash become underscores.
		assertEquals("a.b-$id.jpg", name("a.b.jpg"))
		assertEquals("photo-$id.jpg", name(".jpg"))
		assertEquals("raw-$id", name("raw"))
		assertEquals("x_y_z_-$id.png", name("x/y:z\\.png"))
		// Each é is two UTF-8 bytes, so the 200-byte base of 100 of them is cut to 70 characters,
		// which is 140 bytes.
		assertEquals(140, name("é".repeat(100) + ".jpg").substringBefore("-$id").toByteArray().size)
		// Only a json file named after the id of a listed item counts as its sidecar, so the other
		// id and notes.json are left out.
		assertEquals(setOf("$id.json"), PhotoBackupStore.sidecars(listOf(name("cat.jpg"), "$id.json", "${"b".repeat(64)}.json", "notes.json")))
	}
}
