/*
 * Keeps the cloud whose credentials were refused, so a handler can use getCloud to ask for new
 * credentials for exactly that account. The message is fixed.
 */
package org.ixrato.domain.exception.authentication;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.exception.BackendException;

/**
 * The cloud refused the stored credentials; signing in again may fix it.
 */
public class AuthenticationException extends BackendException {

	private final Cloud cloud;

	public AuthenticationException(Cloud cloud) {
		super("Authentication failed");
		this.cloud = cloud;
	}

	public Cloud getCloud() {
		return cloud;
	}
}
