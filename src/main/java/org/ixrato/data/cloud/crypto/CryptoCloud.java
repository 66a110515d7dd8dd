/*
 * Wraps one vault as a Cloud so the crypto repositories can recognise vault nodes by their type
 * and reach the vault behind them. Equality and hash follow the vault, and read-only is derived
 * from both the vault and the cloud that stores it.
 */
package org.ixrato.data.cloud.crypto;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.Vault;

/**
 * The decrypted view of one vault over its storage cloud. It holds no keys: the repository finds
 * them by the vault's id while the vault is unlocked.
 */
public class CryptoCloud implements Cloud {

	private final Vault vault;

	CryptoCloud(Vault vault) {
		this.vault = vault;
	}

	public Vault getVault() {
		return vault;
	}

	/** A decrypted view is not stored, so it has no id. */
	@Override
	public Long id() {
		return null;
	}

	@Override
	public CloudType type() {
		return CloudType.CRYPTO;
	}

	@Override
	public boolean isReadOnly() {
		// Read-only when either the vault itself or the cloud holding its folder is read-only.
		return vault.isReadOnly() || vault.getCloud().isReadOnly();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CryptoCloud && vault.equals(((CryptoCloud) o).vault);
	}

	@Override
	public int hashCode() {
		return vault.hashCode();
	}

	@Override
	public String toString() {
		return "CryptoCloud{" + vault.getId() + ", " + vault.getPath() + "}";
	}
}
