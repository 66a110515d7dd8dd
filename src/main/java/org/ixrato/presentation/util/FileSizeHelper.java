/*
 * Formats byte counts through Android's Formatter, which needs the stored Context for locale and
 * unit strings.
 */
package org.ixrato.presentation.util;

import android.content.Context;
import android.text.format.Formatter;

/** File sizes as the list shows them. */
public class FileSizeHelper {

	private final Context context;

	public FileSizeHelper(Context context) {
		this.context = context;
	}

	/** A short size such as "1.2 kB", or null when the size is unknown. */
	public String getFormattedFileSize(Long size) {
		// Unboxing happens only after the null check, so a null size never throws here.
		return size == null ? null : Formatter.formatShortFileSize(context, size);
	}
}
