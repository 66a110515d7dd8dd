/*
 * Routes a BaseActivity to type-specific wiring by testing it against a fixed chain of concrete
 * activity classes, because the component's typed inject overloads and each activity's presenter
 * and intent fields are only reachable through the concrete type. The three static methods repeat
 * the same dispatch pattern, and the code needs them called in an order. inject fills the
 * presenter fields first. setIntent builds each typed intent from the activity.
 * initializePresenter then binds the view into the injected presenter and, for two activities,
 * hands it the intent built earlier.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.di.component.ActivityComponent;
import org.ixrato.presentation.intent.Intents;
import org.ixrato.presentation.presenter.Presenter;

/**
 * Package-private with a private constructor, so only classes in this package can call its static
 * helpers, and only through the class itself.
 */
class Activities {

	private Activities() {
		// Do not instantiate
	}

	/**
	 * Calls the ActivityComponent overload for the concrete type; the cast is what selects that
	 * overload at compile time. Checks run top to bottom and the first match wins, so a new
	 * activity that extends a listed one must be tested before its parent or it will be injected
	 * as the parent.
	 */
	public static void inject(ActivityComponent activityComponent, BaseActivity activity) {
		if (activity instanceof AuthenticateBoxActivity) {
			activityComponent.inject((AuthenticateBoxActivity) activity);
		} else if (activity instanceof AuthenticateCloudActivity) {
			activityComponent.inject((AuthenticateCloudActivity) activity);
		} else if (activity instanceof AuthenticatePCloudActivity) {
			activityComponent.inject((AuthenticatePCloudActivity) activity);
		} else if (activity instanceof AutoUploadChooseVaultActivity) {
			activityComponent.inject((AutoUploadChooseVaultActivity) activity);
		} else if (activity instanceof AutoUploadRefreshTokenActivity) {
			activityComponent.inject((AutoUploadRefreshTokenActivity) activity);
		} else if (activity instanceof BiometricAuthSettingsActivity) {
			activityComponent.inject((BiometricAuthSettingsActivity) activity);
		} else if (activity instanceof BrowseFilesActivity) {
			activityComponent.inject((BrowseFilesActivity) activity);
		} else if (activity instanceof CalombaDriveActivity) {
			activityComponent.inject((CalombaDriveActivity) activity);
		} else if (activity instanceof ChooseCloudServiceActivity) {
			activityComponent.inject((ChooseCloudServiceActivity) activity);
		} else if (activity instanceof CloudConnectionListActivity) {
			activityComponent.inject((CloudConnectionListActivity) activity);
		} else if (activity instanceof CloudSettingsActivity) {
			activityComponent.inject((CloudSettingsActivity) activity);
		} else if (activity instanceof CreateVaultActivity) {
			activityComponent.inject((CreateVaultActivity) activity);
		} else if (activity instanceof IxratoVariantsActivity) {
			activityComponent.inject((IxratoVariantsActivity) activity);
		} else if (activity instanceof ImagePreviewActivity) {
			activityComponent.inject((ImagePreviewActivity) activity);
		} else if (activity instanceof LicenseCheckActivity) {
			activityComponent.inject((LicenseCheckActivity) activity);
		} else if (activity instanceof LicensesActivity) {
			activityComponent.inject((LicensesActivity) activity);
		} else if (activity instanceof S3AddOrChangeActivity) {
			activityComponent.inject((S3AddOrChangeActivity) activity);
		} else if (activity instanceof SetPasswordActivity) {
			activityComponent.inject((SetPasswordActivity) activity);
		} else if (activity instanceof SettingsActivity) {
			activityComponent.inject((SettingsActivity) activity);
		} else if (activity instanceof SharedFilesActivity) {
			activityComponent.inject((SharedFilesActivity) activity);
		} else if (activity instanceof TextEditorActivity) {
			activityComponent.inject((TextEditorActivity) activity);
		} else if (activity instanceof UnlockVaultActivity) {
			activityComponent.inject((UnlockVaultActivity) activity);
		} else if (activity instanceof VaultListActivity) {
			activityComponent.inject((VaultListActivity) activity);
		} else if (activity instanceof WebDavAddOrChangeActivity) {
			activityComponent.inject((WebDavAddOrChangeActivity) activity);
		} else if (activity instanceof WelcomeActivity) {
			activityComponent.inject((WelcomeActivity) activity);
		} else {
			// Reached for any unlisted type and also for null, since instanceof is false for null;
			// with null, activity.getClass() throws NullPointerException before this message is
			// built.
			throw new IllegalStateException("Failed to inject activity of type " + activity.getClass().getName());
		}
	}

	/**
	 * Sets each activity as the view of the presenter that inject stored in its field, and returns
	 * that presenter. It must run after inject, because it reads those fields, and after setIntent
	 * for the activities whose intent it forwards. It returns null for three types, so callers
	 * must allow for an activity without a presenter.
	 */
	public static Presenter initializePresenter(BaseActivity activity) {
		if (activity instanceof AuthenticateBoxActivity) {
			// This activity has no presenter here; AuthenticatePCloudActivity and LicensesActivity
			// are handled the same way.
			return null;
		} else if (activity instanceof AuthenticateCloudActivity) {
			AuthenticateCloudActivity authenticateCloudActivity = (AuthenticateCloudActivity) activity;
			authenticateCloudActivity.presenter.setView(authenticateCloudActivity);
			return authenticateCloudActivity.presenter;
		} else if (activity instanceof AuthenticatePCloudActivity) {
			return null;
		} else if (activity instanceof AutoUploadChooseVaultActivity) {
			AutoUploadChooseVaultActivity autoUploadChooseVaultActivity = (AutoUploadChooseVaultActivity) activity;
			autoUploadChooseVaultActivity.presenter.setView(autoUploadChooseVaultActivity);
			return autoUploadChooseVaultActivity.presenter;
		} else if (activity instanceof AutoUploadRefreshTokenActivity) {
			AutoUploadRefreshTokenActivity autoUploadRefreshTokenActivity = (AutoUploadRefreshTokenActivity) activity;
			autoUploadRefreshTokenActivity.presenter.setView(autoUploadRefreshTokenActivity);
			return autoUploadRefreshTokenActivity.presenter;
		} else if (activity instanceof BiometricAuthSettingsActivity) {
			BiometricAuthSettingsActivity biometricAuthSettingsActivity = (BiometricAuthSettingsActivity) activity;
			biometricAuthSettingsActivity.presenter.setView(biometricAuthSettingsActivity);
			return biometricAuthSettingsActivity.presenter;
		} else if (activity instanceof BrowseFilesActivity) {
			BrowseFilesActivity browseFilesActivity = (BrowseFilesActivity) activity;
			browseFilesActivity.browseFilesPresenter.setView(browseFilesActivity);
			// Copies the intent that setIntent built; if setIntent has not run yet, the presenter
			// gets whatever browseFilesIntent held before.
			browseFilesActivity.browseFilesPresenter.intent = browseFilesActivity.browseFilesIntent;
			return browseFilesActivity.browseFilesPresenter;
		} else if (activity instanceof CalombaDriveActivity) {
			CalombaDriveActivity calombaDriveActivity = (CalombaDriveActivity) activity;
			calombaDriveActivity.calombaDrivePresenter.setView(calombaDriveActivity);
			return calombaDriveActivity.calombaDrivePresenter;
		} else if (activity instanceof ChooseCloudServiceActivity) {
			ChooseCloudServiceActivity chooseCloudServiceActivity = (ChooseCloudServiceActivity) activity;
			chooseCloudServiceActivity.presenter.setView(chooseCloudServiceActivity);
			return chooseCloudServiceActivity.presenter;
		} else if (activity instanceof CloudConnectionListActivity) {
			CloudConnectionListActivity cloudConnectionListActivity = (CloudConnectionListActivity) activity;
			cloudConnectionListActivity.presenter.setView(cloudConnectionListActivity);
			return cloudConnectionListActivity.presenter;
		} else if (activity instanceof CloudSettingsActivity) {
			CloudSettingsActivity cloudSettingsActivity = (CloudSettingsActivity) activity;
			cloudSettingsActivity.cloudSettingsPresenter.setView(cloudSettingsActivity);
			return cloudSettingsActivity.cloudSettingsPresenter;
		} else if (activity instanceof CreateVaultActivity) {
			CreateVaultActivity createVaultActivity = (CreateVaultActivity) activity;
			createVaultActivity.createVaultPresenter.setView(createVaultActivity);
			return createVaultActivity.createVaultPresenter;
		} else if (activity instanceof IxratoVariantsActivity) {
			IxratoVariantsActivity ixratoVariantsActivity = (IxratoVariantsActivity) activity;
			ixratoVariantsActivity.presenter.setView(ixratoVariantsActivity);
			return ixratoVariantsActivity.presenter;
		} else if (activity instanceof ImagePreviewActivity) {
			ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) activity;
			imagePreviewActivity.presenter.setView(imagePreviewActivity);
			return imagePreviewActivity.presenter;
		} else if (activity instanceof LicenseCheckActivity) {
			LicenseCheckActivity activity2 = (LicenseCheckActivity) activity;
			activity2.licenseCheckPresenter.setView(activity2);
			return activity2.licenseCheckPresenter;
		} else if (activity instanceof LicensesActivity) {
			return null;
		} else if (activity instanceof S3AddOrChangeActivity) {
			S3AddOrChangeActivity s3AddOrChangeActivity = (S3AddOrChangeActivity) activity;
			s3AddOrChangeActivity.s3AddOrChangePresenter.setView(s3AddOrChangeActivity);
			return s3AddOrChangeActivity.s3AddOrChangePresenter;
		} else if (activity instanceof SetPasswordActivity) {
			SetPasswordActivity setPasswordActivity = (SetPasswordActivity) activity;
			setPasswordActivity.setPasswordPresenter.setView(setPasswordActivity);
			return setPasswordActivity.setPasswordPresenter;
		} else if (activity instanceof SettingsActivity) {
			SettingsActivity settingsActivity = (SettingsActivity) activity;
			settingsActivity.presenter.setView(settingsActivity);
			return settingsActivity.presenter;
		} else if (activity instanceof SharedFilesActivity) {
			SharedFilesActivity sharedFilesActivity = (SharedFilesActivity) activity;
			sharedFilesActivity.presenter.setView(sharedFilesActivity);
			return sharedFilesActivity.presenter;
		} else if (activity instanceof TextEditorActivity) {
			TextEditorActivity textEditorActivity = (TextEditorActivity) activity;
			textEditorActivity.textEditorPresenter.setView(textEditorActivity);
			return textEditorActivity.textEditorPresenter;
		} else if (activity instanceof UnlockVaultActivity) {
			UnlockVaultActivity unlockVaultActivity = (UnlockVaultActivity) activity;
			unlockVaultActivity.presenter.setView(unlockVaultActivity);
			// Same hand-off as for BrowseFilesActivity: the presenter reads unlockVaultIntent,
			// which setIntent must already have filled.
			unlockVaultActivity.presenter.intent = unlockVaultActivity.unlockVaultIntent;
			return unlockVaultActivity.presenter;
		} else if (activity instanceof VaultListActivity) {
			VaultListActivity vaultListActivity = (VaultListActivity) activity;
			vaultListActivity.vaultListPresenter.setView(vaultListActivity);
			return vaultListActivity.vaultListPresenter;
		} else if (activity instanceof WebDavAddOrChangeActivity) {
			WebDavAddOrChangeActivity webDavAddOrChangeActivity = (WebDavAddOrChangeActivity) activity;
			webDavAddOrChangeActivity.webDavAddOrChangePresenter.setView(webDavAddOrChangeActivity);
			return webDavAddOrChangeActivity.webDavAddOrChangePresenter;
		} else if (activity instanceof WelcomeActivity) {
			WelcomeActivity welcomeActivity = (WelcomeActivity) activity;
			welcomeActivity.welcomePresenter.setView(welcomeActivity);
			return welcomeActivity.welcomePresenter;
		} else {
			// The types listed here are the same 25 that inject accepts, so a new activity needs a
			// branch in both methods or setup fails at this point.
			throw new IllegalStateException("Failed to initialize presenter for " + activity.getClass().getName());
		}
	}

	/**
	 * Builds the typed intent for the eleven activity types that have one, using the matching
	 * Intents factory, and stores it in the activity's own field. Unlike the other two methods it
	 * has no else branch, so any other type, and null, passes through with no effect and no error.
	 */
	public static void setIntent(BaseActivity activity) {
		if (activity instanceof AuthenticateCloudActivity) {
			AuthenticateCloudActivity authenticateCloudActivity = (AuthenticateCloudActivity) activity;
			authenticateCloudActivity.authenticateCloudIntent = Intents.authenticateCloudIntentFrom(authenticateCloudActivity);
		} else if (activity instanceof BrowseFilesActivity) {
			BrowseFilesActivity browseFilesActivity = (BrowseFilesActivity) activity;
			// initializePresenter later copies this field into the BrowseFiles presenter, so this
			// assignment has to happen first.
			browseFilesActivity.browseFilesIntent = Intents.browseFilesIntentFrom(browseFilesActivity);
		} else if (activity instanceof ChooseCloudServiceActivity) {
			ChooseCloudServiceActivity chooseCloudServiceActivity = (ChooseCloudServiceActivity) activity;
			chooseCloudServiceActivity.chooseCloudServiceIntent = Intents.chooseCloudServiceIntentFrom(chooseCloudServiceActivity);
		} else if (activity instanceof CloudConnectionListActivity) {
			CloudConnectionListActivity cloudConnectionListActivity = (CloudConnectionListActivity) activity;
			cloudConnectionListActivity.cloudConnectionListIntent = Intents.cloudConnectionListIntentFrom(cloudConnectionListActivity);
		} else if (activity instanceof ImagePreviewActivity) {
			ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) activity;
			imagePreviewActivity.imagePreviewIntent = Intents.imagePreviewIntentFrom(imagePreviewActivity);
		} else if (activity instanceof LicenseCheckActivity) {
			LicenseCheckActivity activity2 = (LicenseCheckActivity) activity;
			activity2.licenseCheckIntent = Intents.licenseCheckIntentFrom(activity2);
		} else if (activity instanceof S3AddOrChangeActivity) {
			S3AddOrChangeActivity s3AddOrChangeActivity = (S3AddOrChangeActivity) activity;
			s3AddOrChangeActivity.s3AddOrChangeIntent = Intents.s3AddOrChangeIntentFrom(s3AddOrChangeActivity);
		} else if (activity instanceof TextEditorActivity) {
			TextEditorActivity textEditorActivity = (TextEditorActivity) activity;
			textEditorActivity.textEditorIntent = Intents.textEditorIntentFrom(textEditorActivity);
		} else if (activity instanceof UnlockVaultActivity) {
			UnlockVaultActivity unlockVaultActivity = (UnlockVaultActivity) activity;
			// Read by initializePresenter for UnlockVaultActivity, which is why setIntent has to
			// be called before it.
			unlockVaultActivity.unlockVaultIntent = Intents.unlockVaultIntentFrom(unlockVaultActivity);
		} else if (activity instanceof VaultListActivity) {
			VaultListActivity vaultListActivity = (VaultListActivity) activity;
			vaultListActivity.vaultListIntent = Intents.vaultListIntentFrom(vaultListActivity);
		} else if (activity instanceof WebDavAddOrChangeActivity) {
			WebDavAddOrChangeActivity webDavAddOrChangeActivity = (WebDavAddOrChangeActivity) activity;
			webDavAddOrChangeActivity.webDavAddOrChangeIntent = Intents.webDavAddOrChangeIntentFrom(webDavAddOrChangeActivity);
		}
	}
}
