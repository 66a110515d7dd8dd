/*
 * Defines what the file-browsing presenter may do to its screen. getFolder is the one piece of
 * state, and open replaces it. The other methods change the shown rows: a full list, single adds
 * or renames, and removals. Progress is reported at two levels: for the folder as a whole, and per
 * row through the node overload. The remaining methods handle loading, dialogs, messages and the
 * vault button.
 */
package org.ixrato.presentation.ui.activity.view;

import java.util.List;

import org.ixrato.presentation.model.CloudFolderModel;
import org.ixrato.presentation.model.CloudNodeModel;
import org.ixrato.presentation.model.ProgressModel;

/**
 * A Java interface, because callers read the folder both as getFolder() and as the property
 * folder.
 */
public interface BrowseFilesView extends View {

	/** The folder shown now; it changes as the user opens folders and goes up. */
	CloudFolderModel getFolder();

	/** Shows and lists this folder instead. */
	void open(CloudFolderModel folder);

	/** The folder's rows; an empty list shows the empty folder. */
	void showCloudNodes(List<CloudNodeModel<?>> nodes);

	/** Adds the node to the list if it belongs to the shown folder, or replaces its row. */
	void addOrUpdateCloudNode(CloudNodeModel<?> node);

	/** Replaces the row of the node being renamed. */
	void replaceRenamedCloudNode(CloudNodeModel<?> node);

	/**
	 * Takes several nodes, so a batch removal needs only one call.
	 */
	void deleteCloudNodesFromAdapter(List<? extends CloudNodeModel<?>> nodes);

	/**
	 * True while the folder is being fetched, false when the fetch is done.
	 */
	void showLoading(boolean loading);

	/** The progress of an upload into the folder; COMPLETED hides it. */
	void showProgress(ProgressModel progress);

	/**
	 * Per-row progress, unlike the folder-wide overload above it.
	 */
	void showProgress(CloudNodeModel<?> node, ProgressModel progress);

	/**
	 * Clears progress for several rows in one call.
	 */
	void hideProgress(List<? extends CloudNodeModel<?>> nodes);

	void closeDialog();

	/**
	 * The varargs args are handed on together with messageId.
	 */
	void showMessage(int messageId, Object... args);

	/** Shows or hides the button that opens the shown folder as a vault. */
	void showDriveVault(boolean shown);
}
