/*
 * Reader for S3AddOrChangeActivity that takes the activity but reads nothing, as
 * S3AddOrChangeIntent declares no values.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.S3AddOrChangeActivity;

/**
 * Reads the S3AddOrChangeActivity extras once, at construction.
 */
public class S3AddOrChangeIntentReader implements S3AddOrChangeIntent {

	public S3AddOrChangeIntentReader(S3AddOrChangeActivity activity) {
	}
}
