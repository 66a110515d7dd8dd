/*
 * The checked base of every storage failure here, so a caller can catch all of them at once or
 * only a single subclass.
 */
package org.ixrato.domain.exception;

/**
 * A failure of a storage operation.
 */
public class BackendException extends Exception {

	public BackendException() {
	}

	public BackendException(String message) {
		super(message);
	}

	public BackendException(Throwable cause) {
		super(cause);
	}

}
