/*
 * Reader for ImagePreviewActivity that takes the activity but reads nothing, as ImagePreviewIntent
 * declares no values.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.ImagePreviewActivity;

/**
 * Reads the ImagePreviewActivity extras once, at construction.
 */
public class ImagePreviewIntentReader implements ImagePreviewIntent {

	public ImagePreviewIntentReader(ImagePreviewActivity activity) {
	}
}
