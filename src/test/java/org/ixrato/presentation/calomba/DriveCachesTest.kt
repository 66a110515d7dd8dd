/*
 * Checks DriveOfflineFiles and DriveFolderCache, both kept in a temporary directory that is
 * deleted after each test. Offline copies are kept only for Drive accounts with an id and a user,
 * and only at plain file paths. A copy matches only the size and time it was kept with. A listing
 * is stored only if the cache revision has not moved since it was read, and a folder holding a
 * vault keeps no entries.
 */
package org.ixrato.presentation.calomba

import java.io.File
import java.nio.file.Files
import java.util.Date
import org.ixrato.data.cloud.webdav.RootWebDavFolder
import org.ixrato.data.cloud.webdav.WebDavFile
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.domain.WebDavCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the Drive folder cache and offline copies: accounts, paths and revisions. */
class DriveCachesTest {

	private val directory = Files.createTempDirectory("drive").toFile()
	private val offline = DriveOfflineFiles(File(directory, "offline"))
	/**
	 * The folder cache is given the offline store, which ties the two together.
	 */
	private val cache = DriveFolderCache(File(directory, "folders"), offline)
	private val account = WebDavCloud.aWebDavCloud().withId(1L).withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("p").build()
	private val root = RootWebDavFolder(account)
	private val docs = WebDavFolder(root, "docs", "/docs")

	@After
	fun deleteFiles() {
		directory.deleteRecursively()
	}

	/**
	 * Every helper file has the same size and time, so a copy kept from one matches another with
	 * the same path.
	 */
	private fun file(parent: WebDavFolder, name: String, size: Long = 3) = WebDavFile(parent, name, size, Date(1000))

	@Test
	fun onlyDriveAccountsWithIdAndUserAndOnlyPlainPathsAreKept() {
		// An account's key starts with its id and a dash.
		assertTrue(DriveOfflineFiles.accountKey(account)!!.startsWith("1-"))
		assertNull(DriveOfflineFiles.accountKey(WebDavCloud.aCopyOf(account).withId(null).build()))
		assertNull(DriveOfflineFiles.accountKey(WebDavCloud.aCopyOf(account).withUsername("").build()))
		// A stored account at any other WebDAV address has no key, so nothing of it is kept.
		assertNull(DriveOfflineFiles.accountKey(WebDavCloud.aCopyOf(account).withUrl("https://dav.example/dav").build()))
		assertTrue(DriveOfflineFiles.isFilePath("/docs/a b.txt"))
		// Refused: relative paths, a trailing slash, empty, dot or dot-dot segments, the vault
		// marker name, and backslashes.
		listOf("docs", "/docs/", "/a//b", "/a/../b", "/a/./b", "/v/vault.ixrato", "/a\\b").forEach {
			assertFalse(it, DriveOfflineFiles.isFilePath(it))
		}
	}

	@Test
	fun offlineCopiesMatchSizeAndTimeAndListByFolder() {
		val source = File(directory, "source").apply { writeText("abc") }
		val kept = offline.keep(file(WebDavFolder(docs, "a", "/docs/a"), "b.txt"), source) { true }
		offline.keep(file(WebDavFolder(root, "docs2", "/docs2"), "c.txt"), source) { true }
		assertEquals("abc", kept.readText())
		assertEquals(kept, offline.find(file(WebDavFolder(docs, "a", "/docs/a"), "b.txt")))
		// Same path and size but a different modified time is another version, so no copy is
		// found.
		assertNull(offline.find(WebDavFile(WebDavFolder(docs, "a", "/docs/a"), "b.txt", 3, Date(2000))))
		// A deeper copy shows as its folder; "/docs2" is not inside "/docs".
		assertEquals(listOf("/docs/a"), offline.list(docs).map { it.path })
		assertTrue(offline.list(docs).single() is WebDavFolder)

		// Removing /docs with its descendants drops the deeper copy but not the one under /docs2.
		offline.remove(account, "/docs", descendants = true)
		assertTrue(offline.list(docs).isEmpty())
		assertEquals(1, offline.entries(account).size)
	}

	@Test
	fun listingsAreStoredUnlessTheCacheMovedOnAndVaultsKeepNoEntries() {
		// The revision is read before the listing, as a caller would do before going to the
		// network.
		val revision = cache.revision
		// The root-level file is not a child of docs and is left out of the stored listing.
		val nodes = listOf(file(docs, "a.txt"), WebDavFolder(docs, "sub", "/docs/sub"), WebDavFile(root, "elsewhere.txt", 1, null))
		assertTrue(cache.rememberIfCurrent(docs, nodes, revision))
		val listing = cache.get(docs)!!
		assertEquals(listOf("/docs/a.txt", "/docs/sub"), listing.nodes.map { it.path })
		assertEquals(3L, (listing.nodes[0] as WebDavFile).size)
		assertEquals(Date(1000), (listing.nodes[0] as WebDavFile).modified)

		// Invalidating a child drops its parent's listing and raises the revision.
		cache.invalidate(account, "/docs/a.txt", descendants = false)
		assertNull(cache.get(docs))
		// Once the revision has moved, a listing read against the old one is not stored.
		assertFalse(cache.rememberIfCurrent(docs, nodes, revision))

		// A listing that contains the marker is flagged as a vault and keeps none of its nodes.
		cache.remember(docs, listOf(file(docs, "vault.ixrato"), file(docs, "d.txt")))
		assertTrue(cache.get(docs)!!.encryptedVault)
		assertTrue(cache.get(docs)!!.nodes.isEmpty())
	}
}
