/*
 * Keeps the registry of unlocked vaults that both the content and the document repositories
 * consult on every call. Unlocking takes two steps: prepareUnlock reads and parses the vault file
 * in the vault folder, then unlock turns the token and a password into a cryptor and registers it
 * under the vault id. lock removes the entry. Only stored vaults, which have a non-null id, can be
 * held. The map is concurrent, so lookups from the change thread and from callers may overlap.
 */
package org.ixrato.data.cloud.crypto;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ixrato.data.repository.UnlockedVaults;
import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.UnlockToken;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.MissingCryptorException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ProgressAware;
import org.ixrato.domain.usecases.cloud.DataSource;

/**
 * Makes, unlocks and locks vaults, and keeps the unlocked ones in memory: vault id -> the
 * unlocked vault, its keys and its decrypted view. Nothing of it is stored, so a new process
 * starts with every vault locked.
 */
@SuppressWarnings("unchecked")
public class CryptoVaults implements UnlockedVaults {

	private final CloudContentRepository storage;
	/**
	 * Each entry carries its own CryptoCloud, so the decrypted view stays the same object until
	 * the entry is replaced.
	 */
	private final Map<Long, Unlocked> unlocked = new ConcurrentHashMap<>();

	/** The storage repository reads and writes the vault files on the vaults' clouds. */
	public CryptoVaults(CloudContentRepository storage) {
		this.storage = storage;
	}

	/** Writes a new vault file into the folder; an existing vault file is not replaced. */
	public void create(CloudFolder vaultFolder, CharSequence password) throws BackendException {
		// The vault file is built from the password in memory, and its exact length is given to
		// the storage as the size.
		byte[] data = VaultFile.create(password).toBytes();
		// Progress of this small write is ignored.
		storage.write(storage.file(vaultFolder, VaultFile.NAME, (long) data.length), new BytesDataSource(data), progress -> {
		}, false, data.length);
	}

	public UnlockToken prepareUnlock(Vault vault) throws BackendException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// The whole vault file is read into memory before it is parsed.
		storage.read(storage.file(storage.resolve(vault.getCloud(), vault.getPath()), VaultFile.NAME), data, ProgressAware.NO_OP_PROGRESS_AWARE_DOWNLOAD);
		return new Token(vault, VaultFile.parse(data.toByteArray()));
	}

	/** Unlocks a stored vault; a wrong password throws InvalidPasswordException. */
	public Vault unlock(UnlockToken token, CharSequence password) throws BackendException {
		Token prepared = (Token) token;
		// Checked before the password, so a vault that was never stored fails without any key
		// derivation.
		if (prepared.vault.getId() == null) {
			throw new IllegalArgumentException("Only a stored vault can be unlocked");
		}
		VaultCryptor cryptor = prepared.file.unlock(password);
		// The entry stores a copy marked unlocked; unlocking the same vault again replaces the
		// entry and its view.
		Vault vault = Vault.aCopyOf(prepared.vault).withUnlocked(true).build();
		unlocked.put(vault.getId(), new Unlocked(vault, cryptor));
		return vault;
	}

	public Vault lock(Vault vault) {
		if (vault.getId() != null) {
			// Locking a vault that was never stored, or is already locked, only returns a locked
			// copy.
			unlocked.remove(vault.getId());
		}
		return Vault.aCopyOf(vault).withUnlocked(false).build();
	}

	/** Unlocked vaults on this stored account reach their files with it as stored now, as after signing in again. */
	public void accountStored(Cloud account) {
		// Entries whose vault sits on an account with this account's id get a copy holding the new
		// account object, and with it a new view; the cryptor is kept. The account must have an
		// id.
		unlocked.replaceAll((id, entry) -> account.id().equals(entry.vault.getCloud().id()) ? new Unlocked(Vault.aCopyOf(entry.vault).withCloud(account).build(), entry.cryptor) : entry);
	}

	@Override
	public Vault unlockedVault(Vault vault) {
		Unlocked entry = vault.getId() == null ? null : unlocked.get(vault.getId());
		return entry == null ? null : entry.vault;
	}

	@Override
	public CryptoCloud decryptedViewOf(Vault vault) throws MissingCryptorException {
		Unlocked entry = vault.getId() == null ? null : unlocked.get(vault.getId());
		if (entry == null) {
			throw new MissingCryptorException();
		}
		return entry.cloud;
	}

	VaultCryptor cryptorOf(CryptoCloud cloud) throws MissingCryptorException {
		// Looked up by the id of the view's vault, so after lock the same view throws here.
		Unlocked entry = unlocked.get(cloud.getVault().getId());
		if (entry == null) {
			throw new MissingCryptorException();
		}
		return entry.cryptor;
	}

	private static class Unlocked {

		private final Vault vault;
		private final VaultCryptor cryptor;
		private final CryptoCloud cloud;

		Unlocked(Vault vault, VaultCryptor cryptor) {
			this.vault = vault;
			this.cryptor = cryptor;
			// The view is created once per entry.
			this.cloud = new CryptoCloud(vault);
		}
	}

	/**
	 * Carries the parsed vault file from prepareUnlock to unlock. unlock casts the token back, so
	 * only tokens made here are accepted.
	 */
	private static class Token implements UnlockToken {

		private final Vault vault;
		private final VaultFile file;

		Token(Vault vault, VaultFile file) {
			this.vault = vault;
			this.file = file;
		}

		@Override
		public Vault getVault() {
			return vault;
		}
	}

	private static class BytesDataSource implements DataSource {

		private final byte[] data;

		BytesDataSource(byte[] data) {
			this.data = data;
		}

		@Override
		public Long size(Context context) {
			return (long) data.length;
		}

		@Override
		public InputStream open(Context context) {
			// Each open gives a fresh stream over the same bytes, so the write can reopen it.
			return new ByteArrayInputStream(data);
		}

		@Override
		public void close() {
		}
	}
}
