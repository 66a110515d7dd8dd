/*
 * A failure with a fixed message, thrown when the parent folder is absent.
 */
package org.ixrato.domain.exception;

public class ParentFolderDoesNotExistException extends BackendException {

	public ParentFolderDoesNotExistException() {
		super("Parent folder does not exist");
	}

}
