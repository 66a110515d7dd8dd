/*
 * Exchanges an AppAuth authorization response for a connection. It checks the request's client,
 * redirect URI, endpoint, state, code and PKCE verifier against fixed values and patterns, posts
 * the code and verifier as JSON, and reads at most 64 KiB of the reply before passing the text and
 * expected account to CalombaProtocol.connection. The shared client refuses redirects and bounds
 * each call, and cancel() aborts every call in flight on it.
 */
package org.ixrato.presentation.calomba

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthorizationResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.text.Regex

class CalombaExchange {
	/**
	 * Redirects are not followed, so any 3xx reply reaches the status check and fails it; the
	 * whole call is capped at 90 seconds.
	 */
	private val client = OkHttpClient.Builder()
		.followRedirects(false)
		.followSslRedirects(false)
		.connectTimeout(10, TimeUnit.SECONDS)
		.readTimeout(30, TimeUnit.SECONDS)
		.callTimeout(90, TimeUnit.SECONDS)
		.build()

	fun exchange(response: AuthorizationResponse, expectedAccount: String?): CalombaProtocol.Connection {
		val request = response.request
		require(request.clientId == "YOUR_CLIENT_ID" && request.redirectUri.toString() == "vaultapp://oauth/callback")
		require(request.configuration.authorizationEndpoint.toString() == "https://vault.service.example/vault/oauth/start")
		// State must equal the one sent and be exactly 43 URL-safe base64 characters; a null state
		// fails because null == true is false.
		require(response.state == request.state && response.state?.matches(Regex("[A-Za-z0-9_-]{43}")) == true)
		val code = response.authorizationCode ?: throw IllegalStateException("Missing connection ticket")
		val verifier = request.codeVerifier ?: throw IllegalStateException("Missing PKCE proof")
		require(code.matches(Regex("[A-Za-z0-9_-]{43}")) && verifier.matches(Regex("[A-Za-z0-9._~-]{43,128}")))
		// Any extra parameter on the redirect aborts the exchange.
		require(response.additionalParameters.isEmpty())
		val body = JSONObject().put("code", code).put("code_verifier", verifier).toString()
			.toRequestBody("application/json".toMediaType())
		val exchangeRequest = Request.Builder()
			.url("https://vault.service.example/vault/oauth/exchange")
			.header("Accept", "application/json")
			.header("Cache-Control", "no-store")
			.post(body)
			.build()
		// execute blocks the calling thread; use closes the response even when a require throws.
		client.newCall(exchangeRequest).execute().use { response ->
			require(response.code == HttpURLConnection.HTTP_OK)
			val bytes = ByteArrayOutputStream()
			response.body!!.byteStream().use { input ->
				val buffer = ByteArray(4096)
				while (true) {
					val read = input.read(buffer)
					if (read < 0) break
					// Checked before writing, so a 65,537-byte body throws
					// IllegalArgumentException while 65,536 bytes are accepted.
					require(bytes.size() + read <= 65_536)
					bytes.write(buffer, 0, read)
				}
			}
			return CalombaProtocol.connection(bytes.toString("UTF-8"), expectedAccount)
		}
	}

	fun cancel() {
		client.dispatcher.cancelAll()
	}
}
