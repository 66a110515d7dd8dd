/*
 * A vault moves through these calls in order. create writes its vault file, prepareUnlock reads
 * that file into an UnlockToken, and unlock with the password returns the vault as unlocked. lock
 * forgets the keys again. decryptedViewOf serves the contents while the vault is unlocked.
 * Accounts follow the same storage rule as vaults: no id inserts, an id updates.
 */
package org.ixrato.domain.repository;

import java.util.List;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.UnlockToken;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;

/**
 * The stored accounts, and the decrypted views of unlocked vaults.
 */
public interface CloudRepository {

	/**
	 * Only the stored accounts of the given kind.
	 */
	List<Cloud> clouds(CloudType type) throws BackendException;

	List<Cloud> allClouds() throws BackendException;

	/** Stores a new cloud (no id) or updates a stored one, and returns it with its id. */
	Cloud store(Cloud cloud);

	void delete(Cloud cloud);

	/** The decrypted view of an unlocked vault. */
	Cloud decryptedViewOf(Vault vault) throws BackendException;

	/** Writes a new vault file, locked with the password, into an existing empty folder. */
	void create(CloudFolder vaultFolder, CharSequence password) throws BackendException;

	/** Reads the vault file of a vault, so that unlock only needs the password. */
	UnlockToken prepareUnlock(Vault vault) throws BackendException;

	/**
	 * Opens the vault with the password and keeps it unlocked in memory; a wrong password throws
	 * InvalidPasswordException. Returns the vault as unlocked.
	 */
	Vault unlock(UnlockToken token, CharSequence password) throws BackendException;

	/** Forgets the keys of the vault and returns it as locked. */
	Vault lock(Vault vault);
}
