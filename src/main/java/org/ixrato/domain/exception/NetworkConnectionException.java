/*
 * Wraps the underlying failure as its cause; no constructor takes a message.
 */
package org.ixrato.domain.exception;

public class NetworkConnectionException extends BackendException {

	public NetworkConnectionException(Throwable cause) {
		super(cause);
	}

}
