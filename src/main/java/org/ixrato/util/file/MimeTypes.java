/*
 * Maps a file name to a MimeType by taking the text after its last dot, lowercasing it, and asking
 * MimeTypeMap for the type.
 */
package org.ixrato.util.file;

import java.util.Locale;

import javax.inject.Inject;

/**
 * MIME types of files, from the extension of their name.
 */
public class MimeTypes {

	private final MimeTypeMap mimeTypeMap;

	@Inject
	public MimeTypes(MimeTypeMap mimeTypeMap) {
		this.mimeTypeMap = mimeTypeMap;
	}

	/**
	 * The type for the name's extension, or null when the name has none or the extension is
	 * unknown.
	 */
	public MimeType fromFilename(String filename) {
		int dot = filename.lastIndexOf('.');
		// For example, "a.tar.GZ" looks up "gz", while "README" and "notes." return null.
		// Locale.ROOT keeps the lowercasing independent of the device language.
		if (dot < 0 || dot == filename.length() - 1) {
			return null;
		}
		String type = mimeTypeMap.getMimeTypeFromExtension(filename.substring(dot + 1).toLowerCase(Locale.ROOT));
		return type == null ? null : new MimeType(type);
	}

}
