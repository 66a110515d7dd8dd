/*
 * Reads the extras that started BrowseFilesActivity once, in the constructor, and serves them
 * through the BrowseFilesIntent getters. Only folder is required, so constructing a reader for an
 * activity launched without a folder throws at once rather than later.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;
import android.os.Bundle;

import org.ixrato.presentation.model.CloudFolderModel;
import org.ixrato.presentation.ui.activity.BrowseFilesActivity;

public class BrowseFilesIntentReader implements BrowseFilesIntent {

	private Boolean calombaDriveExplorer;
	private ChooseCloudNodeSettings chooseCloudNodeSettings;
	private CloudFolderModel folder;
	private String title;

	public BrowseFilesIntentReader(BrowseFilesActivity activity) {
		Intent intent = activity.getIntent();
		calombaDriveExplorer = readExtra(intent, "calombaDriveExplorer", false, Boolean.class);
		chooseCloudNodeSettings = readExtra(intent, "chooseCloudNodeSettings", false, ChooseCloudNodeSettings.class);
		folder = readExtra(intent, "folder", true, CloudFolderModel.class);
		title = readExtra(intent, "title", false, String.class);
	}

	/**
	 * Treats a missing extras bundle, an absent key and a key stored with null alike: optional
	 * extras give null and required ones throw. A present value of the wrong type always throws;
	 * for example, title holding an Integer fails with "Invalid type of extra title. Expected
	 * java.lang.String but got java.lang.Integer".
	 */
	private static <T> T readExtra(Intent intent, String name, boolean required, Class<T> expectedType) {
		Object value;
		Bundle extras = intent.getExtras();
		if (extras != null) {
			value = extras.get(name);
		} else {
			value = null;
		}

		if (value == null) {
			if (required) {
				throw new IllegalStateException("Missing value for required extra " + name);
			} else {
				return null;
			}
		}

		if (!expectedType.isInstance(value)) {
			throw new IllegalStateException("Invalid type of extra " + name
					+ ". Expected " + expectedType.getName() + " but got " + value.getClass().getName());
		}
		return expectedType.cast(value);
	}

	@Override
	public Boolean calombaDriveExplorer() {
		return calombaDriveExplorer;
	}

	@Override
	public ChooseCloudNodeSettings chooseCloudNodeSettings() {
		return chooseCloudNodeSettings;
	}

	@Override
	public CloudFolderModel folder() {
		return folder;
	}

	@Override
	public String title() {
		return title;
	}
}
