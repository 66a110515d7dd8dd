package org.ixrato.presentation.ui.activity.view;

import org.ixrato.presentation.model.CloudFolderModel;

/**
 * A Java interface, because callers read the folder both as getFolder() and as the property
 * folder.
 */
public interface BrowseFilesView extends View {

	CloudFolderModel getFolder();
}
