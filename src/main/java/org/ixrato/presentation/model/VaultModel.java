/*
 * Presents a domain Vault to screens by forwarding its id, name, path and lock state; being
 * Serializable, it can travel as an intent extra.
 */
package org.ixrato.presentation.model;

import java.io.Serializable;

import org.ixrato.domain.Vault;

public class VaultModel implements Serializable {

	private final Vault vault;

	public VaultModel(Vault vault) {
		this.vault = vault;
	}

	public Long getVaultId() {
		return vault.getId();
	}

	public String getName() {
		return vault.getName();
	}

	public String getPath() {
		return vault.getPath();
	}

	public boolean isLocked() {
		return !vault.isUnlocked();
	}

	public Vault toVault() {
		return vault;
	}
}
