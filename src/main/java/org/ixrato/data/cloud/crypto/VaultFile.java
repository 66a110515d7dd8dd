/*
 * Creates, stores, reads back and opens the password-locked container of a vault's 32-byte key.
 * create draws a random salt, key and IV, derives an AES key from the password with PBKDF2 and
 * wraps the vault key with AES-GCM, binding format, iterations and salt as associated data.
 * toBytes writes these fields as JSON, and parse reads them back, rejecting any other format or
 * KDF. unlock repeats the derivation with the stored salt and iterations, checks the same
 * associated data and hands the unwrapped key to VaultCryptor. The stored wrappedKey is the IV
 * followed by the GCM output; create builds that layout and unlock splits it.
 */
package org.ixrato.data.cloud.crypto;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.exception.InvalidPasswordException;

/**
 * The vault file vault.ixrato in the vault folder: a JSON object with the format version, the
 * PBKDF2WithHmacSHA256 salt and iterations, and the 32-byte vault key wrapped with AES-GCM under
 * the key derived from the password ("wrappedKey": IV followed by ciphertext and tag, Base64).
 * The format, salt and iterations are the wrap's associated data, so none of them can be changed
 * without the password. A wrong password fails the unwrap.
 */
public class VaultFile {

	public static final String NAME = "vault.ixrato";
	/**
	 * Written by create and the only format parse accepts; it is also part of the associated data,
	 * so a file can't be relabelled with another format.
	 */
	static final int FORMAT = 1;
	/**
	 * Used only for new files; unlock reads the count stored in the file, so existing files keep
	 * working if this changes.
	 */
	static final int ITERATIONS = 200_000;
	/**
	 * The length of the IV prefix of wrappedKey: unlock takes the IV from bytes 0 to 11 and the
	 * ciphertext from byte 12 on.
	 */
	private static final int IV_LENGTH = 12;

	private static final SecureRandom RANDOM = new SecureRandom();

	private final int format;
	private final int iterations;
	private final byte[] salt;
	private final byte[] wrappedKey;

	private VaultFile(int format, int iterations, byte[] salt, byte[] wrappedKey) {
		this.format = format;
		this.iterations = iterations;
		this.salt = salt;
		this.wrappedKey = wrappedKey;
	}

	/** A new vault file with a new random vault key, locked with the password. */
	static VaultFile create(CharSequence password) {
		byte[] salt = random(16);
		byte[] vaultKey = random(32);
		byte[] iv = random(IV_LENGTH);
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, passwordKey(password, salt, ITERATIONS), new GCMParameterSpec(128, iv));
			cipher.updateAAD(associatedData(FORMAT, ITERATIONS, salt));
			byte[] wrapped = cipher.doFinal(vaultKey);
			// wrapped is the 32-byte ciphertext plus the 16-byte (128-bit) tag, so wrappedKey is
			// 12 + 32 + 16 = 60 bytes.
			return new VaultFile(FORMAT, ITERATIONS, salt, ByteBuffer.allocate(iv.length + wrapped.length).put(iv).put(wrapped).array());
		} catch (GeneralSecurityException e) {
			// create declares no checked exceptions, so provider failures leave as unchecked ones.
			throw new IllegalStateException(e);
		}
	}

	static VaultFile parse(byte[] data) throws BackendException {
		try {
			JsonObject json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
			int format = json.get("format").getAsInt();
			// The kdf name is not kept in the object; toBytes always writes this same name back.
			if (format != FORMAT || !"PBKDF2WithHmacSHA256".equals(json.get("kdf").getAsString())) {
				throw new FatalBackendException("Unsupported vault format " + format);
			}
			return new VaultFile(format, json.get("iterations").getAsInt(), Base64.getDecoder().decode(json.get("salt").getAsString()),
					Base64.getDecoder().decode(json.get("wrappedKey").getAsString()));
		} catch (RuntimeException e) {
			// A missing member makes json.get return null and the getter throw, and bad Base64
			// throws IllegalArgumentException; these and malformed JSON all end here.
			throw new FatalBackendException("Damaged vault file");
		}
	}

	byte[] toBytes() {
		JsonObject json = new JsonObject();
		json.addProperty("format", format);
		json.addProperty("kdf", "PBKDF2WithHmacSHA256");
		json.addProperty("iterations", iterations);
		json.addProperty("salt", Base64.getEncoder().encodeToString(salt));
		json.addProperty("wrappedKey", Base64.getEncoder().encodeToString(wrappedKey));
		return json.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** The vault's keys; a wrong password throws InvalidPasswordException. */
	VaultCryptor unlock(CharSequence password) throws BackendException {
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// The IV is read from the first IV_LENGTH bytes of wrappedKey; a shorter array makes
			// GCMParameterSpec throw IllegalArgumentException, reported as a damaged file.
			cipher.init(Cipher.DECRYPT_MODE, passwordKey(password, salt, iterations), new GCMParameterSpec(128, wrappedKey, 0, IV_LENGTH));
			cipher.updateAAD(associatedData(format, iterations, salt));
			return new VaultCryptor(cipher.doFinal(wrappedKey, IV_LENGTH, wrappedKey.length - IV_LENGTH));
		} catch (AEADBadTagException e) {
			throw new InvalidPasswordException();
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new FatalBackendException("Damaged vault file");
		}
	}

	private static SecretKeySpec passwordKey(CharSequence password, byte[] salt, int iterations) throws GeneralSecurityException {
		// The password is copied into a char array that the finally block can wipe, because
		// PBEKeySpec needs a char[].
		char[] characters = new char[password.length()];
		CharBuffer.wrap(password).get(characters);
		PBEKeySpec spec = new PBEKeySpec(characters, salt, iterations, 256);
		try {
			// The 256-bit PBKDF2 output is used directly as an AES-256 key.
			return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded(), "AES");
		} finally {
			spec.clearPassword();
			Arrays.fill(characters, '\0');
		}
	}

	private static byte[] associatedData(int format, int iterations, byte[] salt) {
		// For example, format 1 and 200000 iterations give "1:200000:" followed by the salt in
		// Base64; create and unlock must build identical bytes.
		return (format + ":" + iterations + ":" + Base64.getEncoder().encodeToString(salt)).getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] random(int length) {
		byte[] bytes = new byte[length];
		RANDOM.nextBytes(bytes);
		return bytes;
	}
}
