package org.ixrato.presentation.intent;

/**
 * Typed view of the extras of the intent that opens CloudConnectionListActivity.
 */
public interface CloudConnectionListIntent {

	/** True when the screen is opened to choose an account for a vault rather than to manage them. */
	boolean chooseAccount();
}
