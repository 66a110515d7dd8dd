/*
 * Turns a pending activity result into a call on the presenter that asked for it. A presenter
 * stores one of these callbacks before starting another screen; when the result comes back,
 * deliver casts the presenter to the type that owns the target method and calls it with the
 * result, adding any values the callback captured when it was made. Because the callback is kept
 * across recreation, every captured value must itself be Serializable.
 */
package org.ixrato.presentation.presenter;

import java.io.Serializable;
import java.util.ArrayList;

import org.ixrato.presentation.model.CloudFolderModel;
import org.ixrato.presentation.model.CloudNodeModel;
import org.ixrato.presentation.workflow.ActivityResult;

/**
 * One factory method for each presenter method marked @Callback, named after it. The callback is
 * Serializable because Presenter keeps it in activityResultCallbacks, which InstanceStates saves
 * with the screen, so a result that arrives after recreation still reaches the new presenter.
 */
public final class ActivityResultCallbacks {

	private ActivityResultCallbacks() {
	}

	/**
	 * Callbacks without fields are new objects each time; they carry nothing but the target
	 * method.
	 */
	public static Callback calombaSignedInAgain() {
		return new CalombaSignedInAgain();
	}

	public static Callback driveConnected() {
		return new DriveConnected();
	}

	public static Callback driveVaultUnlocked() {
		return new DriveVaultUnlocked();
	}

	public static Callback vaultUnlocked() {
		return new VaultUnlocked();
	}

	public static Callback cloudChosenForNewVault() {
		return new CloudChosenForNewVault();
	}

	/** The location travels with the callback, so it outlives a recreated screen. */
	public static Callback vaultNameChosen(CloudFolderModel location) {
		// The location is held by reference, not copied, and is serialized with the callback.
		return new VaultNameChosen(location);
	}

	public static Callback vaultPasswordSet(CloudFolderModel location, String name) {
		// Carries both the chosen location and the vault name, which vaultPasswordSet receives
		// along with the result.
		return new VaultPasswordSet(location, name);
	}

	public static Callback cloudChosenForExistingVault() {
		return new CloudChosenForExistingVault();
	}

	public static Callback uploadPickedFiles() {
		return new UploadPickedFiles();
	}

	/** The nodes travel with the callback, so a move chosen after recreation still knows them. */
	public static Callback moveNodesTo(ArrayList<CloudNodeModel<?>> nodes) {
		// The list is stored as given, so changes the caller makes to it later show up at
		// delivery; ArrayList is Serializable, which the saved callback needs.
		return new MoveNodesTo(nodes);
	}

	/** Hands a result to the presenter that asked for it. */
	public interface Callback extends Serializable {

		/**
		 * Must be called with the presenter type the callback was made for; any other presenter
		 * makes the cast in deliver throw ClassCastException.
		 */
		void deliver(Presenter<?> presenter, ActivityResult result);
	}

	private static final class CalombaSignedInAgain implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((AuthenticateCloudPresenter) presenter).calombaSignedInAgain(result);
		}
	}

	private static final class DriveConnected implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((CalombaDrivePresenter) presenter).driveConnected(result);
		}
	}

	private static final class UploadPickedFiles implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((BrowseFilesPresenter) presenter).uploadPickedFiles(result);
		}
	}

	private static final class MoveNodesTo implements Callback {

		private final ArrayList<CloudNodeModel<?>> nodes;

		MoveNodesTo(ArrayList<CloudNodeModel<?>> nodes) {
			this.nodes = nodes;
		}

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((BrowseFilesPresenter) presenter).moveNodesTo(result, nodes);
		}
	}

	private static final class DriveVaultUnlocked implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((BrowseFilesPresenter) presenter).driveVaultUnlocked(result);
		}
	}

	/**
	 * VaultListPresenter owns the unlock and vault-creation callbacks, BrowseFilesPresenter the
	 * upload, move and drive-unlock ones.
	 */
	private static final class VaultUnlocked implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((VaultListPresenter) presenter).vaultUnlocked(result);
		}
	}

	private static final class CloudChosenForNewVault implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((VaultListPresenter) presenter).cloudChosenForNewVault(result);
		}
	}

	/**
	 * Adds the captured location as a second argument to vaultNameChosen.
	 */
	private static final class VaultNameChosen implements Callback {

		private final CloudFolderModel location;

		VaultNameChosen(CloudFolderModel location) {
			this.location = location;
		}

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((VaultListPresenter) presenter).vaultNameChosen(result, location);
		}
	}

	/**
	 * Both captured values are Serializable, so the callback can be saved with the screen.
	 */
	private static final class VaultPasswordSet implements Callback {

		private final CloudFolderModel location;
		private final String name;

		VaultPasswordSet(CloudFolderModel location, String name) {
			this.location = location;
			this.name = name;
		}

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((VaultListPresenter) presenter).vaultPasswordSet(result, location, name);
		}
	}

	private static final class CloudChosenForExistingVault implements Callback {

		@Override
		public void deliver(Presenter<?> presenter, ActivityResult result) {
			((VaultListPresenter) presenter).cloudChosenForExistingVault(result);
		}
	}
}
