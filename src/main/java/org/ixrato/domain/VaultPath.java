/*
 * An immutable pair of a vault and a path in its decrypted tree. Equality and hash rely on Vault's
 * equality, which goes by stored id. So the same path under a locked copy and an unlocked copy of
 * one stored vault is one and the same VaultPath.
 */
package org.ixrato.domain;

import java.io.Serializable;
import java.util.Objects;

/**
 * A path inside a vault's decrypted tree ("" is the vault's root).
 */
public class VaultPath implements Serializable {

	private final Vault vault;
	private final String path;

	public VaultPath(Vault vault, String path) {
		this.vault = vault;
		this.path = path;
	}

	public Vault getVault() {
		return vault;
	}

	public String getPath() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof VaultPath)) {
			return false;
		}
		VaultPath that = (VaultPath) o;
		return Objects.equals(vault, that.vault) && Objects.equals(path, that.path);
	}

	@Override
	public int hashCode() {
		return Objects.hash(vault, path);
	}
}
