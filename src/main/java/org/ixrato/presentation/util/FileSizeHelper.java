package org.ixrato.presentation.util;

import android.content.Context;

/** Handed out by the activity component; the job that shows what it is for brings its members. */
public class FileSizeHelper {

	public FileSizeHelper(Context context) {
	}
}
