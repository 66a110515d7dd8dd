/*
 * Holds one vault and the cloud repository; execute asks the repository to prepare that vault for
 * unlocking and returns the UnlockToken it gives back. A BackendException from the repository
 * passes straight to the caller.
 */
package org.ixrato.domain.usecases.vault;

import org.ixrato.domain.UnlockToken;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;

class PrepareUnlock {

	private final CloudRepository cloudRepository;
	private final Vault vault;

	PrepareUnlock(CloudRepository cloudRepository, Vault vault) {
		this.cloudRepository = cloudRepository;
		this.vault = vault;
	}

	public UnlockToken execute() throws BackendException {
		return cloudRepository.prepareUnlock(vault);
	}
}
