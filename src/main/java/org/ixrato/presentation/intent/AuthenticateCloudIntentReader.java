/*
 * Takes the cloud out of the activity's intent in the constructor and returns that same object
 * from every cloud() call. A missing extra throws when the reader is constructed, before the
 * activity uses it.
 */
package org.ixrato.presentation.intent;

import androidx.core.content.IntentCompat;

import org.ixrato.presentation.model.CloudModel;
import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity;

/**
 * Reads the AuthenticateCloudActivity extras once, at construction. The cloud is required.
 */
public class AuthenticateCloudIntentReader implements AuthenticateCloudIntent {

	private final CloudModel cloud;

	public AuthenticateCloudIntentReader(AuthenticateCloudActivity activity) {
		// IntentCompat picks the type-checked extra lookup on newer Android versions and the older
		// one elsewhere; the result is null when the extra is absent.
		cloud = IntentCompat.getSerializableExtra(activity.getIntent(), "cloud", CloudModel.class);
		if (cloud == null) {
			throw new IllegalStateException("Missing value for required extra cloud");
		}
	}

	@Override
	public CloudModel cloud() {
		return cloud;
	}
}
