/*
 * VaultRepositoryImpl throws it for an unstored account or an unknown vault id.
 */
package org.ixrato.domain.exception;

public class FatalBackendException extends BackendException {

	public FatalBackendException(String message) {
		super(message);
	}

	public FatalBackendException(Throwable cause) {
		super(cause);
	}

}
