package org.ixrato.presentation.util;

/** Handed out by the activity component; the job that shows what it is for brings its members. */
public class DateHelper {

	public DateHelper() {
	}
}
