/*
 * Returns the vault list exactly as the vault repository supplies it, synchronously on the calling
 * thread, and passes on any BackendException.
 */
package org.ixrato.domain.usecases.vault;

import java.util.List;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.VaultRepository;

class GetVaultList {

	private final VaultRepository vaultRepository;

	GetVaultList(VaultRepository vaultRepository) {
		this.vaultRepository = vaultRepository;
	}

	public List<Vault> execute() throws BackendException {
		return vaultRepository.vaults();
	}
}
