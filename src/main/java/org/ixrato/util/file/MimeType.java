/*
 * Holds one MIME type string as MimeTypes produces it, returned unchanged by toString.
 */
package org.ixrato.util.file;

/**
 * A MIME type such as "audio/mpeg"; toString gives the type as written in intents.
 */
public class MimeType {

	private final String type;

	public MimeType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type;
	}
}
