/*
 * Performs one unlock. It keeps the repository, token and password it was built with and hands
 * them to CloudRepository.unlock each time execute runs. It returns the unlocked vault or lets the
 * repository's BackendException propagate.
 */
package org.ixrato.domain.usecases.vault;

import org.ixrato.domain.UnlockToken;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;

/**
 * Unlocks a prepared vault with its password; a wrong password throws InvalidPasswordException.
 */
class UnlockVaultUsingMasterkey {

	private final CloudRepository cloudRepository;
	private final UnlockToken token;
	private final CharSequence password;

	UnlockVaultUsingMasterkey(CloudRepository cloudRepository, UnlockToken token, CharSequence password) {
		this.cloudRepository = cloudRepository;
		this.token = token;
		this.password = password;
	}

	public Vault execute() throws BackendException {
		return cloudRepository.unlock(token, password);
	}
}
