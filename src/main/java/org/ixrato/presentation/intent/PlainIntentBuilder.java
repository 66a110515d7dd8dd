/*
 * Builds a launch intent for any screen class given at construction, with no extras; Intents uses
 * it for the screens that take none.
 */
package org.ixrato.presentation.intent;

import android.app.Activity;
import android.content.Intent;

import org.ixrato.presentation.presenter.ContextHolder;

/**
 * Builder for the intent that opens a screen taking no extras.
 */
public class PlainIntentBuilder implements IntentBuilder {

	private final Class<? extends Activity> screen;

	/**
	 * Package-private, so code outside this package gets one only from Intents.
	 */
	PlainIntentBuilder(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		return new Intent(contextHolder.context(), screen);
	}
}
