/*
 * Wraps, as its cause, the failure of a WebDAV server that could not be found; no constructor
 * takes a message.
 */
package org.ixrato.domain.exception.authentication;

import org.ixrato.domain.exception.BackendException;

public class WebDavServerNotFoundException extends BackendException {

	public WebDavServerNotFoundException(Throwable cause) {
		super(cause);
	}

}
