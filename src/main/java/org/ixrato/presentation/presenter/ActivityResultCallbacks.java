package org.ixrato.presentation.presenter;

import java.io.Serializable;

import org.ixrato.presentation.model.CloudFolderModel;
import org.ixrato.presentation.workflow.ActivityResult;

/**
 * One factory method for each presenter method marked @Callback, named after it. The callback is
 * Serializable because Presenter keeps it in activityResultCallbacks, which InstanceStates saves
 * with the screen, so a result that arrives after recreation still reaches the new presenter.
 */
public final class ActivityResultCallbacks {

	private ActivityResultCallbacks() {
	}

	public static Callback driveConnected() {
		return new DriveConnected();
	}

	public static Callback vaultUnlocked() {
		return (presenter, result) -> ((VaultListPresenter) presenter).vaultUnlocked(result);
	}

	public static Callback cloudChosenForNewVault() {
		return (presenter, result) -> ((VaultListPresenter) presenter).cloudChosenForNewVault(result);
	}

	/** The location travels with the callback, so it outlives a recreated screen. */
	public static Callback vaultNameChosen(CloudFolderModel location) {
		return (presenter, result) -> ((VaultListPresenter) presenter).vaultNameChosen(result, location);
	}

	public static Callback vaultPasswordSet(CloudFolderModel location, String name) {
		return (presenter, result) -> ((VaultListPresenter) presenter).vaultPasswordSet(result, location, name);
	}

	public static Callback cloudChosenForExistingVault() {
		return (presenter, result) -> ((VaultListPresenter) presenter).cloudChosenForExistingVault(result);
	}

	/** Hands a result to the presenter that asked for it. */
	public interface Callback extends Serializable {

		void deliver(Presenter<?> presenter, ActivityResult result);
	}

	private static final class DriveConnected implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((CalombaDrivePresenter) presenter).driveConnected(result);
		}
	}
}
