package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.CloudConnectionListActivity;

/**
 * Reads the CloudConnectionListActivity extras once, at construction.
 */
public class CloudConnectionListIntentReader implements CloudConnectionListIntent {

	public CloudConnectionListIntentReader(CloudConnectionListActivity activity) {
	}
}
