package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.di.component.ActivityComponent;
import org.ixrato.presentation.intent.Intents;
import org.ixrato.presentation.presenter.Presenter;

/**
 * Static dispatch from a BaseActivity to its concrete type, so every screen is wired through one
 * place. Each new activity type needs a branch in inject and initializePresenter, or those calls
 * throw for it.
 */
class Activities {

	/**
	 * Holds only static helpers, so construction is blocked.
	 */
	private Activities() {
		// Do not instantiate
	}

	/**
	 * Hands the activity to the ActivityComponent overload for its concrete type, so fields
	 * declared on that subclass get filled. Passing the activity as BaseActivity would pick no
	 * subclass overload.
	 */
	public static void inject(ActivityComponent activityComponent, BaseActivity activity) {
		// The first matching instanceof wins. If one listed activity ever extends another, the
		// subclass branch must come before its parent's, or it is injected as the parent type.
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
			// An unlisted activity type fails loudly here instead of running with null injected
			// fields.
			throw new IllegalStateException("Failed to inject activity of type " + activity.getClass().getName());
		}
	}

	/**
	 * Links the injected presenter to its activity and returns it. This must run after inject: the
	 * presenter fields are read here, and a missing injection would surface as a
	 * NullPointerException on setView. Returns null for AuthenticateBoxActivity,
	 * AuthenticatePCloudActivity and LicensesActivity, so callers must accept a null presenter.
	 */
	public static Presenter initializePresenter(BaseActivity activity) {
		if (activity instanceof AuthenticateBoxActivity) {
			// No presenter is bound for this activity; null is returned on purpose.
			return null;
		} else if (activity instanceof AuthenticateCloudActivity) {
			AuthenticateCloudActivity activity2 = (AuthenticateCloudActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof AuthenticatePCloudActivity) {
			return null;
		} else if (activity instanceof AutoUploadChooseVaultActivity) {
			AutoUploadChooseVaultActivity activity2 = (AutoUploadChooseVaultActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof AutoUploadRefreshTokenActivity) {
			AutoUploadRefreshTokenActivity activity2 = (AutoUploadRefreshTokenActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof BiometricAuthSettingsActivity) {
			BiometricAuthSettingsActivity activity2 = (BiometricAuthSettingsActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof BrowseFilesActivity) {
			BrowseFilesActivity activity2 = (BrowseFilesActivity) activity;
			activity2.browseFilesPresenter.setView(activity2);
			// Copies the intent field that setIntent fills. If setIntent has not run first, the
			// presenter gets whatever the field holds at that moment.
			activity2.browseFilesPresenter.intent = activity2.browseFilesIntent;
			return activity2.browseFilesPresenter;
		} else if (activity instanceof CalombaDriveActivity) {
			CalombaDriveActivity activity2 = (CalombaDriveActivity) activity;
			activity2.calombaDrivePresenter.setView(activity2);
			return activity2.calombaDrivePresenter;
		} else if (activity instanceof ChooseCloudServiceActivity) {
			ChooseCloudServiceActivity activity2 = (ChooseCloudServiceActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof CloudConnectionListActivity) {
			CloudConnectionListActivity activity2 = (CloudConnectionListActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof CloudSettingsActivity) {
			CloudSettingsActivity activity2 = (CloudSettingsActivity) activity;
			activity2.cloudSettingsPresenter.setView(activity2);
			return activity2.cloudSettingsPresenter;
		} else if (activity instanceof CreateVaultActivity) {
			CreateVaultActivity activity2 = (CreateVaultActivity) activity;
			activity2.createVaultPresenter.setView(activity2);
			return activity2.createVaultPresenter;
		} else if (activity instanceof IxratoVariantsActivity) {
			IxratoVariantsActivity activity2 = (IxratoVariantsActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof ImagePreviewActivity) {
			ImagePreviewActivity activity2 = (ImagePreviewActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof LicenseCheckActivity) {
			LicenseCheckActivity activity2 = (LicenseCheckActivity) activity;
			activity2.licenseCheckPresenter.setView(activity2);
			return activity2.licenseCheckPresenter;
		} else if (activity instanceof LicensesActivity) {
			return null;
		} else if (activity instanceof S3AddOrChangeActivity) {
			S3AddOrChangeActivity activity2 = (S3AddOrChangeActivity) activity;
			activity2.s3AddOrChangePresenter.setView(activity2);
			return activity2.s3AddOrChangePresenter;
		} else if (activity instanceof SetPasswordActivity) {
			SetPasswordActivity activity2 = (SetPasswordActivity) activity;
			activity2.setPasswordPresenter.setView(activity2);
			return activity2.setPasswordPresenter;
		} else if (activity instanceof SettingsActivity) {
			SettingsActivity activity2 = (SettingsActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof SharedFilesActivity) {
			SharedFilesActivity activity2 = (SharedFilesActivity) activity;
			activity2.presenter.setView(activity2);
			return activity2.presenter;
		} else if (activity instanceof TextEditorActivity) {
			TextEditorActivity activity2 = (TextEditorActivity) activity;
			activity2.textEditorPresenter.setView(activity2);
			return activity2.textEditorPresenter;
		} else if (activity instanceof UnlockVaultActivity) {
			UnlockVaultActivity activity2 = (UnlockVaultActivity) activity;
			activity2.presenter.setView(activity2);
			// As with BrowseFilesActivity, this depends on setIntent having already set
			// unlockVaultIntent.
			activity2.presenter.intent = activity2.unlockVaultIntent;
			return activity2.presenter;
		} else if (activity instanceof VaultListActivity) {
			VaultListActivity activity2 = (VaultListActivity) activity;
			activity2.vaultListPresenter.setView(activity2);
			return activity2.vaultListPresenter;
		} else if (activity instanceof WebDavAddOrChangeActivity) {
			WebDavAddOrChangeActivity activity2 = (WebDavAddOrChangeActivity) activity;
			activity2.webDavAddOrChangePresenter.setView(activity2);
			return activity2.webDavAddOrChangePresenter;
		} else if (activity instanceof WelcomeActivity) {
			WelcomeActivity activity2 = (WelcomeActivity) activity;
			activity2.welcomePresenter.setView(activity2);
			return activity2.welcomePresenter;
		} else {
			// Unknown types throw instead of returning null, so null here always means "no
			// presenter" and never "unknown activity".
			throw new IllegalStateException("Failed to initialize presenter for " + activity.getClass().getName());
		}
	}

	/**
	 * Builds the typed intent object for activities that declare one and stores it on the
	 * activity.
	 */
	public static void setIntent(BaseActivity activity) {
		// Unlike the other two methods, types without a branch are skipped silently here:
		// activities with no intent field are simply left alone.
		if (activity instanceof AuthenticateCloudActivity) {
			AuthenticateCloudActivity activity2 = (AuthenticateCloudActivity) activity;
			activity2.authenticateCloudIntent = Intents.authenticateCloudIntentFrom(activity2);
		} else if (activity instanceof BrowseFilesActivity) {
			BrowseFilesActivity activity2 = (BrowseFilesActivity) activity;
			activity2.browseFilesIntent = Intents.browseFilesIntentFrom(activity2);
		} else if (activity instanceof ChooseCloudServiceActivity) {
			ChooseCloudServiceActivity activity2 = (ChooseCloudServiceActivity) activity;
			activity2.chooseCloudServiceIntent = Intents.chooseCloudServiceIntentFrom(activity2);
		} else if (activity instanceof CloudConnectionListActivity) {
			CloudConnectionListActivity activity2 = (CloudConnectionListActivity) activity;
			activity2.cloudConnectionListIntent = Intents.cloudConnectionListIntentFrom(activity2);
		} else if (activity instanceof ImagePreviewActivity) {
			ImagePreviewActivity activity2 = (ImagePreviewActivity) activity;
			activity2.imagePreviewIntent = Intents.imagePreviewIntentFrom(activity2);
		} else if (activity instanceof LicenseCheckActivity) {
			LicenseCheckActivity activity2 = (LicenseCheckActivity) activity;
			activity2.licenseCheckIntent = Intents.licenseCheckIntentFrom(activity2);
		} else if (activity instanceof S3AddOrChangeActivity) {
			S3AddOrChangeActivity activity2 = (S3AddOrChangeActivity) activity;
			activity2.s3AddOrChangeIntent = Intents.s3AddOrChangeIntentFrom(activity2);
		} else if (activity instanceof TextEditorActivity) {
			TextEditorActivity activity2 = (TextEditorActivity) activity;
			activity2.textEditorIntent = Intents.textEditorIntentFrom(activity2);
		} else if (activity instanceof UnlockVaultActivity) {
			UnlockVaultActivity activity2 = (UnlockVaultActivity) activity;
			activity2.unlockVaultIntent = Intents.unlockVaultIntentFrom(activity2);
		} else if (activity instanceof VaultListActivity) {
			VaultListActivity activity2 = (VaultListActivity) activity;
			activity2.vaultListIntent = Intents.vaultListIntentFrom(activity2);
		} else if (activity instanceof WebDavAddOrChangeActivity) {
			WebDavAddOrChangeActivity activity2 = (WebDavAddOrChangeActivity) activity;
			activity2.webDavAddOrChangeIntent = Intents.webDavAddOrChangeIntentFrom(activity2);
		}
	}
}
