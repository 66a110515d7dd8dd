/*
 * Its @Inject constructor makes the component supply a MimeTypes binding to build one.
 */
package org.ixrato.presentation.util;

import javax.inject.Inject;
import org.ixrato.util.file.MimeTypes;

/** Handed out by the activity component; nothing in this app calls its members. */
public class ShareFileHelper {

	@Inject
	public ShareFileHelper(MimeTypes mimeTypes) {
	}
}
