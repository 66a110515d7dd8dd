/*
 * Stateless; its empty @Inject constructor needs no other bindings to build.
 */
package org.ixrato.presentation.util;

import javax.inject.Inject;

/** Handed out by the activity component; nothing in this app calls its members. */
public class FolderNameBlacklist {

	@Inject
	public FolderNameBlacklist() {
	}
}
