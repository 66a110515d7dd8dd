/*
 * Warms a folder cache in the background by listing the subfolders of a WebDAV folder the caller
 * already has. schedule filters by account, cache revision and recent repeats, records the scan in
 * latest and hands it to the executor. prefetch then walks the subfolders breadth-first and stores
 * each listing through the cache. A scan stops once latest holds a newer scan or the cache
 * revision changes.
 */
package org.ixrato.presentation.calomba

import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.data.repository.DispatchingCloudContentRepository
import org.ixrato.domain.CloudNode
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.authentication.AuthenticationException

import timber.log.Timber

@Singleton
class DriveFolderPrefetch(
	private val listFolder: (WebDavFolder) -> List<CloudNode>,
	private val cache: DriveFolderCache,
	private val executor: Executor
) {

	// A single worker with a one-slot queue: a newer scan replaces one that is still waiting.
	@Inject
	constructor(content: DispatchingCloudContentRepository, cache: DriveFolderCache) : this(
		listFolder = content::list,
		cache = cache,
		executor = ThreadPoolExecutor(
			1, 1, 0L, TimeUnit.MILLISECONDS,
			ArrayBlockingQueue(1),
			ThreadPoolExecutor.DiscardOldestPolicy()
		)
	)

	private data class PendingFolder(val folder: WebDavFolder, val depth: Int)

	private data class Scan(
		val account: String,
		val path: String,
		val revision: Long,
		val startedAt: Long
	)

	/**
	 * Set under the schedule lock but read by the worker without it. The worker compares by
	 * identity to notice it has been replaced.
	 */
	@Volatile
	private var latest: Scan? = null

	@Synchronized
	fun schedule(folder: WebDavFolder, nodes: List<CloudNode>, revision: Long) {
		// Returns unless the folder's cloud is a WebDavCloud with a non-null account key.
		val account = (folder.cloud as? WebDavCloud)?.let(DriveOfflineFiles::accountKey) ?: return
		if (revision != cache.revision || CalombaDrivePolicy.containsVaultConfig(nodes)) {
			return
		}

		val startedAt = System.nanoTime()
		// Skips the same account, path and revision within 60 seconds of the last schedule, even
		// if that scan has already finished.
		latest?.let { running ->
			if (running.account == account
				&& running.path == folder.path
				&& running.revision == revision
				&& startedAt - running.startedAt < REPEAT_INTERVAL_NANOS
			) {
				return
			}
		}
		val scan = Scan(account, folder.path, revision, startedAt)
		latest = scan
		executor.execute { prefetch(scan, folder, nodes) }
	}

	private fun prefetch(scan: Scan, root: WebDavFolder, children: List<CloudNode>) {
		val pending = ArrayDeque<PendingFolder>()
		// Root children are depth 1 and theirs depth 2; depth-2 folders are listed but not
		// expanded.
		enqueue(pending, root, children, scan.account, depth = 1, limit = MAX_FOLDERS)

		var visited = 0
		while (pending.isNotEmpty() && latest === scan && cache.revision == scan.revision) {
			val next = pending.removeFirst()
			visited++
			val nodes = try {
				listFolder(next.folder)
			} catch (e: AuthenticationException) {
				return
			} catch (e: Exception) {
				if (CalombaDrivePolicy.isNetworkFailure(e)) {
					return
				}
				Timber.d(e, "Could not prefetch a Drive folder")
				continue
			}
			// Checked again after the slow listing so a replaced scan writes nothing.
			if (latest !== scan) {
				return
			}
			val isCurrent = try {
				cache.rememberIfCurrent(next.folder, nodes, scan.revision)
			} catch (e: IOException) {
				Timber.w(e, "Could not save the prefetched Drive folder")
				return
			}
			if (!isCurrent) {
				return
			}
			if (next.depth < MAX_DEPTH && !CalombaDrivePolicy.containsVaultConfig(nodes)) {
				// visited plus pending never exceeds 24. For example, with 10 root subfolders,
				// after the first is listed 1 + 9 are counted, so at most 14 of its children are
				// added.
				enqueue(
					pending,
					next.folder,
					nodes,
					scan.account,
					depth = next.depth + 1,
					limit = MAX_FOLDERS - visited - pending.size
				)
			}
		}
	}

	private fun enqueue(
		pending: ArrayDeque<PendingFolder>,
		parent: WebDavFolder,
		nodes: List<CloudNode>,
		account: String,
		depth: Int,
		limit: Int
	) {
		// Keeps same-account child folders whose path is exactly parent path plus name, with no
		// duplicate paths, before the limit applies.
		nodes.asSequence()
			.filterIsInstance<WebDavFolder>()
			.filter { child ->
				(child.cloud as? WebDavCloud)?.let(DriveOfflineFiles::accountKey) == account
					&& !child.name.contains('/')
					&& child.path == "${parent.path}/${child.name}"
					&& DriveOfflineFiles.isFilePath(child.path)
			}
			.distinctBy(CloudNode::getPath)
			.take(limit)
			.forEach { pending.addLast(PendingFolder(it, depth)) }
	}

	companion object {

		private const val MAX_DEPTH = 2
		private const val MAX_FOLDERS = 24
		private const val REPEAT_INTERVAL_NANOS = 60_000_000_000L
	}
}
