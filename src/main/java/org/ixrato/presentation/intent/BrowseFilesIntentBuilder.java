/*
 * Collects the arguments for opening BrowseFilesActivity through chained setters, then turns them
 * into an Intent whose extra keys match those BrowseFilesIntentReader reads. build() fails fast
 * when no folder was set, and startActivity() builds and launches in one step.
 */
package org.ixrato.presentation.intent;

import android.content.Intent;

import org.ixrato.presentation.model.CloudFolderModel;
import org.ixrato.presentation.presenter.ContextHolder;
import org.ixrato.presentation.ui.activity.BrowseFilesActivity;

public class BrowseFilesIntentBuilder implements IntentBuilder {

	private CloudFolderModel folder;
	private ChooseCloudNodeSettings chooseCloudNodeSettings;
	private Boolean calombaDriveExplorer;
	private String title;
	private boolean preventGoingBackInHistory;

	/**
	 * Package-private, so code outside this package cannot create a builder directly.
	 */
	BrowseFilesIntentBuilder() {
	}

	public BrowseFilesIntentBuilder preventGoingBackInHistory() {
		this.preventGoingBackInHistory = true;
		return this;
	}

	public BrowseFilesIntentBuilder withCalombaDriveExplorer(Boolean calombaDriveExplorer) {
		this.calombaDriveExplorer = calombaDriveExplorer;
		return this;
	}

	public BrowseFilesIntentBuilder withChooseCloudNodeSettings(ChooseCloudNodeSettings chooseCloudNodeSettings) {
		this.chooseCloudNodeSettings = chooseCloudNodeSettings;
		return this;
	}

	public BrowseFilesIntentBuilder withFolder(CloudFolderModel folder) {
		this.folder = folder;
		return this;
	}

	public BrowseFilesIntentBuilder withTitle(String title) {
		this.title = title;
		return this;
	}

	@Override
	public void startActivity(ContextHolder contextHolder) {
		contextHolder.context().startActivity(build(contextHolder));
	}

	@Override
	public Intent build(ContextHolder contextHolder) {
		validate();
		Intent intent = new Intent(contextHolder.context(), BrowseFilesActivity.class);
		// NEW_TASK with CLEAR_TASK clears the task before the activity starts, so Back cannot
		// return to earlier screens. setFlags replaces any flags already on the intent.
		if (preventGoingBackInHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		// A Boolean argument binds to the Serializable overload of putExtra. An unset value is
		// stored as null, which the reader treats the same as a missing extra.
		intent.putExtra("calombaDriveExplorer", calombaDriveExplorer);
		intent.putExtra("chooseCloudNodeSettings", chooseCloudNodeSettings);
		intent.putExtra("folder", folder);
		intent.putExtra("title", title);

		return intent;
	}

	private void validate() {
		if (folder == null) {
			throw new IllegalStateException("Parameter folder is required for browseFilesActivity");
		}
	}
}
