/*
 * Thrown when a node already exists, for example by a write without replace.
 */
package org.ixrato.domain.exception;

public class CloudNodeAlreadyExistsException extends BackendException {

	/** The message is the name of the node that exists. */
	public CloudNodeAlreadyExistsException(String name) {
		super(name);
	}

}
