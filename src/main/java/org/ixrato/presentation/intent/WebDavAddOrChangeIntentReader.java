/*
 * Reads the three extras that started WebDavAddOrChangeActivity once, in the constructor, and
 * serves them through the WebDavAddOrChangeIntent getters. All three are optional, so missing
 * values become null; only an extra of the wrong type makes construction throw.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;
import android.os.Bundle;

import org.ixrato.presentation.model.WebDavCloudModel;
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity;

public class WebDavAddOrChangeIntentReader implements WebDavAddOrChangeIntent {

	private Boolean calombaDrive;
	private String expectedCalombaAccount;
	private WebDavCloudModel webDavCloud;

	public WebDavAddOrChangeIntentReader(WebDavAddOrChangeActivity activity) {
		Intent intent = activity.getIntent();
		calombaDrive = readExtra(intent, "calombaDrive", false, Boolean.class);
		expectedCalombaAccount = readExtra(intent, "expectedCalombaAccount", false, String.class);
		webDavCloud = readExtra(intent, "webDavCloud", false, WebDavCloudModel.class);
	}

	private static <T> T readExtra(Intent intent, String name, boolean required, Class<T> expectedType) {
		Object value;
		Bundle extras = intent.getExtras();
		if (extras != null) {
			value = extras.get(name);
		} else {
			value = null;
		}

		// Covers a missing bundle, an absent key and a null-valued key. Every call above passes
		// required as false, so here this branch always returns null.
		if (value == null) {
			if (required) {
				throw new IllegalStateException("Missing value for required extra " + name);
			} else {
				return null;
			}
		}

		// For example, calombaDrive stored as the String "true" fails here, because a String is
		// not a Boolean.
		if (!expectedType.isInstance(value)) {
			throw new IllegalStateException("Invalid type of extra " + name
					+ ". Expected " + expectedType.getName() + " but got " + value.getClass().getName());
		}
		return expectedType.cast(value);
	}

	@Override
	public Boolean calombaDrive() {
		return calombaDrive;
	}

	@Override
	public String expectedCalombaAccount() {
		return expectedCalombaAccount;
	}

	@Override
	public WebDavCloudModel webDavCloud() {
		return webDavCloud;
	}
}
