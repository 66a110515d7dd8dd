package org.ixrato.presentation.intent;

/**
 * Typed view of the extras of the intent that opens TextEditorActivity; it has none yet.
 */
public interface TextEditorIntent {
}
