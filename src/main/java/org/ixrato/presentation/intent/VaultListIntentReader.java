/*
 * Reader for VaultListActivity that takes the activity but reads nothing, as VaultListIntent
 * declares no values.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.VaultListActivity;

/**
 * Reads the VaultListActivity extras once, at construction.
 */
public class VaultListIntentReader implements VaultListIntent {

	public VaultListIntentReader(VaultListActivity activity) {
	}
}
