/*
 * Holds no state and has only an empty public constructor.
 */
package org.ixrato.presentation.util;

/** Handed out by the activity component; nothing in this app calls its members. */
public class DateHelper {

	public DateHelper() {
	}
}
