/*
 * Holds one vault and the cloud repository; execute passes that vault to the repository's lock
 * call and returns the vault the repository hands back.
 */
package org.ixrato.domain.usecases.vault;

import org.ixrato.domain.Vault;
import org.ixrato.domain.repository.CloudRepository;

class LockVault {

	private final CloudRepository cloudRepository;
	private final Vault vault;

	LockVault(CloudRepository cloudRepository, Vault vault) {
		this.cloudRepository = cloudRepository;
		this.vault = vault;
	}

	public Vault execute() {
		return cloudRepository.lock(vault);
	}
}
