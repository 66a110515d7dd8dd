/*
 * Collects a vault action and a vault model, refuses to build without both, and puts them as
 * Serializable extras on an intent for UnlockVaultActivity.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.model.VaultModel;
import org.ixrato.presentation.presenter.ContextHolder;
import org.ixrato.presentation.ui.activity.UnlockVaultActivity;

/**
 * Fluent builder for the intent that opens UnlockVaultActivity. Both values are mandatory.
 */
public class UnlockVaultIntentBuilder implements IntentBuilder {

	/**
	 * Null until set; calling a setter again replaces the value.
	 */
	private UnlockVaultIntent.VaultAction vaultAction;
	private VaultModel vaultModel;

	UnlockVaultIntentBuilder() {
	}

	public UnlockVaultIntentBuilder withVaultAction(UnlockVaultIntent.VaultAction vaultAction) {
		this.vaultAction = vaultAction;
		return this;
	}

	public UnlockVaultIntentBuilder withVaultModel(VaultModel vaultModel) {
		this.vaultModel = vaultModel;
		return this;
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		// Checking before the intent exists makes a missing value fail here, in the calling
		// screen, instead of when the opened screen reads its extras.
		validate();
		Intent intent = new Intent(contextHolder.context(), UnlockVaultActivity.class);
		// These keys must match the names UnlockVaultIntentReader reads.
		intent.putExtra("vaultAction", vaultAction);
		intent.putExtra("vaultModel", vaultModel);
		return intent;
	}

	/**
	 * The action is checked first, so with both values missing the message names vaultAction.
	 */
	private void validate() {
		if (vaultAction == null) {
			throw new IllegalStateException("Parameter vaultAction is required for unlockVaultActivity");
		}
		if (vaultModel == null) {
			throw new IllegalStateException("Parameter vaultModel is required for unlockVaultActivity");
		}
	}
}
