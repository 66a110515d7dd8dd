/*
 * Carries out file operations on a WebDAV account over HTTP with OkHttp. Every request passes
 * through execute, which adds Basic credentials, turns connection failures into
 * NetworkConnectionException and 401 answers into AuthenticationException. Callers then map the
 * status codes they expect, and fail covers the rest. File and folder objects are built from paths
 * alone, without a request; the server is asked only by exists, list, stored and the calls that
 * change content. URLs come from url, and PROPFIND answers are split by entries into the requested
 * node and its direct children.
 */
package org.ixrato.data.cloud.webdav

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Date
import javax.xml.parsers.DocumentBuilderFactory
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import org.ixrato.data.cloud.webdav.network.CalombaChunkedUpload
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException
import org.ixrato.domain.exception.FatalBackendException
import org.ixrato.domain.exception.NetworkConnectionException
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.domain.exception.ParentFolderDoesNotExistException
import org.ixrato.domain.exception.UnauthorizedException
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.domain.repository.CloudContentRepository
import org.ixrato.domain.usecases.ProgressAware
import org.ixrato.domain.usecases.cloud.DataSource
import org.ixrato.domain.usecases.cloud.DownloadState
import org.ixrato.domain.usecases.cloud.Progress
import org.ixrato.domain.usecases.cloud.UploadState
import org.w3c.dom.Element

/**
 * The contents of WebDAV accounts: PROPFIND, GET, PUT, MKCOL, MOVE and DELETE with the account's
 * Basic credentials. Large files on Calomba Drive go through its chunked upload.
 */
class WebDavCloudContentRepository(private val context: Context) : CloudContentRepository<WebDavCloud, WebDavNode, WebDavFolder, WebDavFile> {

	private val client = OkHttpClient()

	override fun root(cloud: WebDavCloud): WebDavFolder = RootWebDavFolder(cloud)

	/**
	 * For example, "a//b/" yields "a" and "b", and an empty path yields the root; each step only
	 * builds objects and sends no request.
	 */
	override fun resolve(cloud: WebDavCloud, path: String): WebDavFolder =
		path.split('/').filter { it.isNotEmpty() }.fold(root(cloud)) { parent, name -> folder(parent, name) }

	override fun file(parent: WebDavFolder, name: String): WebDavFile = WebDavFile(parent, name, null, null)

	override fun file(parent: WebDavFolder, name: String, size: Long?): WebDavFile = WebDavFile(parent, name, size, null)

	/**
	 * The path is the parent's path plus "/" plus the name: "docs" under the root (path "") gives
	 * "/docs", and "x" inside it gives "/docs/x".
	 */
	override fun folder(parent: WebDavFolder, name: String): WebDavFolder = WebDavFolder(parent, name, "${parent.path}/$name")

	/**
	 * Depth 0 asks about the node alone; 207 Multi-Status means it exists.
	 */
	override fun exists(node: WebDavNode): Boolean = execute(node, propfind(node, "0")).use { response ->
		when (response.code) {
			207 -> true
			404 -> false
			else -> fail(response, node)
		}
	}

	/**
	 * Depth 1 returns the folder's own entry plus its direct children; the filter drops the
	 * folder's own entry.
	 */
	override fun list(folder: WebDavFolder): List<WebDavNode> = execute(folder, propfind(folder, "1")).use { response ->
		if (response.code != 207) fail(response, folder)
		entries(url(folder), response).filter { it.child }.map { entry ->
			if (entry.collection) folder(folder, entry.name) else WebDavFile(folder, entry.name, entry.size, entry.modified)
		}
	}

	/**
	 * In WebDAV's MKCOL, 405 means a resource already exists at the URL, and 409 means an
	 * intermediate collection is missing.
	 */
	override fun create(folder: WebDavFolder): WebDavFolder = execute(folder, Request.Builder().url(url(folder)).method("MKCOL", null)).use { response ->
		when (response.code) {
			201 -> folder
			405 -> throw CloudNodeAlreadyExistsException(folder.name)
			409 -> throw ParentFolderDoesNotExistException()
			else -> fail(response, folder)
		}
	}

	override fun move(source: WebDavFolder, target: WebDavFolder): WebDavFolder {
		moveNode(source, target)
		return target
	}

	override fun move(source: WebDavFile, target: WebDavFile): WebDavFile {
		moveNode(source, target)
		// MOVE returns no properties, so the size and modification time are carried over from the
		// source.
		return WebDavFile(target.parent, target.name, source.size, source.modified)
	}

	override fun write(file: WebDavFile, data: DataSource, progressAware: ProgressAware<UploadState>, replace: Boolean, size: Long): WebDavFile {
		// With replace false, an existing file is refused before any data is opened.
		if (!replace && exists(file)) throw CloudNodeAlreadyExistsException(file.name)
		val state = UploadState.upload(file)
		val onProgress = { sent: Long -> progressAware.onProgress(Progress.progress(state, sent, size)) }
		val url = url(file)
		// The chunked path is tried only for files of at least THRESHOLD bytes on URLs that
		// isCalombaDrive accepts. Otherwise, or when upload returns false, the plain PUT below
		// runs.
		if (size >= CalombaChunkedUpload.THRESHOLD && CalombaChunkedUpload.isCalombaDrive(url.toString())) {
			val opener = object : CalombaChunkedUpload.Opener {
				// A null stream from data.open becomes an IOException.
				override fun open(): InputStream = data.open(context) ?: throw IOException("The file to upload is unavailable")
			}
			// These requests carry the same credentials but bypass execute, so a 401 there is not
			// mapped by execute; UnauthorizedException from upload is mapped below instead.
			val chunked = CalombaChunkedUpload({ request -> client.newCall(authorized(file, request).build()).execute() })
			val uploaded = try {
				chunked.upload(url, size, opener, onProgress)
			} catch (e: UnauthorizedException) {
				throw AuthenticationException(file.cloud)
			}
			// After a chunked upload, the stored size and date are fetched with a PROPFIND.
			if (uploaded) return stored(file)
		}
		execute(file, Request.Builder().url(url).put(UploadBody(data, size, onProgress))).use { response ->
			when (response.code) {
				// 200 and 204 mean an existing file was replaced; 201 means a new one was created.
				200, 201, 204 -> Unit
				409 -> throw ParentFolderDoesNotExistException()
				else -> fail(response, file)
			}
		}
		return stored(file)
	}

	override fun read(file: WebDavFile, data: OutputStream, progressAware: ProgressAware<DownloadState>) {
		execute(file, Request.Builder().url(url(file)).get()).use { response ->
			if (response.code != 200) fail(response, file)
			val state = DownloadState.download(file)
			// The total is the Content-Length when the server sends one (contentLength gives -1
			// otherwise), else the known file size, else 0.
			val total = response.body.contentLength().takeIf { it >= 0 } ?: file.size ?: 0L
			val input = response.body.byteStream()
			val buffer = ByteArray(BUFFER)
			var done = 0L
			while (true) {
				// Only failures of the connection count as network failures; those of the output
				// and of the progress callback pass unchanged.
				val read = try {
					input.read(buffer)
				} catch (e: IOException) {
					throw NetworkConnectionException(e)
				}
				if (read < 0) break
				data.write(buffer, 0, read)
				done += read
				progressAware.onProgress(Progress.progress(state, done, total))
			}
		}
	}

	override fun delete(node: WebDavNode) {
		execute(node, Request.Builder().url(url(node)).delete()).use { response ->
			if (response.code !in 200..299) fail(response, node)
		}
	}

	private fun moveNode(source: WebDavNode, target: WebDavNode) {
		// With Overwrite F, the server refuses to replace an existing target and answers 412
		// Precondition Failed, which is mapped to CloudNodeAlreadyExistsException.
		val request = Request.Builder().url(url(source)).method("MOVE", null).header("Destination", url(target).toString()).header("Overwrite", "F")
		execute(source, request).use { response ->
			when (response.code) {
				201, 204 -> Unit
				412 -> throw CloudNodeAlreadyExistsException(target.name)
				409 -> throw ParentFolderDoesNotExistException()
				else -> fail(response, source)
			}
		}
	}

	/** The file as the server stores it, with its size and modification time. */
	private fun stored(file: WebDavFile): WebDavFile = execute(file, propfind(file, "0")).use { response ->
		if (response.code != 207) fail(response, file)
		// With Depth 0, the only entry is the file itself, which is not a child. If it can't be
		// read, the known size is kept and the modification time is null.
		val entry = entries(url(file), response).firstOrNull { !it.child }
		WebDavFile(file.parent, file.name, entry?.size ?: file.size, entry?.modified)
	}

	private fun propfind(node: WebDavNode, depth: String): Request.Builder =
		Request.Builder().url(url(node)).header("Depth", depth).method("PROPFIND", PROPFIND.toRequestBody(XML))

	/** The node's URL below the account's URL, each name a path segment; folders end in "/". */
	private fun url(node: WebDavNode): HttpUrl {
		val builder = (node.cloud as WebDavCloud).url().toHttpUrl().newBuilder()
		node.path.split('/').filter { it.isNotEmpty() }.forEach { builder.addPathSegment(it) }
		// The empty segment adds the trailing slash: folder "/docs" becomes .../docs/, and the
		// root becomes the account URL with "/" appended.
		if (node is WebDavFolder) builder.addPathSegment("")
		return builder.build()
	}

	private fun authorized(node: WebDavNode, request: Request.Builder): Request.Builder {
		val cloud = node.cloud as WebDavCloud
		// A missing username or password is sent as an empty string.
		return request.header("Authorization", Credentials.basic(cloud.username().orEmpty(), cloud.password().orEmpty(), Charsets.UTF_8))
	}

	private fun execute(node: WebDavNode, request: Request.Builder): Response {
		val response = try {
			client.newCall(authorized(node, request).build()).execute()
		} catch (e: IOException) {
			throw NetworkConnectionException(e)
		}
		// The response is closed here because the caller never receives it to close it.
		if (response.code == 401) {
			response.close()
			throw AuthenticationException(node.cloud)
		}
		return response
	}

	/**
	 * The Nothing type lets callers use fail as a when branch and as the else of a status check.
	 */
	private fun fail(response: Response, node: WebDavNode): Nothing = when (response.code) {
		404 -> throw NoSuchCloudFileException(node.path)
		else -> throw FatalBackendException("WebDAV answered ${response.code} for ${node.path}")
	}

	private class Entry(val child: Boolean, val name: String, val collection: Boolean, val size: Long?, val modified: Date?)

	/**
	 * The responses of a multistatus answer to a request for [requested]: the requested node
	 * itself and its direct children (child set).
	 */
	private fun entries(requested: HttpUrl, response: Response): List<Entry> {
		/**
		 * The trailing empty segment of folder URLs is dropped so that hrefs with or without a
		 * final slash compare equal.
		 */
		val base = requested.pathSegments.filter { it.isNotEmpty() }
		val document = try {
			// Namespace awareness lets the "DAV:" lookups match whatever prefix the server uses.
			DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(response.body.byteStream())
		} catch (e: IOException) {
			// Only a failure while reading the body counts as a network failure; unparsable XML is
			// treated as a fatal answer.
			throw NetworkConnectionException(e)
		} catch (e: Exception) {
			throw FatalBackendException(e)
		}
		val responses = document.getElementsByTagNameNS(DAV, "response")
		return (0 until responses.length).mapNotNull { index ->
			val element = responses.item(index) as Element
			val href = element.text("href") ?: return@mapNotNull null
			// The href may be an absolute path or a full URL, and resolving it against the
			// requested URL handles both. For example, requested /dav/docs/ gives base [dav,
			// docs], href /dav/docs/a.txt is a child, /dav/docs/ is the node itself, and
			// /dav/other/ is skipped.
			val segments = requested.resolve(href)?.pathSegments?.filter { it.isNotEmpty() } ?: return@mapNotNull null
			val child = segments.size == base.size + 1 && segments.subList(0, base.size) == base
			if (!child && segments != base) return@mapNotNull null
			val resourceType = element.getElementsByTagNameNS(DAV, "resourcetype").item(0) as Element?
			Entry(
				child,
				segments.lastOrNull().orEmpty(),
				resourceType?.getElementsByTagNameNS(DAV, "collection")?.length?.let { it > 0 } == true,
				element.text("getcontentlength")?.toLongOrNull(),
				element.text("getlastmodified")?.let(::date)
			)
		}
	}

	/**
	 * Returns null when the element is absent or holds only whitespace.
	 */
	private fun Element.text(name: String): String? = getElementsByTagNameNS(DAV, name).item(0)?.textContent?.trim()?.takeIf { it.isNotEmpty() }

	private fun date(text: String): Date? = try {
		// getlastmodified is an HTTP date in RFC 1123 form; a value that can't be parsed yields
		// null rather than an error.
		Date.from(DateTimeFormatter.RFC_1123_DATE_TIME.parse(text, Instant::from))
	} catch (e: RuntimeException) {
		null
	}

	/** Streams the data afresh on each attempt and reports the bytes sent. */
	private inner class UploadBody(private val data: DataSource, private val size: Long, private val onProgress: (Long) -> Unit) : RequestBody() {

		override fun contentType() = BINARY

		override fun contentLength() = size

		override fun writeTo(sink: BufferedSink) {
			(data.open(context) ?: throw IOException("The file to upload is unavailable")).use { input ->
				val buffer = ByteArray(BUFFER)
				// The count starts at 0 on each call, so progress restarts when the body is
				// written again.
				var sent = 0L
				while (true) {
					val read = input.read(buffer)
					if (read < 0) break
					sink.write(buffer, 0, read)
					sent += read
					onProgress(sent)
				}
			}
		}
	}

	private companion object {
		const val DAV = "DAV:"
		/**
		 * 64 KiB, used by both downloads and uploads.
		 */
		const val BUFFER = 64 * 1024
		/**
		 * Asks only for the three properties that entries reads.
		 */
		const val PROPFIND = "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/><d:getcontentlength/><d:getlastmodified/></d:prop></d:propfind>"
		val XML = "application/xml; charset=utf-8".toMediaType()
		val BINARY = "application/octet-stream".toMediaType()
	}
}
