/*
 * build only creates the launch intent; the builders in this package make startActivity start
 * exactly what build returns, using the holder's context.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.presenter.ContextHolder;

/** Builds the intent that opens a screen, with its extras. */
public interface IntentBuilder {

	void startActivity(ContextHolder contextHolder);

	Intent build(ContextHolder contextHolder);
}
