package org.ixrato.presentation.util;

import javax.inject.Inject;

/** Handed out by the activity component; the job that shows what it is for brings its members. */
public class FolderNameBlacklist {

	@Inject
	public FolderNameBlacklist() {
	}
}
