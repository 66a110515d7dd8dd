/*
 * A failure that always carries the fixed message "Unauthorized".
 */
package org.ixrato.domain.exception;

public class UnauthorizedException extends BackendException {

	public UnauthorizedException() {
		super("Unauthorized");
	}

}
