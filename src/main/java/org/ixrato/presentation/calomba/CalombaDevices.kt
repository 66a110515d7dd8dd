package org.ixrato.presentation.calomba

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.ixrato.util.crypto.CredentialCryptor
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Client for the vault device endpoints ({@code /vault/devices/}).
 *
 * A device registration is an opaque {@code {device_id, device_secret}} pair. It is stored
 * encrypted at rest with the same credential cryptor used for the WebDAV password.
 *
 * The secret is only ever sent in the POST body, never in the URL. Network and storage failures
 * are swallowed: callers get null or an UNKNOWN/Failed result instead of an exception.
 */
object CalombaDevices {

    private const val PREFS = "calomba.devices"

    /**
     * Redirects are off, so a 3xx comes back as a plain status (UNKNOWN for seen, Failed for
     * revoke) and the body carrying the secret is never re-posted elsewhere. callTimeout caps the
     * whole exchange at 30 s even if connect plus read could run longer.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .followRedirects(false)
            .followSslRedirects(false)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Validates a device id (a UUID) and a 64-character alphanumeric secret; null means "not a valid registration". */
    fun registration(deviceId: String?, secret: String?): Registration? {
        // The secret must be exactly 64 ASCII letters or digits; 63 characters, or any hyphen, is
        // rejected before the id is looked at.
        if (deviceId == null || secret == null || !Regex("[A-Za-z0-9]{64}").matches(secret)) return null
        val validId = try {
            // The round trip rejects ids that UUID.fromString accepts but prints differently, such
            // as "1-2-3-4-5", while still allowing upper-case hex.
            UUID.fromString(deviceId).toString().equals(deviceId, ignoreCase = true)
        } catch (e: IllegalArgumentException) {
            false
        }
        return if (validId) Registration(deviceId, secret) else null
    }

    data class Registration(val deviceId: String, val secret: String)

    /**
     * What a {@code seen} beacon told us about the underlying credential. A {@code 410} response
     * promotes the account to [DISCONNECTED]; transport failures and any other status do not.
     */
    enum class SeenResult { CONNECTED, DISCONNECTED, UNKNOWN }

    /**
     * Pure mapping from the [seen] HTTP status to the three outcomes. Anything but {@code 200} or
     * {@code 410} is [UNKNOWN].
     */
    fun seenResult(status: Int?): SeenResult =
        when (status) {
            200 -> SeenResult.CONNECTED
            410 -> SeenResult.DISCONNECTED
            else -> SeenResult.UNKNOWN
        }

    /**
     * Maps the revoke response to a result:
     *
     * - 200 `{"credential_deleted":true}` → [RevokeResult.Deleted].
     * - any other 200 JSON object → [RevokeResult.RemoveInDrive] with the `dav_name` field (or empty).
     * - any other status, a missing body or an unparsable body → [RevokeResult.Failed].
     */
    fun revokeResult(status: Int, body: String?): RevokeResult =
        if (status != 200 || body == null) RevokeResult.Failed
        else try {
            // Valid JSON that is not an object (an array, a bare string) throws here and becomes
            // Failed.
            val json = JsonParser.parseString(body).asJsonObject
            // A missing field means RemoveInDrive; an explicit null or an object value makes
            // asBoolean throw, which ends in Failed.
            val deleted = json.get("credential_deleted")?.asBoolean
            when {
                deleted == true -> RevokeResult.Deleted
                else -> RevokeResult.RemoveInDrive(
                    davName = json.get("dav_name")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                )
            }
        } catch (e: Exception) {
            RevokeResult.Failed
        }

    sealed class RevokeResult {
        /** The server reported the credential as deleted. */
        data object Deleted : RevokeResult()

        /** The user must remove the named app password in the Drive account view. */
        data class RemoveInDrive(val davName: String) : RevokeResult()

        /** Unexpected response shape/status. The desired Drive end-state is still unknown. */
        data object Failed : RevokeResult()
    }

    /** Persists the registration for the vault of [username] (overwrites the last one). */
    fun save(context: Context, username: String, registration: Registration) {
        // Stored as the same JSON that is posted, so loadKey reads it back by the same field
        // names.
        val encrypted = CredentialCryptor.getInstance(context).encrypt(requestBody(registration))
        // Stamping seen now delays the first beacon of a new registration by a full interval;
        // dropping the flag clears any pending disconnect notice for this account.
        prefs(context).edit()
            .putString(key(username), encrypted)
            .putLong(seenKey(username), System.currentTimeMillis())
            .remove(disconnectedKey(username))
            .apply()
    }

    fun requestBody(registration: Registration): String =
        JsonObject().apply {
            addProperty("device_id", registration.deviceId)
            addProperty("device_secret", registration.secret)
        }.toString()

    /** The registration for [username], or null if none is stored (or it cannot be decrypted). */
    fun load(context: Context, username: String): Registration? = loadKey(context, key(username))

    /** Forgets [username]'s registration locally, without contacting the server. */
    fun remove(context: Context, username: String) {
        prefs(context).edit()
            .remove(key(username))
            .remove(seenKey(username))
            .remove(disconnectedKey(username))
            .apply()
    }

    /**
     * Presence beacon, throttled to one request per vault per [SEEN_INTERVAL_MS]. Does a blocking
     * decrypt plus a network call per vault, so it must run off the main thread.
     */
    fun reportSeen(context: Context, now: Long = System.currentTimeMillis()) {
        val prefs = prefs(context)
        // The exact raw key is passed back to loadKey rather than rebuilt from the username.
        prefs.all.keys
            .filter { it.startsWith("device.") }
            .forEach { storageKey ->
                val username = storageKey.removePrefix("device.")
                // A vault never stamped reads 0 and is due at once; otherwise 86,400,000 ms must
                // pass since the last success.
                if (now - prefs.getLong(seenKey(username), 0L) < SEEN_INTERVAL_MS) return@forEach
                // Undecryptable or invalid entries are skipped, not deleted, so they are tried
                // again on every call.
                val registration = loadKey(context, storageKey) ?: return@forEach
                when (seenResult(post("seen", registration)?.first)) {
                    // Stamp only success: on UNKNOWN it retries on the next call.
                    SeenResult.CONNECTED -> prefs.edit().putLong(seenKey(username), now).apply()
                    // The registration is replaced by a one-shot flag that disconnectedAccounts
                    // reports until acknowledged.
                    SeenResult.DISCONNECTED -> prefs.edit()
                        .remove(storageKey)
                        .remove(seenKey(username))
                        .putBoolean(disconnectedKey(username), true)
                        .apply()
                    SeenResult.UNKNOWN -> Unit
                }
            }
    }

    /** Usernames flagged as disconnected and not yet acknowledged. See [SeenResult.DISCONNECTED]. */
    fun disconnectedAccounts(context: Context): List<String> {
        // Only Boolean true values count; sorting keeps the order stable between calls.
        return prefs(context).all
            .filter { (key, value) -> key.startsWith("disconnected.") && value == true }
            .keys
            .map { it.removePrefix("disconnected.") }
            .sorted()
    }

    /** Clears the one-shot notice for [username] after it has been shown to the user. */
    fun acknowledgeDisconnected(context: Context, username: String) {
        prefs(context).edit().remove(disconnectedKey(username)).apply()
    }

    /**
     * Asks the server to delete the credential behind this vault's registration, then forgets it
     * locally. Returns null if there was nothing to revoke (no registration stored).
     */
    fun revoke(context: Context, username: String): RevokeResult? {
        val registration = load(context, username) ?: return null
        // Transport failure still clears local state.
        val (status, body) = post("revoke", registration) ?: (0 to null)
        val result = revokeResult(status, body)
        // Local state is cleared whatever the result, so after a Failed revoke there is no
        // registration left here to retry with.
        remove(context, username)
        return result
    }

    // Returns the status and the body (null if too long), or null on any failure. Bodies are never logged.
    private fun post(action: String, registration: Registration): Pair<Int, String?>? {
        val response = try {
            client.newCall(
                Request.Builder()
                    .url("https://devices.vault.example/vault/devices/$action")
                    .header("Accept", "application/json")
                    .header("Cache-Control", "no-store")
                    .post(requestBody(registration).toRequestBody("application/json".toMediaType()))
                    .build()
            ).execute()
        } catch (e: Exception) {
            Timber.tag("CalombaDevices").w(e, "Calomba device %s call failed", action)
            return null
        }
        return try {
            response.use {
                val status = it.code
                // An oversized body is read in full and then dropped while the status is kept: a
                // 200 still means CONNECTED for seen but Failed for revoke.
                val boundedBody = it.body.string().takeIf { responseBody -> responseBody.length <= MAX_RESPONSE_BYTES }
                status to boundedBody
            }
        } catch (e: Exception) {
            Timber.tag("CalombaDevices").w(e, "Calomba device %s call failed", action)
            null
        }
    }

    private fun loadKey(context: Context, storageKey: String): Registration? = try {
        val encrypted = prefs(context).getString(storageKey, null)
        // With nothing stored this yields null without touching the cryptor.
        val json = encrypted?.let { CredentialCryptor.getInstance(context).decrypt(it) }
        json?.let {
            val fields = JsonParser.parseString(it).asJsonObject
            registration(
                fields.get("device_id")?.asString,
                fields.get("device_secret")?.asString,
            )
        }
    } catch (e: Exception) {
        // Unreadable registration: treat as absent rather than failing the caller.
        Timber.tag("CalombaDevices").w(e, "Unreadable Calomba device registration")
        null
    }

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Usernames are lower-cased, so "Alice" and "alice" share one registration, seen stamp and
     * flag.
     */
    private fun key(username: String) = "device.${username.lowercase()}"
    private fun seenKey(username: String) = "seen.${username.lowercase()}"
    private fun disconnectedKey(username: String) = "disconnected.${username.lowercase()}"

    // Response bodies longer than this are treated as absent.
    private const val MAX_RESPONSE_BYTES = 64 * 1024

    // One day between presence beacons per vault.
    private const val SEEN_INTERVAL_MS = 24 * 60 * 60 * 1_000L
}
