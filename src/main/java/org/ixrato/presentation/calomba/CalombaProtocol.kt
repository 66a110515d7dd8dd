/*
 * Parses and checks two kinds of outside input for the vault client: a JSON connection description
 * and a calomba-vault link. Each parser caps the input's UTF-8 byte size before parsing, then
 * rejects any input that does not match the expected shape by throwing, so callers get either a
 * fully checked result or an exception. Both parsers also require the input to name the fixed
 * drive server. The token helpers produce a random verifier and its SHA-256 challenge. No state is
 * kept between calls.
 */
package org.ixrato.presentation.calomba

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.Serializable
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

object CalombaProtocol {
	const val BROKER = "https://my.vaultcloud.example"
	const val DRIVE = "https://drive.vaultcloud.example"
	const val DAV = "$DRIVE/dav"
	const val CALLBACK = "calomba-vault://oauth/callback"
	const val CLIENT_ID = ""

	/**
	 * Only an exact match counts, with or without one trailing slash; other casing or extra path
	 * segments return false.
	 */
	fun isDrive(url: String?): Boolean = url == DAV || url == "$DAV/"

	/**
	 * 32 random bytes encode to 43 URL-safe characters, since padding is dropped.
	 */
	fun randomToken(): String = ByteArray(32).also { SecureRandom().nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

	/**
	 * Hashes the verifier's ASCII bytes and encodes the 32-byte digest the same way, so the
	 * challenge is always 43 characters.
	 */
	fun challenge(verifier: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(StandardCharsets.US_ASCII)))

	fun connection(json: String, expectedAccount: String?): Connection {
		require(json.toByteArray(StandardCharsets.UTF_8).size <= 64 * 1024)
		// A JSON syntax error, or a top-level value that is not an object, throws before any field
		// is checked.
		val value = JsonParser.parseString(json).asJsonObject
		// The version must be a JSON number whose text is exactly "1", so "1" as a string or 1.0
		// fails.
		require(value["version"]?.asJsonPrimitive?.isNumber == true && value["version"].asString == "1")
		fun String.jsonString(): String {
			val element = value[this]
			// A missing field, a number or a null all fail here.
			require(element is JsonPrimitive && element.isString)
			return element.asString
		}
		// Unlike jsonString, a missing or non-string field yields null instead of throwing.
		fun String.optionalJsonString(): String? = (value[this] as? JsonPrimitive)?.takeIf { it.isString }?.asString
		require("server".jsonString() == DRIVE && "".jsonString() == DAV)
		val username = "username".jsonString()
		val password = "password".jsonString()
		val connectionId = "connection_id".jsonString()
		require(username.isNotEmpty() && username.length <= 320 && username.none { it.isWhitespace() || it.isISOControl() })
		// Spaces are allowed in the password, but control characters are not.
		require(password.length in 16..4096 && password.none { it.isISOControl() })
		require(connectionId.isNotEmpty() && connectionId.length <= 255)
		// The account check ignores case; passing null skips it.
		if (expectedAccount != null) require(username.equals(expectedAccount, ignoreCase = true))
		return Connection(username, password, connectionId, CalombaDevices.registration(
			"device_id".optionalJsonString(),
			"device_secret".optionalJsonString()
		))
	}

	fun vaultLink(value: String): VaultLink {
		require(value.toByteArray(StandardCharsets.UTF_8).size <= 16 * 1024)
		val uri = URI(value)
		require(uri.scheme == "calomba-vault" && uri.host == "vault" && uri.userInfo == null && uri.port == -1 && uri.fragment == null)
		// The raw path is compared, so "/open/" or percent-encoded forms are rejected.
		val operation = when (uri.rawPath) {
			"/create" -> "create"
			"/open" -> "open"
			else -> error("Unsupported vault action")
		}
		// every query parameter must appear exactly once
		val parameters = LinkedHashMap<String, String>()
		// The query must split into exactly four pairs, and a link with no query fails with
		// "Missing vault parameters".
		uri.rawQuery?.split('&')?.also { require(it.size == 4) }?.forEach {
			val item = it.split(*charArrayOf(), limit = 2).also { parts -> require(parts.size == 2) }
			val key = URLDecoder.decode(item[0], "UTF-8")
			// Duplicates are detected after decoding, so "ab" and "a%62" count as the same key.
			require(!parameters.containsKey(key))
			parameters[key] = URLDecoder.decode(item[1], "UTF-8")
		} ?: error("Missing vault parameters")
		require(parameters.keys == setOf("", "server", "path", "account") && parameters[""] == "1" && parameters["server"] == DRIVE)
		val path = parameters.getValue("path")
		require(path.startsWith('/') && !path.contains('\\') && path.none { it.isISOControl() } && !path.contains(Regex("")))
		if (path != "/") require(path.substring(1).split(*charArrayOf()).all { it.isNotEmpty() && it != "." && it != ".." })
		val account = parameters.getValue("account")
		// Like the username, the account is limited to 320 characters, and it must also contain
		// '@'.
		require(account.isNotEmpty() && account.length <= 320 && account.contains('@') && account.none { it.isWhitespace() || it.isISOControl() })
		return VaultLink(operation, path, account)
	}

	/**
	 * Connection is a plain class, so its toString does not list the password and equality is by
	 * identity.
	 */
	class Connection(val username: String, val password: String, val connectionId: String, val device: CalombaDevices.Registration? = null)
	data class VaultLink(val operation: String, val path: String, val account: String) : Serializable
}
