/*
 * Binds a cloud repository to one vault. Its execute asks the repository for decryptedViewOf that
 * vault and returns the Cloud it gets back, letting any BackendException reach the caller.
 */
package org.ixrato.domain.usecases;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;

class GetDecryptedCloudForVault {

	private final CloudRepository cloudRepository;
	private final Vault vault;

	GetDecryptedCloudForVault(CloudRepository cloudRepository, Vault vault) {
		this.cloudRepository = cloudRepository;
		this.vault = vault;
	}

	public Cloud execute() throws BackendException {
		return cloudRepository.decryptedViewOf(vault);
	}
}
