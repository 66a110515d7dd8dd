package org.ixrato.presentation.intent;

import org.ixrato.presentation.model.CloudModel;

/**
 * Typed view of the extras of the intent that opens AuthenticateCloudActivity.
 */
public interface AuthenticateCloudIntent {

	/** The stored account whose credentials were refused. */
	CloudModel cloud();
}
