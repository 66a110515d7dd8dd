/*
 * Produces the stored form lazily. The buffer starts as a copy of the file id. Each time it is
 * used up, nextChunk reads up to one chunk of cleartext, reads one byte ahead to learn whether
 * that was the last chunk, and encrypts it into the buffer. pending carries the look-ahead byte
 * into the next chunk, and done stops the stream after the last chunk.
 */
package org.ixrato.data.cloud.crypto;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a cleartext stream as the stored form of a vault file: the file id, then the encrypted
 * chunks (see {@link VaultCryptor}).
 */
class EncryptingInputStream extends InputStream {

	private final InputStream cleartext;
	private final VaultCryptor cryptor;
	private final byte[] fileId;
	private final SecretKeySpec fileKey;
	private final byte[] chunk = new byte[VaultCryptor.CHUNK_SIZE];
	private byte[] buffer;
	private int position;
	private long index;
	private boolean done;
	/**
	 * -1 means no look-ahead byte is held.
	 */
	private int pending = -1;

	EncryptingInputStream(InputStream cleartext, VaultCryptor cryptor, byte[] fileId) {
		this.cleartext = cleartext;
		this.cryptor = cryptor;
		this.fileId = fileId;
		this.fileKey = cryptor.fileKey(fileId);
		this.buffer = fileId.clone();
	}

	@Override
	public int read() throws IOException {
		byte[] one = new byte[1];
		// Masks the byte to 0–255, so a byte 0xff is not mistaken for the end of the stream.
		return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
	}

	@Override
	public int read(byte[] target, int offset, int length) throws IOException {
		if (length == 0) {
			return 0;
		}
		// Refills only when the buffer is used up, and returns -1 once the last chunk has been
		// read out.
		while (position == buffer.length) {
			if (done) {
				return -1;
			}
			nextChunk();
		}
		int count = Math.min(length, buffer.length - position);
		System.arraycopy(buffer, position, target, offset, count);
		position += count;
		return count;
	}

	/**
	 * Skips without encrypting the whole chunks that end before the target, so an upload that
	 * reopens the stream and skips to a later part does not encrypt the file again up to there.
	 */
	@Override
	public long skip(long count) throws IOException {
		long skipped = 0;
		while (skipped < count) {
			if (position < buffer.length) {
				int passed = (int) Math.min(count - skipped, buffer.length - position);
				position += passed;
				skipped += passed;
			} else if (done) {
				break;
			} else if (count - skipped > VaultCryptor.CHUNK_SIZE + VaultCryptor.CHUNK_OVERHEAD) {
				// Counts the cleartext bytes passed plus the chunk's nonce and tag: the stored
				// length of a chunk that is never encrypted.
				skipped += passChunk() + VaultCryptor.CHUNK_OVERHEAD;
			} else {
				nextChunk();
			}
		}
		return skipped;
	}

	private long passChunk() throws IOException {
		// A held look-ahead byte counts as the first byte of this chunk.
		long passed = pending >= 0 ? 1 : 0;
		while (passed < chunk.length) {
			long skipped = cleartext.skip(chunk.length - passed);
			if (skipped <= 0) {
				// When skip makes no progress, a single read tells a stalled skip from the end of
				// the stream.
				if (cleartext.read() < 0) {
					break;
				}
				skipped = 1;
			}
			passed += skipped;
		}
		// The same look-ahead as in nextChunk, so the chunk after a passed one still knows whether
		// it is the last.
		pending = passed < chunk.length ? -1 : cleartext.read();
		done = pending < 0;
		index++;
		return passed;
	}

	private void nextChunk() throws IOException {
		int filled = 0;
		if (pending >= 0) {
			chunk[filled++] = (byte) pending;
		}
		while (filled < chunk.length) {
			int read = cleartext.read(chunk, filled, chunk.length - filled);
			if (read < 0) {
				break;
			}
			filled += read;
		}
		// After a full chunk one byte is read ahead: the chunk is the last when there is none.
		pending = filled < chunk.length ? -1 : cleartext.read();
		done = pending < 0;
		// An empty source gives one empty chunk marked last: 28 stored bytes after the id.
		buffer = cryptor.encryptChunk(fileId, fileKey, index++, done, chunk, filled);
		position = 0;
	}

	@Override
	public void close() throws IOException {
		cleartext.close();
	}
}
