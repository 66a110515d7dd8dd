/*
 * Copies selected presenter fields into an Android Bundle and back, so their values can be written
 * to instance state and read back later. save and restore pass a mode to dispatch. dispatch tests
 * the presenter against six types in a fixed order and runs the private save or restore helper of
 * every type that matches. Each field has its own key, and the same key is used for writing and
 * reading, so a restore reads what a save put into that bundle. All helpers write into one bundle,
 * and the seventeen key strings are distinct so that no entry overwrites another.
 */
package org.ixrato.presentation.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.ixrato.presentation.model.CloudFolderModel;
import org.ixrato.presentation.model.VaultModel;

/**
 * Holds no state; the bundle passed in carries all saved values.
 */
public class InstanceStates {

	/**
	 * Any mode other than SAVE, not just RESTORE, takes the restore branch in dispatch.
	 */
	private static final int SAVE = 0;
	private static final int RESTORE = 1;

	public static void save(Object presenter, Bundle outState) {
		dispatch(presenter, outState, SAVE);
	}

	public static void restore(Object presenter, Bundle savedInstanceState) {
		dispatch(presenter, savedInstanceState, RESTORE);
	}

	// Every matching presenter type gets its fields saved or restored, not only the first match
	public static void dispatch(Object presenter, Bundle bundle, int mode) {
		// A presenter that is both a BrowseFilesPresenter and a Presenter, for example, matches
		// two checks and writes 3 plus 5, so 8, entries in one call.
		if (presenter instanceof AuthenticateCloudPresenter) {
			if (mode == SAVE) {
				save((AuthenticateCloudPresenter) presenter, bundle);
			} else {
				restore((AuthenticateCloudPresenter) presenter, bundle);
			}
		}
		if (presenter instanceof BrowseFilesPresenter) {
			if (mode == SAVE) {
				save((BrowseFilesPresenter) presenter, bundle);
			} else {
				restore((BrowseFilesPresenter) presenter, bundle);
			}
		}
		if (presenter instanceof ImagePreviewPresenter) {
			if (mode == SAVE) {
				save((ImagePreviewPresenter) presenter, bundle);
			} else {
				restore((ImagePreviewPresenter) presenter, bundle);
			}
		}
		if (presenter instanceof Presenter) {
			if (mode == SAVE) {
				save((Presenter) presenter, bundle);
			} else {
				restore((Presenter) presenter, bundle);
			}
		}
		if (presenter instanceof SharedFilesPresenter) {
			if (mode == SAVE) {
				save((SharedFilesPresenter) presenter, bundle);
			} else {
				restore((SharedFilesPresenter) presenter, bundle);
			}
		}
		if (presenter instanceof TextEditorPresenter) {
			if (mode == SAVE) {
				save((TextEditorPresenter) presenter, bundle);
			} else {
				restore((TextEditorPresenter) presenter, bundle);
			}
		}
	}

	private static void save(AuthenticateCloudPresenter presenter, Bundle bundle) {
		bundle.putBoolean("InstanceState$1", presenter.calombaSignInStarted);
		bundle.putBoolean("InstanceState$6", presenter.localNetworkPermissionRequested);
	}

	/**
	 * Bundle.getBoolean yields false for an absent key, so restoring from a bundle that never went
	 * through save clears both flags rather than keeping their current values.
	 */
	private static void restore(AuthenticateCloudPresenter presenter, Bundle bundle) {
		presenter.calombaSignInStarted = bundle.getBoolean("InstanceState$1");
		presenter.localNetworkPermissionRequested = bundle.getBoolean("InstanceState$6");
	}
	private static void save(BrowseFilesPresenter presenter, Bundle bundle) {
		bundle.putSerializable("InstanceState$15", presenter.uploadLocation);
		bundle.putParcelable("InstanceState$16", presenter.uriToOpenedFile);
		bundle.putBoolean("InstanceState$4", presenter.finishWhenEditingEnds);
	}

	private static void restore(BrowseFilesPresenter presenter, Bundle bundle) {
		// getSerializable returns null for a missing key, so uploadLocation becomes null; a value
		// of another type stored under this key would throw ClassCastException.
		presenter.uploadLocation = (CloudFolderModel) bundle.getSerializable("InstanceState$15");
		presenter.uriToOpenedFile = bundle.getParcelable("InstanceState$16");
		presenter.finishWhenEditingEnds = bundle.getBoolean("InstanceState$4");
	}
	private static void save(ImagePreviewPresenter presenter, Bundle bundle) {
		bundle.putSerializable("InstanceState$10", presenter.pageIndexes);
	}

	private static void restore(ImagePreviewPresenter presenter, Bundle bundle) {
		// The raw ArrayList cast checks only the list type, not the types of its elements.
		presenter.pageIndexes = (ArrayList) bundle.getSerializable("InstanceState$10");
	}
	private static void save(Presenter presenter, Bundle bundle) {
		// The three maps and the two counters each get their own key, so Presenter state never
		// overwrites a subclass entry in the same bundle.
		bundle.putSerializable("InstanceState$0", presenter.activityResultCallbacks);
		bundle.putSerializable("InstanceState$11", presenter.permissionSnackbarText);
		bundle.putSerializable("InstanceState$12", presenter.permissionsResultCallbacks);
		bundle.putInt("InstanceState$8", presenter.nextActivityForResultRequestCode);
		bundle.putInt("InstanceState$9", presenter.nextRequestPermissionsRequestCode);
	}

	private static void restore(Presenter presenter, Bundle bundle) {
		// Absent keys restore the three maps as null and both request-code counters as 0.
		presenter.activityResultCallbacks = (HashMap) bundle.getSerializable("InstanceState$0");
		presenter.permissionSnackbarText = (HashMap) bundle.getSerializable("InstanceState$11");
		presenter.permissionsResultCallbacks = (HashMap) bundle.getSerializable("InstanceState$12");
		presenter.nextActivityForResultRequestCode = bundle.getInt("InstanceState$8");
		presenter.nextRequestPermissionsRequestCode = bundle.getInt("InstanceState$9");
	}
	private static void save(SharedFilesPresenter presenter, Bundle bundle) {
		bundle.putSerializable("InstanceState$14", presenter.selectedVault);
		bundle.putSerializable("InstanceState$7", presenter.location);
	}

	private static void restore(SharedFilesPresenter presenter, Bundle bundle) {
		presenter.selectedVault = (VaultModel) bundle.getSerializable("InstanceState$14");
		presenter.location = (CloudFolderModel) bundle.getSerializable("InstanceState$7");
	}
	private static void save(TextEditorPresenter presenter, Bundle bundle) {
		bundle.putString("InstanceState$13", presenter.query);
		bundle.putBoolean("InstanceState$2", presenter.didLoadFileContent);
		bundle.putSerializable("InstanceState$3", presenter.existingTextFileContent);
		bundle.putInt("InstanceState$5", presenter.lastFilterLocation);
	}

	private static void restore(TextEditorPresenter presenter, Bundle bundle) {
		// An absent key leaves query null and lastFilterLocation 0, since getString and getInt
		// fall back to those values.
		presenter.query = bundle.getString("InstanceState$13");
		presenter.didLoadFileContent = bundle.getBoolean("InstanceState$2");
		presenter.existingTextFileContent = (AtomicReference) bundle.getSerializable("InstanceState$3");
		presenter.lastFilterLocation = bundle.getInt("InstanceState$5");
	}

	/**
	 * Private so the class cannot be instantiated.
	 */
	private InstanceStates() {
	}

}
