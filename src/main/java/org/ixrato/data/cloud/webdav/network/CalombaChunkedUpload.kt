package org.ixrato.data.cloud.webdav.network

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import org.ixrato.domain.exception.BackendException
import org.ixrato.domain.exception.FatalBackendException
import org.ixrato.domain.exception.ForbiddenException
import org.ixrato.domain.exception.ParentFolderDoesNotExistException
import org.ixrato.domain.exception.UnauthorizedException
import timber.log.Timber
import java.io.IOException
import java.io.InputStream

/**
 * Uploads one file into Calomba Drive in chunks through its upload endpoint instead of a
 * single HTTP PUT. A chunk that fails is sent again on its own.
 *
 * [upload] returns `false` when this endpoint can't be used, so the caller can fall back
 * to the ordinary upload.
 */
internal class CalombaChunkedUpload(
    private val execute: (Request.Builder) -> Response,
    private val pause: (Long) -> Unit = Thread::sleep,
    private val clock: () -> Long = System::currentTimeMillis,
) {

    /** A source the upload may read more than once — the initial pass plus one per retry. */
    interface Opener {

        @Throws(IOException::class)
        fun open(): InputStream
    }

    /**
     * Uploads [size] bytes from [data] to [fileUrl] and reports the bytes sent so far
     * through [onProgress].
     *
     * @return `false` when this endpoint should not be used — the path below `/dav/` cannot
     *   be named or the server did not open an upload session. Once a session is open,
     *   failures are thrown and the session is cancelled.
     */
    @Throws(BackendException::class)
    fun upload(fileUrl: HttpUrl, size: Long, data: Opener, onProgress: (Long) -> Unit): Boolean {
        val path = relayPath(fileUrl) ?: return false
        // Only scheme, host and port are kept, so the uploads endpoint sits at the server root as
        // /calomba/uploads.
        val drive = fileUrl.newBuilder().encodedPath("/").query(null).fragment(null).build()
        val uploads = drive.newBuilder().addPathSegments("calomba/uploads").build()
        // No session exists before this point, so returning false needs no cancel. The try below
        // starts only once there is one.
        val session = create(uploads, path, size) ?: return false
        val upload = uploads.newBuilder().addPathSegment(session.id).build()
        try {
            // One slot per chunk holds that chunk's latest count, so a retried chunk replaces its
            // earlier progress instead of adding to it. chunks.toInt() fits because fits caps
            // chunks at MAX_CHUNKS.
            val committed = LongArray(session.chunks.toInt())
            val progress = { index: Int, bytes: Long ->
                committed[index] = bytes
                onProgress(committed.sum())
            }
            for (index in 0 until session.chunks) sendChunk(upload, session, index, data, progress)
            complete(upload, session, data, progress)
            awaitStored(upload, size)
            return true
        } catch (e: Exception) {
            // Cancel the session on the server, keeping the thread's interrupt flag.
            val interrupted = Thread.interrupted()
            cancel(upload)
            if (interrupted) Thread.currentThread().interrupt()
            throw e
        }
    }

    @Throws(BackendException::class)
    private fun create(uploads: HttpUrl, path: String, size: Long): Session? {
        val body = JsonObject().apply {
            addProperty("path", path)
            addProperty("size", size)
        }.toString()
        var busy = 0
        while (true) {
            val answer = call(Request.Builder().url(uploads).post(body.toRequestBody(JSON))) ?: return null
            val reply = parse(answer.body)
            when {
                answer.code == 201 -> {
                    val id = reply?.string("id")
                    val chunkSize = reply?.long("chunkSize")
                    val chunks = reply?.long("chunks")
                    // fits rejects a size of zero, since (chunks - 1) * chunkSize < 0 never holds,
                    // so an empty file always falls back. For 100 bytes and chunkSize 40, only
                    // chunks = 3 passes. SAFE_ID keeps the id to one plain path segment of up to
                    // 128 characters.
                    if (id == null || chunkSize == null || chunks == null || !id.matches(SAFE_ID) || !fits(size, chunkSize, chunks)) return null
                    return Session(id, chunkSize, chunks, size)
                }
                // These codes are acted on only when the body has an "error" field. Otherwise
                // every code but 401 falls back to the ordinary upload.
                reply?.has("error") == true -> when (answer.code) {
                    401 -> throw UnauthorizedException()
                    403 -> throw ForbiddenException()
                    409 -> throw ParentFolderDoesNotExistException()
                    413 -> throw FatalBackendException("The file is larger than Calomba Drive accepts")
                    429, 503 -> {
                        // The first three busy answers pause and retry; the fourth throws.
                        if (busy++ >= MAX_BUSY_RETRIES) throw busy(answer.code)
                        // Without Retry-After the advised 0 becomes the MIN_PAUSE of 2 s.
                        pause(answer.retryAfter.coerceIn(MIN_PAUSE, MAX_PAUSE))
                    }
                    else -> return null
                }
                // A 401 without an error body is passed on as well.
                answer.code == 401 -> throw UnauthorizedException()
                // Anything else falls back to the ordinary upload.
                else -> return null
            }
        }
    }

    @Throws(BackendException::class)
    private fun sendChunk(upload: HttpUrl, session: Session, index: Long, data: Opener, report: (Int, Long) -> Unit) {
        val offset = index * session.chunkSize
        val length = session.length(index)
        val chunk = upload.newBuilder().addPathSegment("chunks").addPathSegment(index.toString()).build()
        var failures = 0
        while (true) {
            val body = ChunkBody(data, offset, length) { report(index.toInt(), it) }
            val answer = call(Request.Builder().url(chunk).put(body))
            when (answer?.code) {
                204 -> return
                404 -> throw FatalBackendException("Calomba Drive no longer knows this upload")
                // A failed request is retried like a busy or failing server.
                null, 409, 429, in 500..599 -> {
                    // Discard the progress of the failed attempt.
                    report(index.toInt(), 0)
                    if (++failures > MAX_CHUNK_RETRIES) {
                        throw if (answer == null) FatalBackendException("Upload interrupted") else busy(answer.code)
                    }
                    // Retry-After can only raise the pause: it never falls below backoff(failures)
                    // or exceeds MAX_PAUSE. The fifth failure throws, so a chunk is tried at most
                    // five times.
                    pause((answer?.retryAfter ?: 0L).coerceIn(backoff(failures), MAX_PAUSE))
                }
                401 -> throw UnauthorizedException()
                else -> throw FatalBackendException("Calomba Drive refused a chunk: ${answer?.code}")
            }
        }
    }

    @Throws(BackendException::class)
    private fun complete(upload: HttpUrl, session: Session, data: Opener, report: (Int, Long) -> Unit) {
        val complete = upload.newBuilder().addPathSegment("complete").build()
        var failures = 0
        while (true) {
            val answer = call(Request.Builder().url(complete).post(ByteArray(0).toRequestBody()))
            // The server lists the chunks it does not have; those are sent again.
            val missing = answer?.takeIf { it.code == 409 }?.let { parse(it.body) }?.takeIf { it.has("missing") }
            if (missing != null) {
                if (++failures > MAX_CHUNK_RETRIES) throw FatalBackendException("Calomba Drive is missing chunks")
                // Entries that aren't numbers are dropped, and out-of-range indexes are skipped
                // below.
                for (index in missing.getAsJsonArray("missing")?.mapNotNull { runCatching { it.asLong }.getOrNull() }.orEmpty()) {
                    if (index !in 0 until session.chunks) continue
                    // sendChunk rewinds the progress itself before it sends, which is
                    // what keeps a retry from counting the first pass too.
                    sendChunk(upload, session, index, data, report)
                }
                continue
            }
            when (answer?.code) {
                // Either code ends this step, and whether the file is stored is then polled.
                200, 202 -> return
                401 -> throw UnauthorizedException()
                404 -> throw FatalBackendException("Calomba Drive no longer knows this upload")
                null, 409, 429, in 500..599 -> {
                    if (++failures > MAX_CHUNK_RETRIES) {
                        throw if (answer == null) FatalBackendException("Upload interrupted") else busy(answer.code)
                    }
                    pause((answer?.retryAfter ?: 0L).coerceIn(backoff(failures), MAX_PAUSE))
                }
                else -> throw FatalBackendException("Calomba Drive refused to finish the upload: ${answer?.code}")
            }
        }
    }

    @Throws(BackendException::class)
    private fun awaitStored(upload: HttpUrl, size: Long) {
        // Larger files get more time.
        val deadline = clock() + MIN_POLL_BUDGET + (size / (1 shl 20)) * MS_PER_ASSEMBLED_MB
        var interval = FIRST_POLL
        var failures = 0
        while (true) {
            // The wait comes before each poll: 1, 2 and 4 s, then 5 s each time.
            pause(interval)
            interval = minOf(interval * 2, MAX_POLL)
            val answer = call(Request.Builder().url(upload).get())
            // Only a 200 body is read. Any other code besides 401 and 404 leaves status null and
            // counts as a failure, while a readable state other than done or failed never counts.
            val status = if (answer?.code == 200) parse(answer.body) else null
            if (answer?.code == 401) throw UnauthorizedException()
            // A 404 means the upload is gone; a reply without a status counts toward the
            // failures below instead.
            if (answer?.code == 404) throw FatalBackendException("Calomba Drive no longer knows this upload")
            when (status?.string("state")) {
                "done" -> return
                "failed" -> throw storeFailed(status?.long("status"))
                else -> {
                    if (status == null && ++failures > MAX_CHUNK_RETRIES) throw FatalBackendException("Lost track of the upload")
                }
            }
            // This is checked after the reply is handled, so a "done" that arrives past the
            // deadline still returns.
            if (clock() > deadline) throw FatalBackendException("Calomba Drive took too long to store the file")
        }
    }

    private fun storeFailed(status: Long?): Exception = when (status) {
        401L -> UnauthorizedException()
        403L -> ForbiddenException()
        409L -> ParentFolderDoesNotExistException()
        423L -> FatalBackendException("The file is locked in Calomba Drive")
        507L -> FatalBackendException("Calomba Drive is full")
        else -> FatalBackendException("Calomba Drive could not store the file: $status")
    }

    private fun cancel(upload: HttpUrl) {
        try {
            // The response is closed to release it, and its status is ignored.
            execute(Request.Builder().url(upload).delete()).close()
        } catch (e: IOException) {
            // Only logged, so the error that aborted the upload stays the one thrown.
            Timber.tag("CalombaChunkedUpload").d("Cancelling the upload failed: %s", e.javaClass.simpleName)
        }
    }

    private fun busy(code: Int) = FatalBackendException(
        when (code) {
            429 -> "Too many uploads to Calomba Drive at once; try again shortly"
            503 -> "Calomba Drive can't take this upload right now; try again later"
            else -> "Calomba Drive is busy ($code); try again shortly"
        },
    )

    /**
     * Returns the status, the body (empty when it reaches the limit) and the Retry-After
     * delay in milliseconds, or `null` when the request failed.
     */
    private fun call(request: Request.Builder): Answer? {
        return try {
            execute(request).use { response ->
                val advised = response.header("Retry-After")?.toLongOrNull()?.times(1000) ?: 0L
                // request returns true once MAX_ANSWER bytes are buffered, so a body of 64 KiB or
                // more becomes empty and later parses to null. A shorter body is read whole.
                Answer(response.code, response.body.source().let { if (it.request(MAX_ANSWER)) "" else it.readUtf8() }, advised)
            }
        } catch (e: IOException) {
            // Only the exception type is logged, not its message.
            Timber.tag("CalombaChunkedUpload").d("Request failed: %s", e.javaClass.simpleName)
            null
        }
    }

    /**
     * Anything but a JSON object gives null, including the emptied body of an oversized reply.
     */
    private fun parse(body: String): JsonObject? = try {
        JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
    } catch (_: RuntimeException) {
        null
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * Non-numeric primitives give null instead of throwing.
     */
    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asLong }.getOrNull() }

    private class Session(val id: String, val chunkSize: Long, val chunks: Long, val size: Long) {

        /**
         * A size of 100 with chunkSize 40 and 3 chunks gives 40, 40 and 20 bytes.
         */
        fun length(index: Long): Long = if (index < chunks - 1) chunkSize else size - chunkSize * (chunks - 1)
    }

    private data class Answer(val code: Int, val body: String, val retryAfter: Long)

    /** Reads one chunk's region and reports how much of it has been written. */
    private class ChunkBody(
        private val data: Opener,
        private val offset: Long,
        private val length: Long,
        private val onProgress: (Long) -> Unit,
    ) : RequestBody() {

        override fun contentType() = "application/octet-stream".toMediaTypeOrNull()

        override fun contentLength() = length

        override fun writeTo(sink: BufferedSink) {
            // The source is opened afresh on every writeTo, so each attempt rereads from the start
            // and skips to offset.
            data.open().use { input ->
                var skipped = 0L
                // skip may return 0 before the end. Reading one byte tells a stall, counted as
                // skipped, apart from the end of the stream.
                while (skipped < offset) {
                    val skip = input.skip(offset - skipped)
                    if (skip > 0) {
                        skipped += skip
                    } else if (input.read() < 0) {
                        throw IOException("The file is shorter than expected")
                    } else {
                        skipped++
                    }
                }
                var sent = 0L
                // Each attempt starts counting from zero.
                onProgress(0)
                val buffer = ByteArray(BUFFER)
                while (sent < length) {
                    // Reads never run past the chunk's end, and the count is at most BUFFER, so
                    // toInt cannot overflow.
                    val read = input.read(buffer, 0, minOf(buffer.size.toLong(), length - sent).toInt())
                    if (read < 0) throw IOException("The file is shorter than expected")
                    sink.write(buffer, 0, read)
                    sent += read
                    onProgress(sent)
                }
            }
        }
    }

    companion object {

        const val THRESHOLD = 64L * 1024 * 1024

        private val JSON = "application/json".toMediaType()
        private val SAFE_ID = Regex("[A-Za-z0-9_-]{1,128}")
        private const val MAX_CHUNKS = 100_000L

        private const val MAX_CHUNK_RETRIES = 4

        private const val MAX_BUSY_RETRIES = 3
        private const val MIN_PAUSE = 2000L
        private const val MAX_PAUSE = 60000L

        private const val MIN_POLL_BUDGET = 11 * 60 * 1000L
        private const val MS_PER_ASSEMBLED_MB = 1000L
        private const val FIRST_POLL = 1000L
        private const val MAX_POLL = 5000L

        private const val BUFFER = 64 * 1024
        private const val MAX_ANSWER = 64L * 1024

        private const val DRIVE_HOST = "drive.vaultcloud.example"

        fun isCalombaDrive(url: String): Boolean {
            val parsed = url.toHttpUrlOrNull() ?: return false
            // All four must hold: https, exactly DRIVE_HOST, port 443 and a first segment of
            // "dav".
            return parsed.isHttps && parsed.host == DRIVE_HOST && parsed.port == 443 && parsed.pathSegments.firstOrNull() == "dav"
        }

        /**
         * The file's path below `/dav/`, built from the decoded segments, or `null` when it
         * cannot be named.
         */
        fun relayPath(fileUrl: HttpUrl): String? {
            val relay = fileUrl.pathSegments
            // "/dav/a/b.txt" gives "a/b.txt", while "/dav" and "/dav/" give null. Segments are
            // decoded, so "%20" becomes a space.
            if (relay.size < 2 || relay[0] != "dav") return null
            val segments = relay.drop(1)
            // An empty segment cannot be named.
            if (segments.any { it.isEmpty() }) return null
            return segments.joinToString("/")
        }

        /**
         * @return backoff after `failures` consecutive failures, capped.
         */
        private fun backoff(failures: Int): Long = (MIN_PAUSE shl (failures - 1).coerceAtMost(4)).coerceAtMost(MAX_PAUSE)

        /**
         * Checks that the server's split covers exactly [size] bytes in at most
         * [MAX_CHUNKS] chunks, with only the last chunk shorter.
         */
        private fun fits(size: Long, chunkSize: Long, chunks: Long): Boolean = chunkSize > 0 &&
            chunks in 1..MAX_CHUNKS &&
            (chunks - 1) * chunkSize < size &&
            chunks * chunkSize >= size
    }
}
