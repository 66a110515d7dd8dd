/*
 * The two extras that UnlockVaultIntentBuilder writes and UnlockVaultIntentReader returns;
 * VaultAction has UNLOCK as its only value.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.model.VaultModel;

/**
 * Typed view of the extras that UnlockVaultIntentBuilder puts on the launch intent.
 */
public interface UnlockVaultIntent {

	VaultAction vaultAction();

	VaultModel vaultModel();

	/** What the unlock screen is opened for. */
	enum VaultAction {
		UNLOCK
	}
}
