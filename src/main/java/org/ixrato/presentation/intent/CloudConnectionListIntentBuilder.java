/*
 * Builds the intent for CloudConnectionListActivity carrying one boolean extra, which the opened
 * screen reads back through CloudConnectionListIntentReader.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.presenter.ContextHolder;
import org.ixrato.presentation.ui.activity.CloudConnectionListActivity;

/**
 * Builder for the intent that opens CloudConnectionListActivity.
 */
public class CloudConnectionListIntentBuilder implements IntentBuilder {

	/**
	 * False until withChooseAccount sets it, matching the reader's default, so an unset builder
	 * and an absent extra open the screen the same way.
	 */
	private boolean chooseAccount;

	CloudConnectionListIntentBuilder() {
	}

	public CloudConnectionListIntentBuilder withChooseAccount(boolean chooseAccount) {
		this.chooseAccount = chooseAccount;
		return this;
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		// The key must match the name CloudConnectionListIntentReader reads.
		return new Intent(contextHolder.context(), CloudConnectionListActivity.class).putExtra("chooseAccount", chooseAccount);
	}
}
