package org.ixrato.domain.repository;

import java.util.List;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;

/**
 * The stored accounts, and the decrypted views of unlocked vaults.
 */
public interface CloudRepository {

	List<Cloud> clouds(CloudType type) throws BackendException;

	List<Cloud> allClouds() throws BackendException;

	/** Stores a new cloud (no id) or updates a stored one, and returns it with its id. */
	Cloud store(Cloud cloud);

	void delete(Cloud cloud);

	/** The decrypted view of an unlocked vault. */
	Cloud decryptedViewOf(Vault vault) throws BackendException;
}
