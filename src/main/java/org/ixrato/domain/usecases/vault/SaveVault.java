/*
 * Holds one vault and the vault repository; execute stores that vault and returns the vault the
 * repository gives back. A BackendException from the repository passes on to the caller.
 */
package org.ixrato.domain.usecases.vault;

import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.VaultRepository;

class SaveVault {

	private final VaultRepository vaultRepository;
	private final Vault vault;

	SaveVault(VaultRepository vaultRepository, Vault vault) {
		this.vaultRepository = vaultRepository;
		this.vault = vault;
	}

	public Vault execute() throws BackendException {
		return vaultRepository.store(vault);
	}
}
