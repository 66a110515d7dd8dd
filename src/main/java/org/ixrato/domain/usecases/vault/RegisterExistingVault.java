/*
 * Confirms that a cloud folder exists and holds a vault marker file, then returns the matching
 * registered vault or registers a new one. It rejects a folder whose cloud or cloud id is missing,
 * a folder with no parent, a folder that does not exist, and a folder with neither marker file,
 * all with NoSuchCloudFileException. Stored vaults match on the same account and the exact same
 * path. Two clouds are the same account when their ids are equal, or when both are WebDAV clouds
 * on one fixed drive endpoint with the same username, ignoring case.
 */
package org.ixrato.domain.usecases.vault;

import java.util.List;
import java.util.Objects;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.Vault;
import org.ixrato.domain.WebDavCloud;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.NoSuchCloudFileException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultRepository;

class RegisterExistingVault {

	private final CloudContentRepository repository;
	private final VaultRepository vaultRepository;
	private final CloudFolder folder;

	RegisterExistingVault(CloudContentRepository repository, VaultRepository vaultRepository, CloudFolder folder) {
		this.repository = repository;
		this.vaultRepository = vaultRepository;
		this.folder = folder;
	}

	public Vault execute() throws BackendException {
		// The exists call comes last, so the repository is only queried once the cloud, its id and
		// the parent are all present.
		if (folder.getCloud() == null || folder.getCloud().id() == null || folder.getParent() == null || !repository.exists(folder)) {
			throw new NoSuchCloudFileException(folder.getPath());
		} else {
			// Either marker file is enough; the folder is accepted even if only one of them
			// exists.
			if (repository.exists(repository.file(folder, "vault.ixrato")) || repository.exists(repository.file(folder, "masterkey.ixrato"))) {
				List<Vault> storedVaults = vaultRepository.vaults();
				Vault matchingLockedVault = null;
				for (Vault storedVault : storedVaults) {
					if (sameAccount(storedVault.getCloud(), folder.getCloud()) && storedVault.getPath().equals(folder.getPath())) {
						Vault unlockedVault = vaultRepository.unlockedVault(storedVault);
						// The first match that the vault repository reports as unlocked ends the
						// search at once and is returned flagged unlocked.
						if (unlockedVault != null) {
							return Vault.aCopyOf(unlockedVault).withUnlocked(true).build();
						}
						// Only the earliest locked match is kept, so duplicate registrations
						// resolve in the order the repository lists them.
						if (matchingLockedVault == null) {
							matchingLockedVault = storedVault;
						}
					}
				}
				if (matchingLockedVault != null) {
					return Vault.aCopyOf(matchingLockedVault).withUnlocked(false).build();
				}
				// The new vault takes the count of stored vaults as its position; for example,
				// with 3 stored vaults it gets position 3.
				return vaultRepository.store(Vault.aVault().withNamePathAndCloudFrom(folder).withPosition(storedVaults.size()).thatIsNew().build());
			} else {
				throw new NoSuchCloudFileException(folder.getPath());
			}
		}
	}

	private boolean sameAccount(Cloud first, Cloud second) {
		if (first != null && second != null) {
			// Objects.equals also treats two null ids as equal, but the folder's own cloud id was
			// already checked to be non-null.
			if (Objects.equals(first.id(), second.id())) {
				return true;
			}
			if (first instanceof WebDavCloud && second instanceof WebDavCloud) {
				WebDavCloud firstWebDav = (WebDavCloud) first;
				WebDavCloud secondWebDav = (WebDavCloud) second;
				// A null username on the first cloud gives false, and so does a null username on
				// the second, because equalsIgnoreCase(null) is false.
				return isCalombaDrive(firstWebDav.url()) && isCalombaDrive(secondWebDav.url()) && firstWebDav.username() != null && firstWebDav.username().equalsIgnoreCase(secondWebDav.username());
			}
		}
		return false;
	}

	private boolean isCalombaDrive(String url) {
		// Only these two exact spellings match, with and without the trailing slash; any other
		// case, port or path does not.
		return "https://drive.vaultcloud.example/dav".equals(url) || "https://drive.vaultcloud.example/dav/".equals(url);
	}
}
