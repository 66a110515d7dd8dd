package org.ixrato.presentation.intent;

/**
 * Typed view of the extras of the intent that opens ChooseCloudServiceActivity; it has none yet.
 */
public interface ChooseCloudServiceIntent {
}
