/*
 * Reader for TextEditorActivity that takes the activity but reads nothing, as TextEditorIntent
 * declares no values.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.TextEditorActivity;

/**
 * Reads the TextEditorActivity extras once, at construction.
 */
public class TextEditorIntentReader implements TextEditorIntent {

	public TextEditorIntentReader(TextEditorActivity activity) {
	}
}
