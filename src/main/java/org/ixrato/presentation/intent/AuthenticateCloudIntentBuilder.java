/*
 * Builds the intent that opens AuthenticateCloudActivity and, through startActivity, starts it
 * from the holder's context. The cloud set by withCloud travels as a serializable extra.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.model.CloudModel;
import org.ixrato.presentation.presenter.ContextHolder;
import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity;

/**
 * Fluent builder for the intent that opens AuthenticateCloudActivity. The cloud is mandatory.
 */
public class AuthenticateCloudIntentBuilder implements IntentBuilder {

	private CloudModel cloud;

	AuthenticateCloudIntentBuilder() {
	}

	/**
	 * A later call replaces an earlier cloud, and passing null leaves the builder unable to build.
	 */
	public AuthenticateCloudIntentBuilder withCloud(CloudModel cloud) {
		this.cloud = cloud;
		return this;
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		// The intent is built before anything is started, so a missing cloud throws before any
		// activity launches.
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		// Fails as soon as the intent is built without a cloud.
		if (cloud == null) {
			throw new IllegalStateException("Parameter cloud is required for authenticateCloudActivity");
		}
		// The key must match the one AuthenticateCloudIntentReader reads.
		return new Intent(contextHolder.context(), AuthenticateCloudActivity.class).putExtra("cloud", cloud);
	}
}
