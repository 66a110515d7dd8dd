/*
 * Deletes each given vault in list order and returns the same list. If one delete throws, the
 * earlier vaults stay deleted and the later ones are skipped; an empty list is returned untouched.
 */
package org.ixrato.domain.usecases.vault;

import java.util.List;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.VaultRepository;

class DeleteVaults {

	private final VaultRepository vaultRepository;
	private final List<Vault> vaults;

	DeleteVaults(VaultRepository vaultRepository, List<Vault> vaults) {
		this.vaultRepository = vaultRepository;
		this.vaults = vaults;
	}

	public List<Vault> execute() throws BackendException {
		for (Vault vault : vaults) {
			vaultRepository.delete(vault);
		}
		return vaults;
	}
}
