/*
 * Builds the intent that opens ChooseCloudServiceActivity, with no extras; startActivity builds
 * that intent and starts it from the holder's context.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.presenter.ContextHolder;
import org.ixrato.presentation.ui.activity.ChooseCloudServiceActivity;

/**
 * Builder for the intent that opens ChooseCloudServiceActivity.
 */
public class ChooseCloudServiceIntentBuilder implements IntentBuilder {

	ChooseCloudServiceIntentBuilder() {
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		return new Intent(contextHolder.context(), ChooseCloudServiceActivity.class);
	}
}
