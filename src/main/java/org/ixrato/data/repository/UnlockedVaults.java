package org.ixrato.data.repository;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;

/**
 * Which stored vaults are unlocked now, and their decrypted views. The repositories ask it;
 * the vault encryption (data.cloud.crypto.CryptoVaults) answers it.
 */
public interface UnlockedVaults {

	/** The vault as it is unlocked now, or null while it is locked. */
	Vault unlockedVault(Vault vault);

	/** The decrypted view of an unlocked vault; MissingCryptorException while it is locked. */
	Cloud decryptedViewOf(Vault vault) throws BackendException;
}
