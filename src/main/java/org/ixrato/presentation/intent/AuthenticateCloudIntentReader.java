package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity;

/**
 * Reads the AuthenticateCloudActivity extras once, at construction.
 */
public class AuthenticateCloudIntentReader implements AuthenticateCloudIntent {

	public AuthenticateCloudIntentReader(AuthenticateCloudActivity activity) {
	}
}
