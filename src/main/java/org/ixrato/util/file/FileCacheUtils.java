/*
 * Injectable with a Context, which the constructor receives but does not keep.
 */
package org.ixrato.util.file;

import android.content.Context;

import javax.inject.Inject;

/** Handed to the presenters that keep files in the app's cache; nothing in this app calls it. */
public class FileCacheUtils {

	@Inject
	public FileCacheUtils(Context context) {
	}
}
