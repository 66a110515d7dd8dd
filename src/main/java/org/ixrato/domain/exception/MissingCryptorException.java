/*
 * Thrown for a locked vault, for instance by UnlockedVaults.decryptedViewOf; the message is fixed.
 */
package org.ixrato.domain.exception;

/**
 * The vault is locked, so its contents cannot be read or written.
 */
public class MissingCryptorException extends BackendException {

	public MissingCryptorException() {
		super("The vault is locked");
	}

}
