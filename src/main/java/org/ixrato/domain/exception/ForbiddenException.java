/*
 * A refused storage operation, always with the fixed message "Forbidden".
 */
package org.ixrato.domain.exception;

public class ForbiddenException extends BackendException {

	public ForbiddenException() {
		super("Forbidden");
	}

}
