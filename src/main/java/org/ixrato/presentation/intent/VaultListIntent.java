package org.ixrato.presentation.intent;

/**
 * Typed view of the extras of the intent that opens VaultListActivity; it has none yet.
 */
public interface VaultListIntent {
}
