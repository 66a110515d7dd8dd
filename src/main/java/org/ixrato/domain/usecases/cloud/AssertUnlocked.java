/*
 * Checks through the vault repository that a vault is unlocked, and returns the repository's
 * unlocked copy of it.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.MissingCryptorException;
import org.ixrato.domain.repository.VaultRepository;

/**
 * The vault as it is unlocked now; a locked vault throws MissingCryptorException.
 */
class AssertUnlocked {

	private final VaultRepository vaultRepository;
	private final Vault vault;

	AssertUnlocked(VaultRepository vaultRepository, Vault vault) {
		this.vaultRepository = vaultRepository;
		this.vault = vault;
	}

	public Vault execute() throws BackendException {
		Vault unlocked = vaultRepository.unlockedVault(vault);
		// A null from unlockedVault is the only locked signal checked. It becomes an exception
		// rather than a null result.
		if (unlocked == null) {
			throw new MissingCryptorException();
		}
		return unlocked;
	}
}
