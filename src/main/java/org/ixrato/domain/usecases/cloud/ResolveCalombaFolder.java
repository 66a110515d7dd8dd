/*
 * Checks run in a fixed order: the folder must exist, then vault.ixrato is tried, then
 * masterkey.ixrato, each only if the previous check failed. The root path "/" never passes when
 * config is required. Every failing case ends in NoSuchCloudFileException carrying the given path.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.NoSuchCloudFileException;
import org.ixrato.domain.repository.CloudContentRepository;

/**
 * Resolves a path on a cloud to an existing folder. With requireVaultConfig set, the folder must
 * also contain vault.ixrato or masterkey.ixrato.
 */
class ResolveCalombaFolder {
	private final CloudContentRepository cloudContentRepository;
	private final Cloud cloud;
	private final String path;
	/**
	 * Unboxed in execute(), so a null here throws NullPointerException; the use case's validate()
	 * rejects null first.
	 */
	private final Boolean requireVaultConfig;

	ResolveCalombaFolder(CloudContentRepository cloudContentRepository, Cloud cloud, String path, Boolean requireVaultConfig) {
		this.cloudContentRepository = cloudContentRepository;
		this.cloud = cloud;
		this.path = path;
		this.requireVaultConfig = requireVaultConfig;
	}

	public CloudFolder execute() throws BackendException {
		CloudFolder folder = cloudContentRepository.resolve(cloud, path);
		if (cloudContentRepository.exists(folder)) {
			if (requireVaultConfig) {
				// Example: "/Vault" holding only masterkey.ixrato fails this test and returns from
				// the next one, while "/" with either file still falls through to the throw.
				if (!path.equals("/") && cloudContentRepository.exists(cloudContentRepository.file(folder, "vault.ixrato"))) {
					return folder;
				} else if (!path.equals("/") && cloudContentRepository.exists(cloudContentRepository.file(folder, "masterkey.ixrato"))) {
					return folder;
				}
			} else {
				return folder;
			}
		}
		// Reached when the folder is missing or no required marker file was found.
		throw new NoSuchCloudFileException(path);
	}

}
