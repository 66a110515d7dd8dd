/*
 * Encrypts and decrypts short strings with one AES key per process. The first getInstance call
 * reads the key file from the no-backup directory, or generates a 256-bit key and writes it there.
 * encrypt and decrypt then share that key, and each builds its own Cipher per call.
 */
package org.ixrato.util.crypto;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored credentials with AES-GCM. The key is kept in the app's private storage (this
 * host has no AndroidKeyStore); it is made on first use.
 */
public class CredentialCryptor {

	private static final String KEY_FILE = "credential.key";
	private static final int IV_LENGTH = 12;
	/**
	 * Set once under the class lock by getInstance; the context passed in later calls is not used.
	 */
	private static CredentialCryptor instance;

	private final SecretKey key;
	private final SecureRandom random = new SecureRandom();

	private CredentialCryptor(SecretKey key) {
		this.key = key;
	}

	public static synchronized CredentialCryptor getInstance(Context context) {
		if (instance == null) {
			// The key file path comes from the application context, so every caller reaches the
			// same file.
			instance = new CredentialCryptor(loadOrCreateKey(new File(context.getApplicationContext().getNoBackupFilesDir(), KEY_FILE)));
		}
		return instance;
	}

	private static SecretKey loadOrCreateKey(File file) {
		try {
			if (file.isFile()) {
				return new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES");
			}
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(256);
			SecretKey key = generator.generateKey();
			// The key is written before it is used, so later processes read it back; an I/O
			// failure throws and leaves no instance set.
			Files.write(file.toPath(), key.getEncoded());
			return key;
		} catch (IOException | GeneralSecurityException e) {
			throw new IllegalStateException("Credential key unavailable", e);
		}
	}

	/** Base64 of the IV followed by the ciphertext and tag. */
	public String encrypt(String plaintext) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			// A new random IV for each call means the same plaintext encrypts to a different
			// string every time.
			random.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
			byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
			// Example: "abc" gives 3 ciphertext bytes plus the 16-byte tag; with the 12-byte IV
			// that is 31 bytes, which become 44 Base64 characters.
			return Base64.encodeToString(ByteBuffer.allocate(iv.length + ciphertext.length).put(iv).put(ciphertext).array(), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Throws IllegalStateException for data this key did not encrypt. */
	public String decrypt(String encrypted) {
		try {
			byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// The first 12 decoded bytes are the IV and the rest is ciphertext with its tag. Input
			// that is too short or not valid Base64 also ends in the IllegalStateException below.
			cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
			return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new IllegalStateException("Cannot decrypt credential", e);
		}
	}
}
