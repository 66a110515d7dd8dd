/*
 * Accumulates stored bytes in two phases. The first 16 bytes fill the file id, which yields the
 * file key. After that, bytes fill a buffer sized for one full stored chunk, which is decrypted
 * with a running index once a further byte arrives or finish is called. Any damage is remembered,
 * so the caller can still recognise it after the storage has reported its own error.
 */
package org.ixrato.data.cloud.crypto;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.AEADBadTagException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Takes the stored form of a vault file and writes its cleartext to another stream, one checked
 * chunk at a time (see {@link VaultCryptor}). A full chunk is held back until more bytes follow,
 * because only {@link #finish()} knows which chunk is the last.
 */
class DecryptingOutputStream extends OutputStream {

	/** The stored bytes are not what the vault wrote. */
	static class DamagedContentException extends IOException {

		DamagedContentException() {
			super("The file was altered or damaged");
		}
	}

	private final OutputStream cleartext;
	private final VaultCryptor cryptor;
	private final byte[] fileId = new byte[VaultCryptor.FILE_ID_LENGTH];
	/**
	 * One full stored chunk: 65 536 cleartext bytes plus 28 bytes of nonce and tag.
	 */
	private final byte[] chunk = new byte[VaultCryptor.CHUNK_SIZE + VaultCryptor.CHUNK_OVERHEAD];
	private int filled;
	private SecretKeySpec fileKey;
	private long index;
	private DamagedContentException damage;

	DecryptingOutputStream(OutputStream cleartext, VaultCryptor cryptor) {
		this.cleartext = cleartext;
		this.cryptor = cryptor;
	}

	@Override
	public void write(int value) throws IOException {
		write(new byte[] {(byte) value}, 0, 1);
	}

	@Override
	public void write(byte[] data, int offset, int length) throws IOException {
		while (length > 0) {
			if (fileKey == null) {
				int count = Math.min(length, fileId.length - filled);
				System.arraycopy(data, offset, fileId, filled, count);
				filled += count;
				offset += count;
				length -= count;
				if (filled == fileId.length) {
					// filled is reset, so the same counter now tracks the chunk buffer.
					fileKey = cryptor.fileKey(fileId);
					filled = 0;
				}
				continue;
			}
			if (filled == chunk.length) {
				// More bytes follow a full chunk, so it is not the last.
				decrypt(false);
			}
			int count = Math.min(length, chunk.length - filled);
			System.arraycopy(data, offset, chunk, filled, count);
			filled += count;
			offset += count;
			length -= count;
		}
	}

	/** Decrypts the last chunk; a file cut short or altered throws DamagedContentException. */
	void finish() throws IOException {
		if (fileKey == null) {
			// Fewer than 16 bytes means not even the file id arrived, as with an empty stored
			// file.
			throw damaged();
		}
		// The buffered chunk, whether full or short, is checked as the last one, so a file cut
		// exactly after a full chunk fails here.
		decrypt(true);
	}

	/** The damage found, or null. */
	DamagedContentException damage() {
		return damage;
	}

	private void decrypt(boolean last) throws IOException {
		try {
			// Each chunk is checked against its own index, which advances by one per chunk in
			// stream order.
			cleartext.write(VaultCryptor.decryptChunk(fileKey, index++, last, chunk, filled));
			filled = 0;
		} catch (AEADBadTagException e) {
			throw damaged();
		}
	}

	private DamagedContentException damaged() {
		damage = new DamagedContentException();
		return damage;
	}
}
