/*
 * Reads the boolean extra put by CloudConnectionListIntentBuilder once, when constructed, and
 * keeps it; an intent without that extra yields false, so the screen opens to manage accounts.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.CloudConnectionListActivity;

/**
 * Reads the CloudConnectionListActivity extras once, at construction.
 */
public class CloudConnectionListIntentReader implements CloudConnectionListIntent {

	private final boolean chooseAccount;

	public CloudConnectionListIntentReader(CloudConnectionListActivity activity) {
		chooseAccount = activity.getIntent().getBooleanExtra("chooseAccount", false);
	}

	@Override
	public boolean chooseAccount() {
		return chooseAccount;
	}
}
