/*
 * The persistence contract for vaults. VaultRepositoryImpl implements it and adds the unlocked
 * flag from the unlocked-vault registry on each load. In that implementation, load fails for an
 * unknown id and delete ignores vaults that are not stored.
 */
package org.ixrato.domain.repository;

import java.util.List;

import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;

public interface VaultRepository {

	/** The stored vaults in list order. */
	List<Vault> vaults() throws BackendException;

	/** Stores a new vault (no id) or updates a stored one, and returns it with its id. */
	Vault store(Vault vault) throws BackendException;

	Vault load(Long id) throws BackendException;

	void delete(Vault vault) throws BackendException;

	/** The vault as it is unlocked now, or null while it is locked. */
	Vault unlockedVault(Vault vault);
}
