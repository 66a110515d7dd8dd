/*
 * The message is the path of the node that was not found.
 */
package org.ixrato.domain.exception;

public class NoSuchCloudFileException extends BackendException {

	public NoSuchCloudFileException(String path) {
		super(path);
	}

}
