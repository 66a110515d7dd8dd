/*
 * Puts the platform MimeTypeMap singleton behind an injectable instance; unknown extensions come
 * back as null.
 */
package org.ixrato.util.file;

import javax.inject.Inject;

/**
 * The platform's extension to MIME type table.
 */
public class MimeTypeMap {

	@Inject
	public MimeTypeMap() {
	}

	public String getMimeTypeFromExtension(String extension) {
		return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
	}
}
