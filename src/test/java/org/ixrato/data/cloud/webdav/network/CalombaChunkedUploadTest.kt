/*
 * Checks the retries, fallbacks and cancellation of CalombaChunkedUpload. It hands the upload
 * execute instead of a network, a sleep that only records its pauses, and a function returning 0.
 * execute answers each "METHOD path" from a queue the test scripts, gives a working server's
 * answers once the queue is empty, and logs every request.
 */
package org.ixrato.data.cloud.webdav.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.ixrato.domain.exception.FatalBackendException
import org.ixrato.domain.exception.UnauthorizedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The retry and fallback rules of the chunked upload, against a server whose answers each test scripts. */
class CalombaChunkedUploadTest {

	private class Answer(val code: Int, val body: String = "", val retryAfter: String? = null)

	/**
	 * Answers are taken first in, first out, for each method and path; leftover answers would
	 * carry into later upload calls in the same test.
	 */
	private val scripted = mutableMapOf<String, ArrayDeque<Answer>>()
	private val requests = mutableListOf<String>()
	private val pauses = mutableListOf<Long>()
	private val progress = mutableListOf<Long>()
	private val data = ByteArray(10) { it.toByte() }

	private fun answer(request: String, vararg answers: Answer) {
		scripted.getOrPut(request) { ArrayDeque() }.addAll(answers)
	}

	/** Unscripted requests get the answers of a server that takes 10 bytes in 3 chunks of 4. */
	private fun execute(builder: Request.Builder): Response {
		val request = builder.build()
		// The body is written out so PUT sizes can be logged: 10 bytes in chunks of 4 log as 4, 4
		// and 2.
		val sent = Buffer().also { request.body?.writeTo(it) }
		val name = "${request.method} ${request.url.encodedPath}"
		requests += if (request.method == "PUT") "$name ${sent.size}" else name
		val answer = scripted[name]?.removeFirstOrNull() ?: when (request.method) {
			"POST" -> if (name.endsWith("uploads")) Answer(201, """{"id":"s1","chunkSize":4,"chunks":3}""") else Answer(200)
			"PUT", "DELETE" -> Answer(204)
			else -> Answer(200, """{"state":"done"}""")
		}
		return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(answer.code).message("-")
			.body(answer.body.toResponseBody()).apply { answer.retryAfter?.let { header("Retry-After", it) } }.build()
	}

	private fun upload(): Boolean = CalombaChunkedUpload(::execute, { pauses += it }, { 0L }).upload(
		"https://drive.vaultcloud.example/dav/a/b.bin".toHttpUrl(),
		data.size.toLong(),
		object : CalombaChunkedUpload.Opener {
			override fun open() = data.inputStream()
		}
	) { progress += it }

	@Test
	fun busyAnswersAreRetriedAfterTheirRetryAfterAndTheFourthFails() {
		val busy = Answer(429, """{"error":"busy"}""", "5")
		answer("POST /calomba/uploads", busy, busy, Answer(503, """{"error":"busy"}"""))
		assertTrue(upload())
		// Retry-After 5 s; none advised gives the 2 s floor; then the first 1 s poll.
		assertEquals(listOf(5000L, 5000L, 2000L, 1000L), pauses)

		answer("POST /calomba/uploads", busy, busy, busy, busy)
		assertThrows(FatalBackendException::class.java) { upload() }
	}

	@Test
	fun anUnusableSessionFallsBackAndA401WithoutBodyIsPassedOn() {
		answer("POST /calomba/uploads", Answer(404), Answer(201, """{"id":"s1","chunkSize":4,"chunks":2}"""), Answer(201, """{"id":"../x","chunkSize":4,"chunks":3}"""))
		// Each of these makes upload return false: no session (404), a chunk count of 2 where 10
		// bytes in chunks of 4 need 3, and an id with a path in it.
		assertFalse(upload())
		assertFalse(upload())
		assertFalse(upload())
		// Only the three session requests were sent; no chunk, cancel or status request follows a
		// refused session.
		assertEquals(3, requests.size)

		answer("POST /calomba/uploads", Answer(401))
		// A 401 without a body is not a fallback case, so UnauthorizedException reaches the
		// caller.
		assertThrows(UnauthorizedException::class.java) { upload() }
	}

	@Test
	fun aFailedChunkIsSentAgainAndMissingChunksAreResentOnCompletion() {
		answer("PUT /calomba/uploads/s1/chunks/1", Answer(500))
		// Of the listed missing chunks only 2 is used: "x" is not a number, and 9 is past the last
		// chunk, which is 2.
		answer("POST /calomba/uploads/s1/complete", Answer(409, """{"missing":[2,"x",9]}"""))
		assertTrue(upload())
		assertEquals(
			listOf(
				"POST /calomba/uploads", "PUT /calomba/uploads/s1/chunks/0 4", "PUT /calomba/uploads/s1/chunks/1 4",
				"PUT /calomba/uploads/s1/chunks/1 4", "PUT /calomba/uploads/s1/chunks/2 2", "POST /calomba/uploads/s1/complete",
				"PUT /calomba/uploads/s1/chunks/2 2", "POST /calomba/uploads/s1/complete", "GET /calomba/uploads/s1"
			),
			requests
		)
		// The 2 s floor before chunk 1 is sent again after its 500, then one 1 s status poll.
		assertEquals(listOf(2000L, 1000L), pauses)
		// A chunk sent again replaces its earlier count instead of adding to it.
		assertEquals(10L, progress.last())
		// If resent chunks were added instead of replaced, the reports would total 4+4+4+2+2 = 16.
		assertEquals(10L, progress.max())
	}

	@Test
	fun aLostSessionOrAFailedStoreCancelsTheUpload() {
		answer("PUT /calomba/uploads/s1/chunks/0", Answer(404))
		assertThrows(FatalBackendException::class.java) { upload() }
		// A 404 on a chunk ends the upload, and a DELETE for the session is sent before it fails.
		assertEquals("DELETE /calomba/uploads/s1", requests.last())

		// The first status poll sees "assembling" and polls again; the second reports failure with
		// status 507, which yields the message checked below.
		answer("GET /calomba/uploads/s1", Answer(200, """{"state":"assembling"}"""), Answer(200, """{"state":"failed","status":507}"""))
		val full = assertThrows(FatalBackendException::class.java) { upload() }
		assertEquals("Calomba Drive is full", full.message)
		assertEquals("DELETE /calomba/uploads/s1", requests.last())
	}
}
