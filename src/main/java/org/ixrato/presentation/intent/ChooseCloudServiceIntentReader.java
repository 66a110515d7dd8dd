/*
 * Constructing the reader reads nothing, since the ChooseCloudServiceActivity intent carries no
 * extras.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.ChooseCloudServiceActivity;

/**
 * Reads the ChooseCloudServiceActivity extras once, at construction.
 */
public class ChooseCloudServiceIntentReader implements ChooseCloudServiceIntent {

	public ChooseCloudServiceIntentReader(ChooseCloudServiceActivity activity) {
	}
}
