/*
 * Takes both unlock extras from the activity's intent in the constructor, each with its expected
 * class, and fails at once if either is absent, so the accessors always return non-null values.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import org.ixrato.presentation.model.VaultModel;
import org.ixrato.presentation.ui.activity.UnlockVaultActivity;

/**
 * Reads and type-checks the UnlockVaultActivity extras once, at construction. Both are required.
 */
public class UnlockVaultIntentReader implements UnlockVaultIntent {

	private final VaultAction vaultAction;
	private final VaultModel vaultModel;

	public UnlockVaultIntentReader(UnlockVaultActivity activity) {
		Intent intent = activity.getIntent();
		// IntentCompat returns null for an absent extra or one not of the asked class, and
		// required turns that null into an exception naming the key.
		vaultAction = required(IntentCompat.getSerializableExtra(intent, "vaultAction", VaultAction.class), "vaultAction");
		vaultModel = required(IntentCompat.getSerializableExtra(intent, "vaultModel", VaultModel.class), "vaultModel");
	}

	private static <T> T required(T value, String name) {
		if (value == null) {
			throw new IllegalStateException("Missing value for required extra " + name);
		}
		return value;
	}

	@Override
	public VaultAction vaultAction() {
		return vaultAction;
	}

	@Override
	public VaultModel vaultModel() {
		return vaultModel;
	}
}
