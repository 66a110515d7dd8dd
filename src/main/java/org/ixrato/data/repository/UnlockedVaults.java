package org.ixrato.data.repository;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.MissingCryptorException;

/**
 * Which stored vaults are unlocked now, and their decrypted views. The repositories ask it;
 * the vault encryption answers it.
 */
public interface UnlockedVaults {

	/** No vault can be unlocked: every vault is locked. */
	UnlockedVaults NONE = new UnlockedVaults() {
		@Override
		public Vault unlockedVault(Vault vault) {
			return null;
		}

		@Override
		public Cloud decryptedViewOf(Vault vault) throws BackendException {
			throw new MissingCryptorException();
		}
	};

	/** The vault as it is unlocked now, or null while it is locked. */
	Vault unlockedVault(Vault vault);

	/** The decrypted view of an unlocked vault; MissingCryptorException while it is locked. */
	Cloud decryptedViewOf(Vault vault) throws BackendException;
}
