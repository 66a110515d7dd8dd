/*
 * Collects the optional arguments for WebDavAddOrChangeActivity through chained setters and writes
 * them as extras under the keys WebDavAddOrChangeIntentReader expects. startActivity() builds and
 * launches in one step.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.model.WebDavCloudModel;
import org.ixrato.presentation.presenter.ContextHolder;
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity;

public class WebDavAddOrChangeIntentBuilder implements IntentBuilder {

	private Boolean calombaDrive;
	private String expectedCalombaAccount;
	private WebDavCloudModel webDavCloud;
	private boolean preventGoingBackInHistory;

	WebDavAddOrChangeIntentBuilder() {
	}

	public WebDavAddOrChangeIntentBuilder preventGoingBackInHistory() {
		this.preventGoingBackInHistory = true;
		return this;
	}

	public WebDavAddOrChangeIntentBuilder withCalombaDrive(Boolean calombaDrive) {
		this.calombaDrive = calombaDrive;
		return this;
	}

	public WebDavAddOrChangeIntentBuilder withExpectedCalombaAccount(String expectedCalombaAccount) {
		this.expectedCalombaAccount = expectedCalombaAccount;
		return this;
	}

	public WebDavAddOrChangeIntentBuilder withWebDavCloud(WebDavCloudModel webDavCloud) {
		this.webDavCloud = webDavCloud;
		return this;
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		// validate() checks nothing, so a builder on which no setter was called still yields an
		// intent whose three extras are all null.
		validate();
		Intent intent = new Intent(contextHolder.context(), WebDavAddOrChangeActivity.class);
		// Clears the existing task so Back cannot return to screens opened before this one.
		// setFlags overwrites any earlier flags.
		if (preventGoingBackInHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		// These key strings must stay identical to those in WebDavAddOrChangeIntentReader, since
		// nothing else links the two.
		intent.putExtra("calombaDrive", calombaDrive);
		intent.putExtra("expectedCalombaAccount", expectedCalombaAccount);
		intent.putExtra("webDavCloud", webDavCloud);

		return intent;
	}

	private void validate() {
	}
}
