/*
 * Carries a fixed message; CloudRepository.unlock throws it for a wrong password.
 */
package org.ixrato.domain.exception;

/**
 * The password does not open the vault.
 */
public class InvalidPasswordException extends BackendException {

	public InvalidPasswordException() {
		super("Wrong password");
	}

}
