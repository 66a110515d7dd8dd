/*
 * Keeps local offline copies of files from Drive-type WebDAV accounts, with one directory per
 * account and one subdirectory per remote path. Each subdirectory holds the copied file and a
 * Properties index named "entry". keep writes the copy and a temporary index, then, under this
 * instance's lock, renames the index into place and prunes the older files. readEntry validates an
 * index before any lookup uses it. list rebuilds a folder view from the stored entries, and find
 * returns a copy only while its size and modification time match the remote file.
 */
package org.ixrato.presentation.calomba

import android.content.Context
import org.ixrato.data.cloud.webdav.WebDavFile
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.data.cloud.webdav.WebDavNode
import org.ixrato.domain.CloudFile
import org.ixrato.domain.WebDavCloud
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.Date
import java.util.Properties
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DriveOfflineFiles(private val directory: File) {

   @Inject
   constructor(context: Context) : this(File(context.filesDir, "drive-offline"))

   @Synchronized
   fun entries(account: WebDavCloud): List<Entry> =
      (accountDirectory(account)?.listFiles() ?: emptyArray()).mapNotNull(::readEntry).sortedBy { it.path.lowercase() }

   fun list(folder: WebDavFolder): List<WebDavNode> {
      val account = folder.cloud as? WebDavCloud ?: return emptyList()
      // The trailing slash keeps an entry "/a/bc" from matching the folder "/a/b".
      val path = "${folder.path}/"
      return entries(account).mapNotNull { entry ->
         if (!entry.path.startsWith(path)) return@mapNotNull null
         val remaining = entry.path.removePrefix(path)
         // For folder "/a", entry "/a/b/c.txt" leaves "b/c.txt" and becomes subfolder "b", while
         // "/a/d.txt" becomes file "d.txt". Several entries under "b" collapse into one node by
         // path.
         if (remaining.contains('/')) {
            val name = remaining.substringBefore('/')
            WebDavFolder(folder, name, "$path$name")
         } else {
            WebDavFile(folder, remaining, entry.size, entry.modified?.let(::Date))
         }
      }.distinctBy { it.path }
   }

   @Synchronized
   fun find(account: WebDavCloud, path: String): Entry? =
      itemDirectory(account, path)?.let(::readEntry)

   fun find(file: CloudFile): File? {
      val account = file.cloud as? WebDavCloud ?: return null
      // A copy whose size or modified time differs from the remote file counts as absent, so the
      // file is fetched again.
      return find(account, file.path)?.takeIf { it.matches(file) }?.copy
   }

   @Throws(IOException::class)
   fun keep(file: CloudFile, source: File, isCurrent: () -> Boolean): File {
      val account = file.cloud as? WebDavCloud ?: throw IOException("Missing Drive account")
      val itemDirectory = itemDirectory(account, file.path) ?: throw IOException("Invalid Drive file")
      val copy = File(itemDirectory, CalombaDrivePolicy.previewName(file.name))
      synchronized(this) {
         if (!isCurrent()) {
            throw IOException("Drive account changed")
         }
         find(file)?.let { return it }
         // mkdirs returns false when the directory already exists, hence the isDirectory check.
         if (!itemDirectory.mkdirs() && !itemDirectory.isDirectory) {
            throw IOException("Cannot create offline storage")
         }
      }
      // The index is written under a temporary ".meta" name and renamed to INDEX only when
      // complete, so readEntry never sees a partial index.
      val index = File(itemDirectory, "${copy.name}.meta")
      return try {
         source.copyTo(copy)
         // An unknown remote size skips this check.
         if (file.size != null && file.size != copy.length()) throw IOException("Incomplete Drive download")
         index.outputStream().use { output ->
            Properties().apply {
               setProperty("path", file.path)
               setProperty("copy", copy.name)
               file.size?.let { setProperty("size", it.toString()) }
               file.modified?.let { setProperty("modified", it.time.toString()) }
            }.store(output, null)
         }
         synchronized(this) {
            if (!isCurrent() || !copy.isFile || !index.renameTo(File(itemDirectory, INDEX))) {
               throw IOException("Cannot save offline copy")
            }
            // Leaves only the new copy and its index in the item directory.
            itemDirectory.listFiles().orEmpty().filter { it != copy && it.name != INDEX }.forEach(File::delete)
         }
         copy
      } finally {
         // On success the rename has already moved this file, so this delete only clears leftovers
         // from failed runs.
         index.delete()
         // Drop the copy unless the stored index refers to it
         synchronized(this) {
            if (readEntry(itemDirectory)?.copy != copy) copy.delete()
         }
      }
   }

   @Synchronized
   @Throws(IOException::class)
   fun remove(account: WebDavCloud, path: String, descendants: Boolean = false) {
      // Directory names are digests, so descendants are found through each entry's stored path.
      // Removing "/a" removes "/a" and "/a/x" but keeps "/ab".
      if (descendants) {
         (accountDirectory(account)?.listFiles().orEmpty())
            .mapNotNull { directory -> readEntry(directory)?.let { directory to it.path } }
            .filter { (_, entryPath) -> entryPath == path || entryPath.startsWith("$path/") }
            .forEach { (directory, _) ->
            if (!directory.deleteRecursively()) throw IOException("Cannot remove offline copy")
         }
      } else {
         itemDirectory(account, path)?.let {
            if (!it.deleteRecursively()) throw IOException("Cannot remove offline copy")
         }
      }
   }

   @Synchronized
   @Throws(IOException::class)
   fun removeAccount(account: WebDavCloud) {
      accountDirectory(account)?.let {
         if (!it.deleteRecursively()) throw IOException("Cannot remove offline copies")
      }
   }

   /**
    * size and modified are null when the index omits them, and matches compares them as they are.
    */
   data class Entry(val path: String, val copy: File, val size: Long?, val modified: Long?) {
      val name: String
         get() = path.substringAfterLast('/')

      fun matches(file: CloudFile): Boolean = size == file.size && modified == file.modified?.time
   }

   private fun readEntry(item: File): Entry? = try {
      val properties = Properties().also { properties ->
         File(item, INDEX).inputStream().use(properties::load)
      }
      val path = properties.getProperty("path")?.takeIf(::isFilePath)
      // A name equal to its own File name has no separators, so the copy stays inside the item
      // directory.
      val copyName = properties.getProperty("copy")?.takeIf { it.startsWith("drive-") && it == File(it).name }
      val copy = copyName?.let { File(item, it) }
      val size = properties.getProperty("size")?.toLongOrNull()
      if (path == null || copy == null || !copy.isFile || (size != null && size != copy.length())) {
         null
      } else {
         Entry(path, copy, size, properties.getProperty("modified")?.toLongOrNull())
      }
   } catch (_: IOException) {
      null
   } catch (_: IllegalArgumentException) {
      null
   }

   /**
    * The path's SHA-256 hex gives a fixed 64-character directory name.
    */
   private fun itemDirectory(account: WebDavCloud, path: String): File? =
      accountDirectory(account)?.takeIf { isFilePath(path) }?.let { File(it, digest(path)) }

   private fun accountDirectory(account: WebDavCloud): File? = accountKey(account)?.let { File(directory, it) }

   companion object {
      private const val INDEX = "entry"

      /**
       * Returns null unless the account has an id, a non-empty username and a Drive URL. The
       * username is stored only as a digest, for example "id-<hex>".
       */
      internal fun accountKey(account: WebDavCloud): String? {
         val id = account.id() ?: return null
         val username = account.username()?.takeIf(String::isNotEmpty) ?: return null
         if (!CalombaProtocol.isDrive(account.url())) return null
         return "$id-${digest(username)}"
      }

      /**
       * "/a/b" passes. "a/b", "/a//b", "/" and paths with a ".." segment fail.
       */
      internal fun isFilePath(path: String?): Boolean =
         path?.startsWith('/') == true &&
            path.drop(1).split('/').all { part ->
               part.isNotEmpty() &&
                  part != "." &&
                  part != ".." &&
                  !part.any { ch -> Character.isISOControl(ch) || ch == '\\' } &&
                  !CalombaDrivePolicy.isVaultMarker(part)
            }

      /**
       * Kotlin's toByteArray uses UTF-8, and each byte becomes two lowercase hex digits.
       */
      private fun digest(value: String): String = MessageDigest.getInstance("SHA-256")
         .digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
   }
}
