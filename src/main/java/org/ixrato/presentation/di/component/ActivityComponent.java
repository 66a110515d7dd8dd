/*
 * Declares a Dagger component that performs members injection for the screen activities, their
 * fragments and two vault workflows, and it exposes the current Activity as a binding. Dagger
 * generates the implementation at build time, and the generated builder must be given an
 * ApplicationComponent instance, whose provision methods supply shared objects alongside the
 * bindings from ActivityModule. Each screen or workflow passes itself to the matching inject
 * overload, after which its @Inject fields and methods are filled from this graph.
 */
package org.ixrato.presentation.di.component;

import android.app.Activity;

import dagger.Component;

import org.ixrato.presentation.di.module.ActivityModule;
import org.ixrato.presentation.ui.activity.AuthenticateBoxActivity;
import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity;
import org.ixrato.presentation.ui.activity.AuthenticatePCloudActivity;
import org.ixrato.presentation.ui.activity.AutoUploadChooseVaultActivity;
import org.ixrato.presentation.ui.activity.AutoUploadRefreshTokenActivity;
import org.ixrato.presentation.ui.activity.BiometricAuthSettingsActivity;
import org.ixrato.presentation.ui.activity.BrowseFilesActivity;
import org.ixrato.presentation.ui.activity.CalombaDriveActivity;
import org.ixrato.presentation.ui.activity.ChooseCloudServiceActivity;
import org.ixrato.presentation.ui.activity.CloudConnectionListActivity;
import org.ixrato.presentation.ui.activity.CloudSettingsActivity;
import org.ixrato.presentation.ui.activity.CreateVaultActivity;
import org.ixrato.presentation.ui.activity.IxratoVariantsActivity;
import org.ixrato.presentation.ui.activity.ImagePreviewActivity;
import org.ixrato.presentation.ui.activity.LicenseCheckActivity;
import org.ixrato.presentation.ui.activity.LicensesActivity;
import org.ixrato.presentation.ui.activity.S3AddOrChangeActivity;
import org.ixrato.presentation.ui.activity.SetPasswordActivity;
import org.ixrato.presentation.ui.activity.SettingsActivity;
import org.ixrato.presentation.ui.activity.SharedFilesActivity;
import org.ixrato.presentation.ui.activity.TextEditorActivity;
import org.ixrato.presentation.ui.activity.UnlockVaultActivity;
import org.ixrato.presentation.ui.activity.VaultListActivity;
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity;
import org.ixrato.presentation.ui.activity.WelcomeActivity;
import org.ixrato.presentation.ui.fragment.AutoUploadChooseVaultFragment;
import org.ixrato.presentation.ui.fragment.BiometricAuthSettingsFragment;
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment;
import org.ixrato.presentation.ui.fragment.CalombaSignInFragment;
import org.ixrato.presentation.ui.fragment.ChooseCloudServiceFragment;
import org.ixrato.presentation.ui.fragment.CloudConnectionListFragment;
import org.ixrato.presentation.ui.fragment.CloudSettingsFragment;
import org.ixrato.presentation.ui.fragment.ImagePreviewFragment;
import org.ixrato.presentation.ui.fragment.S3AddOrChangeFragment;
import org.ixrato.presentation.ui.fragment.SetPasswordFragment;
import org.ixrato.presentation.ui.fragment.SharedFilesFragment;
import org.ixrato.presentation.ui.fragment.TextEditorFragment;
import org.ixrato.presentation.ui.fragment.UnlockVaultFragment;
import org.ixrato.presentation.ui.fragment.VaultListFragment;
import org.ixrato.presentation.ui.fragment.WebDavAddOrChangeFragment;
import org.ixrato.presentation.ui.fragment.WelcomeIntroFragment;
import org.ixrato.presentation.ui.fragment.WelcomeLicenseFragment;
import org.ixrato.presentation.ui.fragment.WelcomeNotificationsFragment;
import org.ixrato.presentation.ui.fragment.WelcomeScreenLockFragment;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;

/**
 * Listing ApplicationComponent under dependencies makes only the types returned by its provision
 * methods visible here, not every binding in its graph. A type that an injected class needs from
 * the application level must be exposed there, or the build fails with a missing binding.
 */
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {

	// This provision method lets any holder of the component obtain the Activity. Dagger fails the
	// build unless ActivityModule or ApplicationComponent supplies an Activity binding.
	Activity activity();

	// Java picks each inject overload by the static type of its argument, and Dagger fills only
	// the members declared in that type and its supertypes. A new screen class needs its own
	// overload here: if it is passed through a parent class's overload, its own @Inject fields
	// stay unset.
	void inject(AuthenticateBoxActivity authenticateBoxActivity);

	void inject(AuthenticateCloudActivity authenticateCloudActivity);

	void inject(AuthenticatePCloudActivity authenticatePCloudActivity);

	void inject(AutoUploadChooseVaultActivity autoUploadChooseVaultActivity);

	void inject(AutoUploadRefreshTokenActivity autoUploadRefreshTokenActivity);

	void inject(BiometricAuthSettingsActivity biometricAuthSettingsActivity);

	void inject(BrowseFilesActivity browseFilesActivity);

	void inject(CalombaDriveActivity calombaDriveActivity);

	void inject(ChooseCloudServiceActivity chooseCloudServiceActivity);

	void inject(CloudConnectionListActivity cloudConnectionListActivity);

	void inject(CloudSettingsActivity cloudSettingsActivity);

	void inject(CreateVaultActivity createVaultActivity);

	void inject(IxratoVariantsActivity ixratoVariantsActivity);

	void inject(ImagePreviewActivity imagePreviewActivity);

	void inject(LicenseCheckActivity licenseCheckActivity);

	void inject(LicensesActivity licensesActivity);

	void inject(S3AddOrChangeActivity s3AddOrChangeActivity);

	void inject(SetPasswordActivity setPasswordActivity);

	void inject(SettingsActivity settingsActivity);

	void inject(SharedFilesActivity sharedFilesActivity);

	void inject(TextEditorActivity textEditorActivity);

	void inject(UnlockVaultActivity unlockVaultActivity);

	void inject(VaultListActivity vaultListActivity);

	void inject(WebDavAddOrChangeActivity webDavAddOrChangeActivity);

	void inject(WelcomeActivity welcomeActivity);


	// Fragments get their own overloads even when hosted by an activity listed above, because
	// injecting the activity never reaches into its fragments, so each fragment must call inject
	// on itself.
	void inject(AutoUploadChooseVaultFragment autoUploadChooseVaultFragment);

	void inject(BiometricAuthSettingsFragment biometricAuthSettingsFragment);

	void inject(BrowseFilesFragment browseFilesFragment);

	void inject(CalombaSignInFragment calombaSignInFragment);

	void inject(ChooseCloudServiceFragment chooseCloudServiceFragment);

	void inject(CloudConnectionListFragment cloudConnectionListFragment);

	void inject(CloudSettingsFragment cloudSettingsFragment);

	void inject(ImagePreviewFragment imagePreviewFragment);

	void inject(S3AddOrChangeFragment s3AddOrChangeFragment);

	void inject(SetPasswordFragment setPasswordFragment);

	void inject(SharedFilesFragment sharedFilesFragment);

	void inject(TextEditorFragment textEditorFragment);

	void inject(UnlockVaultFragment unlockVaultFragment);

	void inject(VaultListFragment vaultListFragment);

	void inject(WebDavAddOrChangeFragment webDavAddOrChangeFragment);

	void inject(WelcomeIntroFragment welcomeIntroFragment);

	void inject(WelcomeLicenseFragment welcomeLicenseFragment);

	void inject(WelcomeNotificationsFragment welcomeNotificationsFragment);

	void inject(WelcomeScreenLockFragment welcomeScreenLockFragment);


	// Workflows are not Android screens but are injected through this component too, so they can
	// depend on the Activity and the other activity-level bindings just as the screens do.
	void inject(AddExistingVaultWorkflow addExistingVaultWorkflow);

	void inject(CreateNewVaultWorkflow createNewVaultWorkflow);
}
