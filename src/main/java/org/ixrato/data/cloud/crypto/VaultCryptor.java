/*
 * Holds the four derived keys of one unlocked vault and provides the name and chunk transforms,
 * plus the size arithmetic used by the repository and the two streams. Names go through
 * encryptName and decryptName. Contents go through fileKey once per file, then through
 * encryptChunk or decryptChunk per chunk with increasing indexes; both bind each chunk to its
 * position through the same 9-byte associated data. The size functions mirror the stored layout,
 * so listings can show cleartext sizes without reading any file.
 */
package org.ixrato.data.cloud.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The keys of one unlocked vault and what they do. JDK primitives only.
 * <p>
 * Four keys are derived from the 32-byte vault key with HMAC-SHA256 over a label: a content key,
 * a nonce key and two name keys.
 * <p>
 * Names are encrypted deterministically, so the same name always gives the same stored name and
 * a name can be looked up without listing its folder. The construction is SIV-like: the 16-byte
 * synthetic IV is HMAC-SHA256(name MAC key, UTF-8 name) cut to 16 bytes, the name is encrypted
 * with AES-CTR under the name encryption key from that IV, and the stored name is IV and
 * ciphertext in URL-safe Base64 without padding. Decrypting recomputes the IV, so an altered name
 * or a name the vault did not write (like vault.ixrato) is not a name of the vault.
 * <p>
 * File contents: a 16-byte random file id heads the file. The file key is
 * HMAC-SHA256(content key, file id). The cleartext follows in chunks of {@link #CHUNK_SIZE} bytes
 * (an empty file has one empty chunk), each encrypted with AES-GCM under the file key, its
 * associated data being the chunk's index (8 bytes, big-endian) and one byte telling whether it is
 * the last chunk. So a chunk moved to another place or another file, a chunk altered, and a file
 * cut after a chunk all fail to decrypt. The 12-byte nonce, stored before each chunk, is synthetic:
 * HMAC-SHA256(nonce key, file id, index, last, cleartext) cut to 12 bytes. The file id is picked
 * once per write, so a write reads the same bytes every time its stream is opened (uploads reopen
 * it to send a part again), while a source that changed in between never gets a nonce used before.
 */
public class VaultCryptor {

	/**
	 * Cleartext bytes per chunk, 65 536; changing it changes the layout of every stored file.
	 */
	public static final int CHUNK_SIZE = 64 * 1024;
	static final int FILE_ID_LENGTH = 16;
	static final int NONCE_LENGTH = 12;
	static final int TAG_LENGTH = 16;
	/** What a stored chunk has more than its cleartext: its nonce and its tag. */
	static final int CHUNK_OVERHEAD = NONCE_LENGTH + TAG_LENGTH;
	private static final int NAME_IV_LENGTH = 16;

	private final SecretKeySpec contentKey;
	private final SecretKeySpec nonceKey;
	private final SecretKeySpec nameMacKey;
	private final SecretKeySpec nameEncryptionKey;

	VaultCryptor(byte[] vaultKey) {
		// Each label gives an independent 32-byte key; the name encryption key is used directly as
		// a 256-bit AES key.
		this.contentKey = new SecretKeySpec(hmac(vaultKey, "content"), "HmacSHA256");
		this.nonceKey = new SecretKeySpec(hmac(vaultKey, "content nonce"), "HmacSHA256");
		this.nameMacKey = new SecretKeySpec(hmac(vaultKey, "name mac"), "HmacSHA256");
		this.nameEncryptionKey = new SecretKeySpec(hmac(vaultKey, "name encryption"), "AES");
	}

	private static byte[] hmac(byte[] key, String label) {
		return hmac(new SecretKeySpec(key, "HmacSHA256"), label.getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] hmac(SecretKeySpec key, byte[] data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(key);
			return mac.doFinal(data);
		} catch (GeneralSecurityException e) {
			// HmacSHA256 is an algorithm every Java platform must support, so a failure here is
			// treated as unexpected and made unchecked.
			throw new IllegalStateException(e);
		}
	}

	/** The stored name of a cleartext name. */
	public String encryptName(String name) {
		byte[] cleartext = name.getBytes(StandardCharsets.UTF_8);
		// The IV depends only on the name, which makes the output deterministic; the first 16 of
		// the 32 MAC bytes are kept.
		byte[] iv = Arrays.copyOf(hmac(nameMacKey, cleartext), NAME_IV_LENGTH);
		byte[] ciphertext = nameCipher(Cipher.ENCRYPT_MODE, iv, cleartext, 0);
		// Example: a 5-byte name gives 16 + 5 = 21 bytes, which unpadded Base64 writes as 28
		// characters.
		byte[] stored = ByteBuffer.allocate(iv.length + ciphertext.length).put(iv).put(ciphertext).array();
		return Base64.getUrlEncoder().withoutPadding().encodeToString(stored);
	}

	/** The cleartext name of a stored name, or null when the vault did not write that name. */
	public String decryptName(String storedName) {
		byte[] stored;
		try {
			// A name with characters outside the URL-safe alphabet is not a vault name.
			stored = Base64.getUrlDecoder().decode(storedName);
		} catch (IllegalArgumentException e) {
			return null;
		}
		// At least one byte must follow the IV, so a stored name made of an IV alone is rejected.
		if (stored.length <= NAME_IV_LENGTH) {
			return null;
		}
		byte[] iv = Arrays.copyOf(stored, NAME_IV_LENGTH);
		byte[] cleartext = nameCipher(Cipher.DECRYPT_MODE, iv, stored, NAME_IV_LENGTH);
		// Compares the stored IV in constant time with the one recomputed from the decrypted name;
		// a mismatch means the name was not written with these keys.
		if (!MessageDigest.isEqual(iv, Arrays.copyOf(hmac(nameMacKey, cleartext), NAME_IV_LENGTH))) {
			return null;
		}
		return new String(cleartext, StandardCharsets.UTF_8);
	}

	private byte[] nameCipher(int mode, byte[] iv, byte[] data, int offset) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
			cipher.init(mode, nameEncryptionKey, new IvParameterSpec(iv));
			// CTR keeps the ciphertext the same length as the name.
			return cipher.doFinal(data, offset, data.length - offset);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The key of the file with this id. */
	SecretKeySpec fileKey(byte[] fileId) {
		// Each file gets its own 256-bit AES key from its id, so two files share a key only if
		// they share an id.
		return new SecretKeySpec(hmac(contentKey, fileId), "AES");
	}

	/** The stored chunk: nonce, then ciphertext and tag. */
	byte[] encryptChunk(byte[] fileId, SecretKeySpec fileKey, long index, boolean last, byte[] data, int length) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(nonceKey);
			mac.update(fileId);
			mac.update(position(index, last));
			mac.update(data, 0, length);
			// The array is sized for the whole stored chunk and starts with the 12 nonce bytes
			// from the MAC; the cipher fills the rest.
			byte[] chunk = Arrays.copyOf(mac.doFinal(), NONCE_LENGTH + length + TAG_LENGTH);
			// The cipher writes ciphertext and tag right after the nonce, into the same array.
			gcm(Cipher.ENCRYPT_MODE, fileKey, Arrays.copyOf(chunk, NONCE_LENGTH), index, last).doFinal(data, 0, length, chunk, NONCE_LENGTH);
			return chunk;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The cleartext of a stored chunk; a chunk that fails its check throws AEADBadTagException. */
	static byte[] decryptChunk(SecretKeySpec fileKey, long index, boolean last, byte[] chunk, int length) throws AEADBadTagException {
		// Fewer than 28 bytes cannot hold a nonce and a tag. This is reported as a failed check,
		// so the stream treats it as damage.
		if (length < CHUNK_OVERHEAD) {
			throw new AEADBadTagException("Chunk too short");
		}
		try {
			// The nonce is read from the chunk itself. length counts the nonce, so the cipher gets
			// length − 12 bytes of ciphertext and tag.
			return gcm(Cipher.DECRYPT_MODE, fileKey, Arrays.copyOf(chunk, NONCE_LENGTH), index, last).doFinal(chunk, NONCE_LENGTH, length - NONCE_LENGTH);
		} catch (AEADBadTagException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Cipher gcm(int mode, SecretKeySpec fileKey, byte[] nonce, long index, boolean last) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, fileKey, new GCMParameterSpec(TAG_LENGTH * 8, nonce));
		cipher.updateAAD(position(index, last));
		return cipher;
	}

	private static byte[] position(long index, boolean last) {
		// The 8-byte big-endian index, then a 1-byte flag: index 2, not last, gives 00 00 00 00 00
		// 00 00 02 00.
		return ByteBuffer.allocate(9).putLong(index).put((byte) (last ? 1 : 0)).array();
	}

	/** The stored size of a file of this cleartext size. */
	public static long encryptedSize(long cleartextSize) {
		// Ceiling division with at least one chunk. 0 bytes gives 1 chunk and 44 stored bytes, 65
		// 536 gives 1 chunk and 65 580, and 65 537 gives 2 chunks and 65 609.
		long chunks = Math.max(1, (cleartextSize + CHUNK_SIZE - 1) / CHUNK_SIZE);
		return FILE_ID_LENGTH + cleartextSize + chunks * CHUNK_OVERHEAD;
	}

	/** The cleartext size of a stored file of this size, or null when no file has that size. */
	public static Long cleartextSize(Long encryptedSize) {
		if (encryptedSize == null || encryptedSize < FILE_ID_LENGTH + CHUNK_OVERHEAD) {
			return null;
		}
		long chunkBytes = encryptedSize - FILE_ID_LENGTH;
		// Each full stored chunk takes 65 564 bytes; the remainder is the last, partial chunk.
		long full = chunkBytes / (CHUNK_SIZE + CHUNK_OVERHEAD);
		long rest = chunkBytes % (CHUNK_SIZE + CHUNK_OVERHEAD);
		if (rest == 0) {
			// No remainder means the last chunk was full. Example: 65 580 stored bytes give 65 564
			// chunk bytes, 1 full chunk and a rest of 0, so 65 536.
			return full * CHUNK_SIZE;
		}
		// A remainder shorter than 28 cannot be a chunk. Otherwise its nonce and tag are dropped:
		// 44 stored bytes give 0.
		return rest < CHUNK_OVERHEAD ? null : full * CHUNK_SIZE + rest - CHUNK_OVERHEAD;
	}
}
