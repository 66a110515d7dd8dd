/*
 * Produced by CloudRepository.prepareUnlock and passed, together with the password, to unlock.
 */
package org.ixrato.domain;

/**
 * A vault prepared for unlocking: its vault file has been read, and only the password is
 * missing.
 */
public interface UnlockToken {

	Vault getVault();
}
