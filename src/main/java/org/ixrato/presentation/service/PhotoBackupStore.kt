/*
 * Tracks which media-store photos, and optionally videos, still need backing up to a vault
 * destination, in a SQLite table keyed by a hashed fingerprint. scan() refreshes the table from
 * the media store in one transaction, pending() hands out the next batch of unverified rows still
 * on the device, verified() marks a row done, and counts() reports progress. The companion helpers
 * check read permission, build the remote name that embeds the row id, and pick sidecar JSON files
 * that match such names.
 */
package org.ixrato.presentation.service

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import org.ixrato.util.SharedPreferencesHandler
import java.security.MessageDigest
import java.util.UUID

class PhotoBackupStore(private val context: Context, databaseName: String = "calomba-photo-backup.db") :
	SQLiteOpenHelper(context, databaseName, null, 2) {

	data class Item(val id: String, val uri: Uri, val name: String, val size: Long, val modified: Long, val taken: Long)

	override fun onCreate(db: SQLiteDatabase) {
		db.execSQL("CREATE TABLE backup (id TEXT PRIMARY KEY, vault INTEGER NOT NULL, destination TEXT NOT NULL, uri TEXT NOT NULL, name TEXT NOT NULL, size INTEGER NOT NULL, modified INTEGER NOT NULL, taken INTEGER NOT NULL, verified INTEGER NOT NULL DEFAULT 0, available INTEGER NOT NULL DEFAULT 1)")
		/**
		 * Serves the vault, destination and verified filters used by pending() and counts().
		 */
		db.execSQL("CREATE INDEX pending_backup ON backup(vault, destination, verified)")
	}

	override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
		// Rows from a version 1 database get available=1, so they stay visible until the next
		// scan.
		if (oldVersion < 2) db.execSQL("ALTER TABLE backup ADD COLUMN available INTEGER NOT NULL DEFAULT 1")
	}

	fun scan(vault: Long, destination: String, cancelled: () -> Boolean) {
		val preferences = context.getSharedPreferences("calomba-photo-backup", Context.MODE_PRIVATE)
		// Stable per-installation identifier that becomes part of every item fingerprint
		val device = preferences.getString("device", null) ?: UUID.randomUUID().toString().also {
			// If the write fails this throws, so an identifier that was never stored is never used
			// in a fingerprint.
			check(preferences.edit().putString("device", it).commit())
		}
		val sources = buildList {
			if (canRead(context, false)) add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
			if (SharedPreferencesHandler(context).autoPhotoUploadIncludingVideos() && canRead(context, true)) add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
		}
		writableDatabase.run {
			beginTransaction()
			try {
				// Pending entries stay hidden unless the media store still lists them
				execSQL("UPDATE backup SET available=0 WHERE vault=? AND destination=? AND verified=0 AND available=1", arrayOf(vault, destination))
				sources.forEach { source ->
					context.contentResolver.query(source, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATE_TAKEN), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${MediaStore.MediaColumns.IS_PENDING} = 0" else null, null, "${MediaStore.MediaColumns.DATE_MODIFIED} ASC")?.use { cursor ->
						while (!cancelled() && cursor.moveToNext()) {
							val size = cursor.getLong(2)
							// Entries reporting a size of zero or less are skipped and never get a
							// row.
							if (size <= 0) continue
							val uri = ContentUris.withAppendedId(source, cursor.getLong(0))
							val modified = cursor.getLong(3)
							// A new modified time or size gives a new id and a new row, so an
							// edited photo is backed up again. Sending the same photo to another
							// vault or destination also gives a separate row.
							val id = fingerprint("$device|$uri|$modified|$size|$vault|$destination")
							insertWithOnConflict("backup", null, ContentValues().apply {
								put("id", id)
								put("vault", vault)
								put("destination", destination)
								put("uri", uri.toString())
								put("name", cursor.getString(1) ?: "photo")
								put("size", size)
								put("modified", modified)
								// DATE_TAKEN is in milliseconds and DATE_MODIFIED in seconds, so
								// modified 1000 falls back to taken 1000000.
								put("taken", if (cursor.isNull(4)) modified * 1000 else cursor.getLong(4))
								put("available", 1)
							}, SQLiteDatabase.CONFLICT_IGNORE)
							// An existing row is ignored by the insert, so this update undoes the
							// reset made at the start of the scan.
							update("backup", ContentValues().apply { put("available", 1) }, "id=?", arrayOf(id))
						}
					}
				}
				// A cancelled scan rolls back, including the reset, so rows the scan never reached
				// do not vanish from pending().
				if (!cancelled()) setTransactionSuccessful()
			} finally {
				endTransaction()
			}
		}
	}

	fun pending(vault: Long, destination: String): List<Item> = ArrayList<Item>().apply {
		// Returns at most 40 rows, oldest taken first. The caller marks each one verified and then
		// asks again for the next batch.
		readableDatabase.query("backup", arrayOf("id", "uri", "name", "size", "modified", "taken"), "vault=? AND destination=? AND verified=0 AND available=1", arrayOf(vault.toString(), destination), null, null, "taken ASC", "40").use { cursor ->
			while (cursor.moveToNext()) add(Item(cursor.getString(0), Uri.parse(cursor.getString(1)), cursor.getString(2), cursor.getLong(3), cursor.getLong(4), cursor.getLong(5)))
		}
	}

	fun verified(item: Item) { writableDatabase.update("backup", ContentValues().apply { put("verified", 1) }, "id=?", arrayOf(item.id)) }

	// Returns (verified, total)
	fun counts(vault: Long, destination: String): Pair<Int, Int> = readableDatabase.rawQuery("SELECT COUNT(*), COALESCE(SUM(verified),0) FROM backup WHERE vault=? AND destination=? AND (verified=1 OR available=1)", arrayOf(vault.toString(), destination)).use { cursor ->
		cursor.moveToFirst()
		// For 3 verified rows, 2 available pending rows and 1 unavailable pending row, COUNT gives
		// 5 and SUM gives 3, so the result is (3, 5).
		cursor.getInt(1) to cursor.getInt(0)
	}

	companion object {
		/**
		 * From Android 14 on, access limited to user-selected media also counts as readable.
		 */
		fun canRead(context: Context, video: Boolean) = ContextCompat.checkSelfPermission(context, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) if (video) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED)
		fun fingerprint(value: String) = MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
		// Selects the sidecar files that belong to an uploaded item among the given names
		fun sidecars(names: Collection<String>): Set<String> {
			// Collects the 64-hex ids from names in the remoteName form, such as "cat-<id>.jpg".
			// The kept sidecars are named exactly "<id>.json" with one of those ids.
			val backedUp = names.mapNotNull { Regex("-([0-9a-f]{64})(\\.[^.]*)?$").find(it)?.groupValues?.get(1) }.toSet()
			return names.filterTo(HashSet()) { name -> Regex("([0-9a-f]{64})\\.json").matchEntire(name)?.groupValues?.get(1)?.let(backedUp::contains) == true }
		}
		fun remoteName(item: Item): String {
			val safe = item.name.map { if (Character.isISOControl(it) || it in "/\\:") '_' else it }.joinToString("")
			val extension = safe.substringAfterLast('.', "").take(16)
			var base = safe.substringBeforeLast('.', safe).ifBlank { "photo" }
			// Trims by whole characters until the UTF-8 size is at most 140 bytes. For ".hidden",
			// the base is blank and becomes "photo", giving "photo-<id>.hidden".
			while (base.toByteArray().size > 140) base = base.dropLast(1)
			return "$base-${item.id}${if (extension.isNotEmpty()) ".$extension" else ""}"
		}
	}
}
