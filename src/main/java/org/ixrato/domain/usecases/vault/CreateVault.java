/*
 * Carries one vault-creation request as fields fixed at construction, and execute performs it
 * synchronously on the calling thread. The steps run in this order: folder lookup, existence
 * check, folder creation, vault file, then the stored record. The Vault returned is whatever the
 * vault repository hands back from store.
 */
package org.ixrato.domain.usecases.vault;

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.VaultRepository;

/**
 * Makes a new folder under the parent, writes the vault file locked with the password into it,
 * and stores it as a locked vault at the end of the list.
 */
class CreateVault {

	private final CloudContentRepository cloudContentRepository;
	private final VaultRepository vaultRepository;
	private final CloudRepository cloudRepository;
	private final CloudFolder parent;
	private final String vaultName;
	private final CharSequence password;

	CreateVault(CloudContentRepository cloudContentRepository, VaultRepository vaultRepository, CloudRepository cloudRepository, CloudFolder parent, String vaultName, CharSequence password) {
		this.cloudContentRepository = cloudContentRepository;
		this.vaultRepository = vaultRepository;
		this.cloudRepository = cloudRepository;
		this.parent = parent;
		this.vaultName = vaultName;
		this.password = password;
	}

	@SuppressWarnings("unchecked")
	public Vault execute() throws BackendException {
		CloudFolder folder = cloudContentRepository.folder(parent, vaultName);
		// An existing folder is never made into a vault, so nothing in it can be hidden by one.
		if (cloudContentRepository.exists(folder)) {
			throw new CloudNodeAlreadyExistsException(vaultName);
		}
		// The folder returned by create replaces the lookup handle, and both later steps use it.
		// If a later step throws, the exception goes to the caller and this method leaves the new
		// folder in place.
		folder = cloudContentRepository.create(folder);
		cloudRepository.create(folder, password);
		// The position is the vault count read at this point, after the cloud work, so with three
		// stored vaults the new one gets position 3.
		return vaultRepository.store(Vault.aVault().withNamePathAndCloudFrom(folder).withPosition(vaultRepository.vaults().size()).thatIsNew().build());
	}
}
