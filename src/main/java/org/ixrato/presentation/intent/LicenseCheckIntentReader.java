/*
 * Reader for LicenseCheckActivity that takes the activity but reads nothing, as LicenseCheckIntent
 * declares no values.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.LicenseCheckActivity;

/**
 * Reads the LicenseCheckActivity extras once, at construction.
 */
public class LicenseCheckIntentReader implements LicenseCheckIntent {

	public LicenseCheckIntentReader(LicenseCheckActivity activity) {
	}
}
