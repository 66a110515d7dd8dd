/*
 * Read side of the extras that open BrowseFilesActivity, implemented by BrowseFilesIntentReader.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.model.CloudFolderModel;

public interface BrowseFilesIntent {

	Boolean calombaDriveExplorer();

	ChooseCloudNodeSettings chooseCloudNodeSettings();

	CloudFolderModel folder();

	String title();
}
