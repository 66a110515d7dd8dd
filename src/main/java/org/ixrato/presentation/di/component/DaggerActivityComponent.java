/*
 * Builds and holds the Dagger object graph for one Activity-scoped component. Builder collects an
 * ActivityModule and an ApplicationComponent, and build() passes both to ActivityComponentImpl.
 * That constructor runs initialize through initialize5 in order. Each step stores Provider objects
 * in fields that later steps and the inject methods read, so a provider must be assigned before
 * any step that passes it on. Most use cases and presenters sit behind DoubleCheck and are built
 * once per component on their first get(). Repositories, caches and helpers come from the
 * application component through small nested Provider classes that ask it again on every get().
 * Each inject overload then fills an activity or fragment with its exception handlers, preferences
 * handler, presenter and adapters.
 */
package org.ixrato.presentation.di.component;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.ixrato.data.util.NetworkConnectionCheck;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.BoxRepository;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.HubRepository;
import org.ixrato.domain.repository.SharepointRepository;
import org.ixrato.domain.repository.UpdateCheckRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.DoLicenseCheckUseCase;
import org.ixrato.domain.usecases.DoLicenseCheckUseCase_Factory;
import org.ixrato.domain.usecases.DoUpdateCheckUseCase;
import org.ixrato.domain.usecases.DoUpdateCheckUseCase_Factory;
import org.ixrato.domain.usecases.DoUpdateUseCase;
import org.ixrato.domain.usecases.DoUpdateUseCase_Factory;
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase;
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase_Factory;
import org.ixrato.domain.usecases.PrepareDownloadFilesUseCase;
import org.ixrato.domain.usecases.PrepareDownloadFilesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase;
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase_Factory;
import org.ixrato.domain.usecases.cloud.AuthenticateBoxUseCase;
import org.ixrato.domain.usecases.cloud.AuthenticateBoxUseCase_Factory;
import org.ixrato.domain.usecases.cloud.ClearVaultDocumentCacheUseCase;
import org.ixrato.domain.usecases.cloud.ClearVaultDocumentCacheUseCase_Factory;
import org.ixrato.domain.usecases.cloud.ConnectToS3UseCase;
import org.ixrato.domain.usecases.cloud.ConnectToS3UseCase_Factory;
import org.ixrato.domain.usecases.cloud.ConnectToWebDavUseCase;
import org.ixrato.domain.usecases.cloud.ConnectToWebDavUseCase_Factory;
import org.ixrato.domain.usecases.cloud.CreateFolderUseCase;
import org.ixrato.domain.usecases.cloud.CreateFolderUseCase_Factory;
import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase;
import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase;
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.EndExternalEditingUseCase;
import org.ixrato.domain.usecases.cloud.EndExternalEditingUseCase_Factory;
import org.ixrato.domain.usecases.cloud.EnsureVaultThumbnailsUseCase;
import org.ixrato.domain.usecases.cloud.EnsureVaultThumbnailsUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetAllCloudsUseCase;
import org.ixrato.domain.usecases.cloud.GetAllCloudsUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetCloudListRecursiveUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudListRecursiveUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetCloudListUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudListUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetSharepointDrivesUseCase;
import org.ixrato.domain.usecases.cloud.GetSharepointDrivesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase;
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase_Factory;
import org.ixrato.domain.usecases.cloud.GetVaultDocumentCacheSizeUseCase;
import org.ixrato.domain.usecases.cloud.GetVaultDocumentCacheSizeUseCase_Factory;
import org.ixrato.domain.usecases.cloud.ListVaultFolderUseCase;
import org.ixrato.domain.usecases.cloud.ListVaultFolderUseCase_Factory;
import org.ixrato.domain.usecases.cloud.LogoutCloudUseCase;
import org.ixrato.domain.usecases.cloud.LogoutCloudUseCase_Factory;
import org.ixrato.domain.usecases.cloud.MoveFilesUseCase;
import org.ixrato.domain.usecases.cloud.MoveFilesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.MoveFoldersUseCase;
import org.ixrato.domain.usecases.cloud.MoveFoldersUseCase_Factory;
import org.ixrato.domain.usecases.cloud.OpenVaultFilesUseCase;
import org.ixrato.domain.usecases.cloud.OpenVaultFilesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.ReauthenticateBoxUseCase;
import org.ixrato.domain.usecases.cloud.ReauthenticateBoxUseCase_Factory;
import org.ixrato.domain.usecases.cloud.RemoveCloudUseCase;
import org.ixrato.domain.usecases.cloud.RemoveCloudUseCase_Factory;
import org.ixrato.domain.usecases.cloud.RenameFileUseCase;
import org.ixrato.domain.usecases.cloud.RenameFileUseCase_Factory;
import org.ixrato.domain.usecases.cloud.RenameFolderUseCase;
import org.ixrato.domain.usecases.cloud.RenameFolderUseCase_Factory;
import org.ixrato.domain.usecases.cloud.ResolveCalombaFolderUseCase;
import org.ixrato.domain.usecases.cloud.ResolveCalombaFolderUseCase_Factory;
import org.ixrato.domain.usecases.cloud.ResumeVaultUploadsUseCase;
import org.ixrato.domain.usecases.cloud.ResumeVaultUploadsUseCase_Factory;
import org.ixrato.domain.usecases.cloud.StartExternalEditingUseCase;
import org.ixrato.domain.usecases.cloud.StartExternalEditingUseCase_Factory;
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase;
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase_Factory;
import org.ixrato.domain.usecases.cloud.AssertUnlockedUseCase;
import org.ixrato.domain.usecases.cloud.AssertUnlockedUseCase_Factory;
import org.ixrato.domain.usecases.vault.ChangePasswordUseCase;
import org.ixrato.domain.usecases.vault.ChangePasswordUseCase_Factory;
import org.ixrato.domain.usecases.vault.CreateHubDeviceUseCase;
import org.ixrato.domain.usecases.vault.CreateHubDeviceUseCase_Factory;
import org.ixrato.domain.usecases.vault.CreateVaultUseCase;
import org.ixrato.domain.usecases.vault.CreateVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.DeleteVaultUseCase;
import org.ixrato.domain.usecases.vault.DeleteVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.DeleteVaultsUseCase;
import org.ixrato.domain.usecases.vault.DeleteVaultsUseCase_Factory;
import org.ixrato.domain.usecases.vault.GetUnverifiedVaultConfigUseCase;
import org.ixrato.domain.usecases.vault.GetUnverifiedVaultConfigUseCase_Factory;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase_Factory;
import org.ixrato.domain.usecases.vault.ListCBCEncryptedPasswordVaultsUseCase;
import org.ixrato.domain.usecases.vault.ListCBCEncryptedPasswordVaultsUseCase_Factory;
import org.ixrato.domain.usecases.vault.LockVaultUseCase;
import org.ixrato.domain.usecases.vault.LockVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.MoveVaultPositionUseCase;
import org.ixrato.domain.usecases.vault.MoveVaultPositionUseCase_Factory;
import org.ixrato.domain.usecases.vault.PrepareUnlockUseCase;
import org.ixrato.domain.usecases.vault.PrepareUnlockUseCase_Factory;
import org.ixrato.domain.usecases.vault.RegisterExistingVaultUseCase;
import org.ixrato.domain.usecases.vault.RegisterExistingVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase;
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase_Factory;
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsUseCase;
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsUseCase_Factory;
import org.ixrato.domain.usecases.vault.RenameVaultUseCase;
import org.ixrato.domain.usecases.vault.RenameVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.SaveVaultUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.SaveVaultsUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultsUseCase_Factory;
import org.ixrato.domain.usecases.vault.UnlockHubVaultUseCase;
import org.ixrato.domain.usecases.vault.UnlockHubVaultUseCase_Factory;
import org.ixrato.domain.usecases.vault.UnlockVaultUsingMasterkeyUseCase;
import org.ixrato.domain.usecases.vault.UnlockVaultUsingMasterkeyUseCase_Factory;
import org.ixrato.domain.usecases.vault.UpdateVaultParameterIfChangedRemotelyUseCase;
import org.ixrato.domain.usecases.vault.UpdateVaultParameterIfChangedRemotelyUseCase_Factory;
import org.ixrato.presentation.calomba.DriveDownloads;
import org.ixrato.presentation.calomba.DriveFolderCache;
import org.ixrato.presentation.calomba.DriveFolderPrefetch;
import org.ixrato.presentation.calomba.DriveOfflineFiles;
import org.ixrato.presentation.calomba.DrivePreviewCache;
import org.ixrato.presentation.di.module.ActivityModule;
import org.ixrato.presentation.di.module.ActivityModule_ActivityFactory;
import org.ixrato.presentation.exception.DefaultExceptionHandler;
import org.ixrato.presentation.exception.DefaultExceptionHandler_Factory;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.exception.ExceptionHandlers_Factory;
import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.licensing.LicenseEnforcer_Factory;
import org.ixrato.presentation.model.mappers.CloudFileModelMapper;
import org.ixrato.presentation.model.mappers.CloudFileModelMapper_Factory;
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper_Factory;
import org.ixrato.presentation.model.mappers.CloudModelMapper;
import org.ixrato.presentation.model.mappers.CloudModelMapper_Factory;
import org.ixrato.presentation.model.mappers.CloudNodeModelMapper;
import org.ixrato.presentation.model.mappers.CloudNodeModelMapper_Factory;
import org.ixrato.presentation.model.mappers.ProgressModelMapper;
import org.ixrato.presentation.model.mappers.ProgressModelMapper_Factory;
import org.ixrato.presentation.model.mappers.ProgressStateModelMapper;
import org.ixrato.presentation.model.mappers.ProgressStateModelMapper_Factory;
import org.ixrato.presentation.presenter.AuthenticateCloudPresenter;
import org.ixrato.presentation.presenter.AuthenticateCloudPresenter_Factory;
import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter;
import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter_Factory;
import org.ixrato.presentation.presenter.AutoUploadRefreshTokenPresenter;
import org.ixrato.presentation.presenter.AutoUploadRefreshTokenPresenter_Factory;
import org.ixrato.presentation.presenter.BiometricAuthSettingsPresenter;
import org.ixrato.presentation.presenter.BiometricAuthSettingsPresenter_Factory;
import org.ixrato.presentation.presenter.BrowseFilesPresenter;
import org.ixrato.presentation.presenter.BrowseFilesPresenter_Factory;
import org.ixrato.presentation.presenter.CalombaDrivePresenter;
import org.ixrato.presentation.presenter.CalombaDrivePresenter_Factory;
import org.ixrato.presentation.presenter.ChooseCloudServicePresenter;
import org.ixrato.presentation.presenter.ChooseCloudServicePresenter_Factory;
import org.ixrato.presentation.presenter.CloudConnectionListPresenter;
import org.ixrato.presentation.presenter.CloudConnectionListPresenter_Factory;
import org.ixrato.presentation.presenter.CloudSettingsPresenter;
import org.ixrato.presentation.presenter.CloudSettingsPresenter_Factory;
import org.ixrato.presentation.presenter.CreateVaultPresenter;
import org.ixrato.presentation.presenter.CreateVaultPresenter_Factory;
import org.ixrato.presentation.presenter.IxratoVariantsPresenter;
import org.ixrato.presentation.presenter.IxratoVariantsPresenter_Factory;
import org.ixrato.presentation.presenter.ImagePreviewPresenter;
import org.ixrato.presentation.presenter.ImagePreviewPresenter_Factory;
import org.ixrato.presentation.presenter.LicenseCheckPresenter;
import org.ixrato.presentation.presenter.S3AddOrChangePresenter;
import org.ixrato.presentation.presenter.S3AddOrChangePresenter_Factory;
import org.ixrato.presentation.presenter.SetPasswordPresenter;
import org.ixrato.presentation.presenter.SetPasswordPresenter_Factory;
import org.ixrato.presentation.presenter.SettingsPresenter;
import org.ixrato.presentation.presenter.SettingsPresenter_Factory;
import org.ixrato.presentation.presenter.SharedFilesPresenter;
import org.ixrato.presentation.presenter.SharedFilesPresenter_Factory;
import org.ixrato.presentation.presenter.TextEditorPresenter;
import org.ixrato.presentation.presenter.TextEditorPresenter_Factory;
import org.ixrato.presentation.presenter.UnlockVaultPresenter;
import org.ixrato.presentation.presenter.UnlockVaultPresenter_Factory;
import org.ixrato.presentation.presenter.VaultListPresenter;
import org.ixrato.presentation.presenter.VaultListPresenter_Factory;
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter;
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter_Factory;
import org.ixrato.presentation.presenter.WelcomePresenter;
import org.ixrato.presentation.presenter.WelcomePresenter_Factory;
import org.ixrato.presentation.service.ProductPricesCache;
import org.ixrato.presentation.ui.activity.AuthenticateBoxActivity;
import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity;
import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.AuthenticatePCloudActivity;
import org.ixrato.presentation.ui.activity.AutoUploadChooseVaultActivity;
import org.ixrato.presentation.ui.activity.AutoUploadChooseVaultActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.AutoUploadRefreshTokenActivity;
import org.ixrato.presentation.ui.activity.AutoUploadRefreshTokenActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.BaseActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.BiometricAuthSettingsActivity;
import org.ixrato.presentation.ui.activity.BiometricAuthSettingsActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.BrowseFilesActivity;
import org.ixrato.presentation.ui.activity.BrowseFilesActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.CalombaDriveActivity;
import org.ixrato.presentation.ui.activity.CalombaDriveActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.ChooseCloudServiceActivity;
import org.ixrato.presentation.ui.activity.ChooseCloudServiceActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.CloudConnectionListActivity;
import org.ixrato.presentation.ui.activity.CloudConnectionListActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.CloudSettingsActivity;
import org.ixrato.presentation.ui.activity.CloudSettingsActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.CreateVaultActivity;
import org.ixrato.presentation.ui.activity.CreateVaultActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.IxratoVariantsActivity;
import org.ixrato.presentation.ui.activity.IxratoVariantsActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.ImagePreviewActivity;
import org.ixrato.presentation.ui.activity.ImagePreviewActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.LicenseCheckActivity;
import org.ixrato.presentation.ui.activity.LicenseCheckActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.LicensesActivity;
import org.ixrato.presentation.ui.activity.S3AddOrChangeActivity;
import org.ixrato.presentation.ui.activity.S3AddOrChangeActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.SetPasswordActivity;
import org.ixrato.presentation.ui.activity.SetPasswordActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.SettingsActivity;
import org.ixrato.presentation.ui.activity.SettingsActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.SharedFilesActivity;
import org.ixrato.presentation.ui.activity.SharedFilesActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.TextEditorActivity;
import org.ixrato.presentation.ui.activity.TextEditorActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.UnlockVaultActivity;
import org.ixrato.presentation.ui.activity.UnlockVaultActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.VaultListActivity;
import org.ixrato.presentation.ui.activity.VaultListActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity;
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity_MembersInjector;
import org.ixrato.presentation.ui.activity.WelcomeActivity;
import org.ixrato.presentation.ui.activity.WelcomeActivity_MembersInjector;
import org.ixrato.presentation.ui.adapter.BiometricAuthSettingsAdapter;
import org.ixrato.presentation.ui.adapter.BrowseFilesAdapter;
import org.ixrato.presentation.ui.adapter.CloudConnectionListAdapter;
import org.ixrato.presentation.ui.adapter.CloudSettingsAdapter;
import org.ixrato.presentation.ui.adapter.CloudsAdapter;
import org.ixrato.presentation.ui.adapter.SharedFilesAdapter;
import org.ixrato.presentation.ui.adapter.SharedLocationsAdapter;
import org.ixrato.presentation.ui.adapter.VaultsAdapter;
import org.ixrato.presentation.ui.fragment.AutoUploadChooseVaultFragment;
import org.ixrato.presentation.ui.fragment.AutoUploadChooseVaultFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.BaseFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.BiometricAuthSettingsFragment;
import org.ixrato.presentation.ui.fragment.BiometricAuthSettingsFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment;
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.CalombaSignInFragment;
import org.ixrato.presentation.ui.fragment.CalombaSignInFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.ChooseCloudServiceFragment;
import org.ixrato.presentation.ui.fragment.ChooseCloudServiceFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.CloudConnectionListFragment;
import org.ixrato.presentation.ui.fragment.CloudConnectionListFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.CloudSettingsFragment;
import org.ixrato.presentation.ui.fragment.CloudSettingsFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.ImagePreviewFragment;
import org.ixrato.presentation.ui.fragment.ImagePreviewFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.S3AddOrChangeFragment;
import org.ixrato.presentation.ui.fragment.S3AddOrChangeFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.SetPasswordFragment;
import org.ixrato.presentation.ui.fragment.SetPasswordFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.SharedFilesFragment;
import org.ixrato.presentation.ui.fragment.SharedFilesFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.TextEditorFragment;
import org.ixrato.presentation.ui.fragment.TextEditorFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.UnlockVaultFragment;
import org.ixrato.presentation.ui.fragment.UnlockVaultFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.VaultListFragment;
import org.ixrato.presentation.ui.fragment.VaultListFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.WebDavAddOrChangeFragment;
import org.ixrato.presentation.ui.fragment.WebDavAddOrChangeFragment_MembersInjector;
import org.ixrato.presentation.ui.fragment.WelcomeIntroFragment;
import org.ixrato.presentation.ui.fragment.WelcomeLicenseFragment;
import org.ixrato.presentation.ui.fragment.WelcomeNotificationsFragment;
import org.ixrato.presentation.ui.fragment.WelcomeScreenLockFragment;
import org.ixrato.presentation.util.ContentResolverUtil;
import org.ixrato.presentation.util.DateHelper;
import org.ixrato.presentation.util.FileNameBlacklist_Factory;
import org.ixrato.presentation.util.FileSizeHelper;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.presentation.util.FolderNameBlacklist_Factory;
import org.ixrato.presentation.util.PasswordStrengthUtil;
import org.ixrato.presentation.util.ShareFileHelper;
import org.ixrato.presentation.util.ShareFileHelper_Factory;
import org.ixrato.presentation.util.ThumbnailLoader;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow_Factory;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler_Factory;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow_Factory;
import org.ixrato.util.SharedPreferencesHandler;
import org.ixrato.util.SharedPreferencesHandler_Factory;
import org.ixrato.util.file.FileCacheUtils;
import org.ixrato.util.file.FileCacheUtils_Factory;
import org.ixrato.util.file.MimeTypes;

/**
 * Entry point that exposes only builder(). The constructor is private and is not called anywhere
 * in this class, so no instance of this outer class ever exists; callers always start from
 * builder().
 */
public final class DaggerActivityComponent {
    private DaggerActivityComponent() {
    }

    /**
     * Returns a new Builder on each call. Builders share no state, so two calls produce two
     * independent components that have in common only what the ApplicationComponent passed to each
     * returns.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs the component cannot create itself. The setters may be called in any
     * order and more than once, with the last value kept. Both inputs must be set before build()
     * or construction fails.
     */
    public static final class Builder {
        /**
         * Null until activityModule(...) is called; build() refuses to continue while it is still
         * null.
         */
        private ActivityModule activityModule;

        /**
         * Null until applicationComponent(...) is called; build() checks it after the module, so
         * it is reported only when the module is present.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Rejects null at once through Preconditions.checkNotNull, which throws
         * NullPointerException. A missing module therefore fails at the call site rather than
         * later inside build(). Returns this so the calls can be chained.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Uses the same fail-fast null check as activityModule. The stored component becomes the
         * source of every application-wide dependency that the nested Provider classes and the
         * direct construction methods fetch.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Verifies that both inputs were supplied, then constructs the implementation, which runs
         * every initialize step before returning. Calling build() twice on one builder gives two
         * components, each with its own DoubleCheck caches, so presenters are not shared between
         * them.
         */
        public ActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class that was not
            // set. The module is checked first, so when both inputs are missing the error names
            // ActivityModule.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // All provider fields are assigned inside this constructor call, so the returned
            // component is fully wired. Its inject methods can be used immediately.
            return new ActivityComponentImpl(activityModule, applicationComponent);
        }
    }

    /**
     * Implements ActivityComponent on top of the provider fields below. The fields are
     * package-private and not final, but the shown code writes them only during construction and
     * only reads them afterwards. Providers wrapped in DoubleCheck give one instance per
     * ActivityComponentImpl. An activity and a fragment injected through the same component
     * therefore receive the very same presenter object.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {
        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * Wraps ActivityModule_ActivityFactory in DoubleCheck. The module is consulted on the
         * first activity() call only, and that Activity is returned for the rest of this
         * component's life.
         */
        Provider<Activity> activityProvider;

        /**
         * Not cached here. Each get() asks applicationComponent.context() again and throws
         * NullPointerException if it returns null. Passed to the exception handlers, both vault
         * workflows, SharedPreferencesHandler_Factory, FileCacheUtils_Factory and several use case
         * factories.
         */
        Provider<Context> contextProvider;

        /**
         * Cached per component. Only ExceptionHandlers_Factory receives this provider, so whatever
         * default handler ExceptionHandlers is given comes from this one cached instance.
         */
        Provider<DefaultExceptionHandler> defaultExceptionHandlerProvider;

        /**
         * Cached per component and injected into almost every activity, fragment and presenter
         * wired here. All of them therefore work with one ExceptionHandlers object for as long as
         * this component lives.
         */
        Provider<ExceptionHandlers> exceptionHandlersProvider;

        /**
         * Delegates to applicationComponent.threadExecutor() on each get(). Every use case factory
         * here takes it together with postExecutionThreadProvider, and TextEditorPresenter_Factory
         * also takes it directly.
         */
        Provider<ThreadExecutor> threadExecutorProvider;

        /**
         * Always passed next to threadExecutorProvider in the use case factories. The value is
         * fetched from the application component on each get(), with the usual null check.
         */
        Provider<PostExecutionThread> postExecutionThreadProvider;

        /**
         * An uncached delegate to applicationComponent.vaultRepository(). Whether separate use
         * cases share one repository therefore depends on the application component, not on this
         * class.
         */
        Provider<VaultRepository> vaultRepositoryProvider;

        /**
         * One instance per component. It is shared by AddExistingVaultWorkflow and by the
         * VaultList, SharedFiles, CloudConnectionList, BiometricAuthSettings and
         * AutoUploadChooseVault presenters.
         */
        Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

        /**
         * An uncached delegate to the application component. Most vault file use cases take it,
         * and it is also passed straight into BrowseFilesPresenter_Factory.
         */
        Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

        /**
         * Cached; both VaultListPresenter and UnlockVaultPresenter receive this same use case.
         */
        Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider;

        /**
         * An uncached delegate to applicationComponent.cloudContentRepository(). It is given to
         * the listing, folder, rename, move, logout and connection use cases that read or change
         * cloud content.
         */
        Provider<CloudContentRepository> cloudContentRepositoryProvider;

        /**
         * An uncached delegate. The unlock and password use cases in initialize5 take it, as do
         * the use cases that list, add, remove, lock or log out clouds.
         */
        Provider<CloudRepository> cloudRepositoryProvider;

        /**
         * Cached; only VaultListPresenter receives it. Its factory needs the content, cloud and
         * vault repository providers, so all three must be assigned before it, as they are in
         * initialize.
         */
        Provider<RenameVaultUseCase> renameVaultUseCaseProvider;

        /**
         * Cached; shared by the VaultList, BiometricAuthSettings and UnlockVault presenters, which
         * all work with one use case object.
         */
        Provider<LockVaultUseCase> lockVaultUseCaseProvider;

        /**
         * Cached; shared by the VaultList, BrowseFiles, SharedFiles and AutoUploadChooseVault
         * presenters.
         */
        Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider;

        /**
         * Cached. Both vault workflows read it, as do the VaultList, BrowseFiles, SharedFiles and
         * AutoUploadChooseVault presenters.
         */
        Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

        /**
         * Cached; only VaultListPresenter receives it.
         */
        Provider<ResolveCalombaFolderUseCase> resolveCalombaFolderUseCaseProvider;

        /**
         * Cached; shared by AddExistingVaultWorkflow and the VaultList, BiometricAuthSettings and
         * UnlockVault presenters.
         */
        Provider<SaveVaultUseCase> saveVaultUseCaseProvider;

        /**
         * Cached, and built from a factory that takes no inputs. It feeds
         * AuthenticationExceptionHandler, both vault workflows and the CloudSettings,
         * ChooseCloudService, CloudConnectionList and AuthenticateCloud presenters.
         */
        Provider<CloudModelMapper> cloudModelMapperProvider;

        /**
         * Not wrapped in DoubleCheck, so this component keeps no single instance. Each factory
         * holding this provider gets whatever AuthenticationExceptionHandler_Factory returns each
         * time it asks.
         */
        Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

        /**
         * Cached. The VaultList, BrowseFiles, ChooseCloudService and AuthenticateCloud presenters
         * therefore hold the same workflow object within this component.
         */
        Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider;

        /**
         * Cached; reached only through CreateNewVaultWorkflow_Factory.
         */
        Provider<CreateVaultUseCase> createVaultUseCaseProvider;

        /**
         * Unlike addExistingVaultWorkflowProvider, this provider is not DoubleCheck-wrapped. The
         * component therefore does not guarantee that SetPassword, CreateVault, VaultList,
         * BrowseFiles, ChooseCloudService and AuthenticateCloud presenters share one workflow.
         */
        Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

        /**
         * Cached; only VaultListPresenter receives it.
         */
        Provider<MoveVaultPositionUseCase> moveVaultPositionUseCaseProvider;

        /**
         * Assigned as the last line of initialize and first read at the start of initialize2 by
         * the two update use cases. Swapping those steps would hand both factories a null
         * provider.
         */
        Provider<UpdateCheckRepository> updateCheckRepositoryProvider;

        /**
         * Cached; shared by the VaultList, Settings and IxratoVariants presenters.
         */
        Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider;

        /**
         * Cached, and received by the same three presenters as doUpdateCheckUseCaseProvider.
         */
        Provider<DoUpdateUseCase> doUpdateUseCaseProvider;

        /**
         * Cached; only VaultListPresenter receives it.
         */
        Provider<ListCBCEncryptedPasswordVaultsUseCase> listCBCEncryptedPasswordVaultsUseCaseProvider;

        /**
         * Cached; only VaultListPresenter receives it. It is a separate use case from the one in
         * removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider.
         */
        Provider<RemoveStoredVaultPasswordsUseCase> removeStoredVaultPasswordsUseCaseProvider;

        /**
         * Cached; only VaultListPresenter receives it.
         */
        Provider<SaveVaultsUseCase> saveVaultsUseCaseProvider;

        /**
         * An uncached delegate read by the VaultList, BrowseFiles, Settings and IxratoVariants
         * presenters.
         */
        Provider<NetworkConnectionCheck> networkConnectionCheckProvider;

        /**
         * An uncached delegate to applicationComponent.fileUtil(). The direct fileUtil() calls in
         * browseFilesAdapter, sharedFilesAdapter and injectCalombaDriveActivity reach the same
         * source without going through this provider.
         */
        Provider<FileUtil> fileUtilProvider;

        /**
         * An unscoped factory over contextProvider, used by presenters and use cases. This path is
         * separate from the sharedPreferencesHandler() method, which calls new directly. The
         * handler an activity gets is therefore never the object any presenter holds.
         */
        Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

        /**
         * The factory path used by the VaultList, BrowseFiles and SharedFiles presenters.
         * Activities get theirs from licenseEnforcer() instead, so the presenter's enforcer and
         * the activity's enforcer are distinct objects.
         */
        Provider<LicenseEnforcer> licenseEnforcerProvider;

        /**
         * An uncached delegate given to the VaultList and Welcome presenters.
         * licenseCheckPresenter() reads applicationComponent.productPricesCache() directly
         * instead.
         */
        Provider<ProductPricesCache> productPricesCacheProvider;

        /**
         * Cached, so VaultListActivity and VaultListFragment injected through this component
         * receive the same presenter. Its factory takes providers set in both initialize and
         * initialize2, which is why it is created after all of them.
         */
        Provider<VaultListPresenter> vaultListPresenterProvider;

        /**
         * Cached; SetPasswordActivity and SetPasswordFragment share it.
         */
        Provider<SetPasswordPresenter> setPasswordPresenterProvider;

        /**
         * Cached; only CreateVaultActivity receives it.
         */
        Provider<CreateVaultPresenter> createVaultPresenterProvider;

        /**
         * Cached; shared by the CloudSettings and CalombaDrive presenters.
         */
        Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider;

        /**
         * Cached; shared by the CloudSettings, ChooseCloudService, WebDavAddOrChange,
         * CloudConnectionList and AuthenticateCloud presenters.
         */
        Provider<GetCloudsUseCase> getCloudsUseCaseProvider;

        /**
         * Cached; only CloudSettingsPresenter receives it.
         */
        Provider<LogoutCloudUseCase> logoutCloudUseCaseProvider;

        /**
         * Cached; CloudSettingsActivity and CloudSettingsFragment share it.
         */
        Provider<CloudSettingsPresenter> cloudSettingsPresenterProvider;

        /**
         * Cached; only CalombaDriveActivity receives it.
         */
        Provider<CalombaDrivePresenter> calombaDrivePresenterProvider;

        /**
         * Cached; shared by the BrowseFiles and SharedFiles presenters.
         */
        Provider<GetCloudListUseCase> getCloudListUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it. Its factory needs both the content and
         * vault repositories.
         */
        Provider<RegisterExistingVaultUseCase> registerExistingVaultUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<CreateFolderUseCase> createFolderUseCaseProvider;

        /**
         * Cached; shared by the BrowseFiles, TextEditor and ImagePreview presenters.
         */
        Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

        /**
         * Cached; shared by the BrowseFiles and ImagePreview presenters. Its factory takes the
         * content, vault document and vault repositories.
         */
        Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider;

        /**
         * Cached; shared by the BrowseFiles, SharedFiles and TextEditor presenters. Its factory
         * also needs contextProvider.
         */
        Provider<UploadFilesUseCase> uploadFilesUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<RenameFileUseCase> renameFileUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it. Unlike the file rename, its factory also
         * takes vaultRepositoryProvider.
         */
        Provider<RenameFolderUseCase> renameFolderUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it. Its factory needs only the vault
         * repository besides the executors.
         */
        Provider<AssertUnlockedUseCase> assertUnlockedUseCaseProvider;

        /**
         * An uncached delegate shared by the BrowseFiles, TextEditor and ImagePreview presenters.
         * Its lifetime is whatever the application component gives.
         */
        Provider<DrivePreviewCache> drivePreviewCacheProvider;

        /**
         * An uncached delegate given to the BrowseFiles and CloudConnectionList presenters.
         * CalombaDriveActivity reads applicationComponent.driveDownloads() directly instead.
         */
        Provider<DriveDownloads> driveDownloadsProvider;

        /**
         * An uncached delegate given to BrowseFilesPresenter. CalombaDriveActivity reads
         * applicationComponent.driveOfflineFiles() directly instead.
         */
        Provider<DriveOfflineFiles> driveOfflineFilesProvider;

        /**
         * An uncached delegate; only BrowseFilesPresenter receives it.
         */
        Provider<DriveFolderCache> driveFolderCacheProvider;

        /**
         * An uncached delegate; only BrowseFilesPresenter receives it.
         */
        Provider<DriveFolderPrefetch> driveFolderPrefetchProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<MoveFilesUseCase> moveFilesUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it. Its factory also takes
         * vaultRepositoryProvider.
         */
        Provider<MoveFoldersUseCase> moveFoldersUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<GetCloudListRecursiveUseCase> getCloudListRecursiveUseCaseProvider;

        /**
         * An uncached delegate read by PrepareDownloadFilesUseCase, ShareFileHelper and
         * BrowseFilesPresenter. browseFilesAdapter() reads applicationComponent.mimeTypes()
         * directly instead.
         */
        Provider<MimeTypes> mimeTypesProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<PrepareDownloadFilesUseCase> prepareDownloadFilesUseCaseProvider;

        /**
         * Cached; shared by the BrowseFiles and UnlockVault presenters. It is assigned in
         * initialize3, before UnlockVaultPresenter_Factory reads it in initialize5.
         */
        Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider;

        /**
         * Cached; shared by the BrowseFiles and ImagePreview presenters.
         */
        Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<StartExternalEditingUseCase> startExternalEditingUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<EndExternalEditingUseCase> endExternalEditingUseCaseProvider;

        /**
         * Cached; shared by the BrowseFiles and SharedFiles presenters.
         */
        Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider;

        /**
         * Cached; only BrowseFilesPresenter receives it.
         */
        Provider<EnsureVaultThumbnailsUseCase> ensureVaultThumbnailsUseCaseProvider;

        /**
         * An uncached delegate given to the BrowseFiles, SharedFiles and ImagePreview presenters.
         */
        Provider<ContentResolverUtil> contentResolverUtilProvider;

        /**
         * An unscoped factory over contextProvider. It is given to the BrowseFiles, SharedFiles
         * and TextEditor presenters, with no single instance kept by this component.
         */
        Provider<FileCacheUtils> fileCacheUtilsProvider;

        /**
         * Declared before cloudFileModelMapperProvider but assigned after it in initialize3,
         * because its factory takes the file mapper provider.
         */
        Provider<CloudNodeModelMapper> cloudNodeModelMapperProvider;

        /**
         * An unscoped factory over fileUtilProvider. It is read both by
         * CloudNodeModelMapper_Factory and directly by BrowseFilesPresenter_Factory.
         */
        Provider<CloudFileModelMapper> cloudFileModelMapperProvider;

        /**
         * An unscoped factory over fileUtilProvider. It must be assigned before
         * progressModelMapperProvider, whose factory takes it.
         */
        Provider<ProgressStateModelMapper> progressStateModelMapperProvider;

        /**
         * An unscoped factory given to the BrowseFiles and SharedFiles presenters.
         */
        Provider<ProgressModelMapper> progressModelMapperProvider;

        /**
         * An unscoped factory over mimeTypesProvider, given to the BrowseFiles and ImagePreview
         * presenters.
         */
        Provider<ShareFileHelper> shareFileHelperProvider;

        /**
         * Cached; BrowseFilesActivity and BrowseFilesFragment share it. It is the first assignment
         * in initialize4 because it reads providers from all three earlier steps.
         */
        Provider<BrowseFilesPresenter> browseFilesPresenterProvider;

        /**
         * Cached; ChooseCloudServiceActivity and ChooseCloudServiceFragment share it.
         */
        Provider<ChooseCloudServicePresenter> chooseCloudServicePresenterProvider;

        /**
         * Cached; only SettingsPresenter receives it.
         */
        Provider<ClearVaultDocumentCacheUseCase> clearVaultDocumentCacheUseCaseProvider;

        /**
         * Cached; only SettingsPresenter receives it.
         */
        Provider<GetVaultDocumentCacheSizeUseCase> getVaultDocumentCacheSizeUseCaseProvider;

        /**
         * Cached; only SettingsActivity receives it.
         */
        Provider<SettingsPresenter> settingsPresenterProvider;

        /**
         * Cached; SharedFilesActivity and SharedFilesFragment share it.
         */
        Provider<SharedFilesPresenter> sharedFilesPresenterProvider;

        /**
         * Cached; shared by the WebDavAddOrChange, CloudConnectionList, AuthenticateCloud and
         * S3AddOrChange presenters.
         */
        Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider;

        /**
         * Cached; only WebDavAddOrChangePresenter receives it.
         */
        Provider<ConnectToWebDavUseCase> connectToWebDavUseCaseProvider;

        /**
         * Cached. WebDavAddOrChangeActivity, WebDavAddOrChangeFragment and CalombaSignInFragment
         * all receive this one presenter.
         */
        Provider<WebDavAddOrChangePresenter> webDavAddOrChangePresenterProvider;

        /**
         * Cached; shared by the CloudConnectionList and AuthenticateCloud presenters.
         */
        Provider<GetUsernameUseCase> getUsernameUseCaseProvider;

        /**
         * An uncached delegate, read only by GetSharepointDrivesUseCase_Factory.
         */
        Provider<SharepointRepository> sharepointRepositoryProvider;

        /**
         * Cached; only CloudConnectionListPresenter receives it.
         */
        Provider<GetSharepointDrivesUseCase> getSharepointDrivesUseCaseProvider;

        /**
         * An uncached delegate read by both the authenticate and reauthenticate use cases, so both
         * must be created after it.
         */
        Provider<BoxRepository> boxRepositoryProvider;

        /**
         * Cached; only CloudConnectionListPresenter receives it.
         */
        Provider<AuthenticateBoxUseCase> authenticateBoxUseCaseProvider;

        /**
         * Cached; only CloudConnectionListPresenter receives it.
         */
        Provider<RemoveCloudUseCase> removeCloudUseCaseProvider;

        /**
         * Cached; only CloudConnectionListPresenter receives it. Its factory needs both the vault
         * and vault document repositories.
         */
        Provider<DeleteVaultsUseCase> deleteVaultsUseCaseProvider;

        /**
         * Cached; CloudConnectionListActivity and CloudConnectionListFragment share it.
         */
        Provider<CloudConnectionListPresenter> cloudConnectionListPresenterProvider;

        /**
         * Cached; BiometricAuthSettingsActivity and BiometricAuthSettingsFragment share it.
         */
        Provider<BiometricAuthSettingsPresenter> biometricAuthSettingsPresenterProvider;

        /**
         * Cached; TextEditorActivity and TextEditorFragment share it.
         */
        Provider<TextEditorPresenter> textEditorPresenterProvider;

        /**
         * Cached; only AuthenticateCloudPresenter receives it.
         */
        Provider<ReauthenticateBoxUseCase> reauthenticateBoxUseCaseProvider;

        /**
         * Cached; only AuthenticateCloudActivity receives it.
         */
        Provider<AuthenticateCloudPresenter> authenticateCloudPresenterProvider;

        /**
         * Cached; ImagePreviewActivity and ImagePreviewFragment share it.
         */
        Provider<ImagePreviewPresenter> imagePreviewPresenterProvider;

        /**
         * Cached; AutoUploadChooseVaultActivity and AutoUploadChooseVaultFragment share it.
         */
        Provider<AutoUploadChooseVaultPresenter> autoUploadChooseVaultPresenterProvider;

        /**
         * Cached; only AutoUploadRefreshTokenActivity receives it.
         */
        Provider<AutoUploadRefreshTokenPresenter> autoUploadRefreshTokenPresenterProvider;

        /**
         * Assigned as the last line of initialize4, yet read by WelcomePresenter_Factory in
         * initialize5 and by licenseCheckPresenter() at injection time. Because it is cached, both
         * presenters use one use case object.
         */
        Provider<DoLicenseCheckUseCase> doLicenseCheckUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it.
         */
        Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it.
         */
        Provider<GetUnverifiedVaultConfigUseCase> getUnverifiedVaultConfigUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it.
         */
        Provider<UnlockVaultUsingMasterkeyUseCase> unlockVaultUsingMasterkeyUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it.
         */
        Provider<PrepareUnlockUseCase> prepareUnlockUseCaseProvider;

        /**
         * An uncached delegate read by the two hub use cases in initialize5.
         */
        Provider<HubRepository> hubRepositoryProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it. Its factory combines the cloud and hub
         * repositories.
         */
        Provider<UnlockHubVaultUseCase> unlockHubVaultUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it.
         */
        Provider<CreateHubDeviceUseCase> createHubDeviceUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it. Its factory is the only use case here
         * that takes both contextProvider and sharedPreferencesHandlerProvider.
         */
        Provider<RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase> removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider;

        /**
         * Cached; only UnlockVaultPresenter receives it.
         */
        Provider<UpdateVaultParameterIfChangedRemotelyUseCase> updateVaultParameterIfChangedRemotelyUseCaseProvider;

        /**
         * Cached; UnlockVaultActivity and UnlockVaultFragment share it.
         */
        Provider<UnlockVaultPresenter> unlockVaultPresenterProvider;

        /**
         * Cached; only S3AddOrChangePresenter receives it.
         */
        Provider<ConnectToS3UseCase> connectToS3UseCaseProvider;

        /**
         * Cached; S3AddOrChangeActivity and S3AddOrChangeFragment share it.
         */
        Provider<S3AddOrChangePresenter> s3AddOrChangePresenterProvider;

        /**
         * Cached; only IxratoVariantsActivity receives it.
         */
        Provider<IxratoVariantsPresenter> ixratoVariantsPresenterProvider;

        /**
         * Cached; only WelcomeActivity receives it.
         */
        Provider<WelcomePresenter> welcomePresenterProvider;

        /**
         * Kept for the construction methods and inject helpers that call the application component
         * directly after initialization. The nested Provider classes hold their own reference to
         * the same object.
         */
        private final ApplicationComponent applicationComponent;

        /**
         * Stores the application component, then runs the five initialize steps strictly in order.
         * Each later step reads fields set by earlier ones, so reordering these calls would pass
         * null providers into factories.
         */
        ActivityComponentImpl(ActivityModule activityModuleParam,
                ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            initialize(activityModuleParam, applicationComponentParam);
            initialize2(activityModuleParam, applicationComponentParam);
            initialize3(activityModuleParam, applicationComponentParam);
            initialize4(activityModuleParam, applicationComponentParam);
            initialize5(activityModuleParam, applicationComponentParam);
        }

        /**
         * Builds a new LicenseEnforcer on every call, each with its own new
         * SharedPreferencesHandler. Injecting VaultListActivity therefore creates two handlers:
         * one for the BaseActivity field and one inside the enforcer.
         */
        LicenseEnforcer licenseEnforcer() {
            return new LicenseEnforcer(sharedPreferencesHandler());
        }

        /**
         * Creates a fresh handler on each call from the application context. Throws
         * NullPointerException if applicationComponent.context() returns null.
         */
        SharedPreferencesHandler sharedPreferencesHandler() {
            return new SharedPreferencesHandler(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        /**
         * Creates a new adapter on each call, so every CloudSettingsFragment injection gets its
         * own adapter object bound to the application context.
         */
        CloudSettingsAdapter cloudSettingsAdapter() {
            return new CloudSettingsAdapter(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        /**
         * Each call builds a new DateHelper, ThumbnailLoader, FileSizeHelper and
         * SharedPreferencesHandler. It takes FileUtil and MimeTypes straight from the application
         * component. Arguments are evaluated left to right, so a null FileUtil throws
         * NullPointerException after the date and size helpers exist but before the adapter is
         * constructed.
         */
        BrowseFilesAdapter browseFilesAdapter() {
            return new BrowseFilesAdapter(new DateHelper(), fileSizeHelper(), Preconditions.checkNotNullFromComponent(applicationComponent.fileUtil()), sharedPreferencesHandler(), new ThumbnailLoader(), Preconditions.checkNotNullFromComponent(applicationComponent.mimeTypes()));
        }

        /**
         * Creates a fresh helper bound to the application context; it is used only inside
         * browseFilesAdapter().
         */
        FileSizeHelper fileSizeHelper() {
            return new FileSizeHelper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        /**
         * Creates a new adapter per call. FileUtil is null-checked before the context, so a null
         * FileUtil is the first failure reported.
         */
        SharedFilesAdapter sharedFilesAdapter() {
            return new SharedFilesAdapter(Preconditions.checkNotNullFromComponent(applicationComponent.fileUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        /**
         * Creates a new adapter per call, so each CloudConnectionListFragment injection holds its
         * own instance.
         */
        CloudConnectionListAdapter cloudConnectionListAdapter() {
            return new CloudConnectionListAdapter(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
        }

        /**
         * Unlike the other presenters, this one is not cached: every LicenseCheckActivity
         * injection builds a new presenter. The ExceptionHandlers and DoLicenseCheckUseCase it
         * receives are still the component-wide cached instances. Calling
         * doLicenseCheckUseCaseProvider.get() here works because initialize4 has already run in
         * the constructor.
         */
        LicenseCheckPresenter licenseCheckPresenter() {
            return new LicenseCheckPresenter(exceptionHandlersProvider.get(), doLicenseCheckUseCaseProvider.get(), sharedPreferencesHandler(), Preconditions.checkNotNullFromComponent(applicationComponent.productPricesCache()));
        }

        /**
         * First wiring step: activity, context and exception handling, then the vault list,
         * rename, lock, save and create use cases and both vault workflows. No graph object is
         * built here; DoubleCheck only creates a value on its first get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                                  final ApplicationComponent applicationComponentParam) {
            // The first later get() asks the module for its Activity; every later get() returns
            // that same Activity.
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            // Set second because the two exception handler providers on the next lines, and
            // several later factories, take it.
            this.contextProvider = new ContextProvider(applicationComponentParam);
            // Depends on contextProvider from the previous line, so that assignment must come
            // first.
            this.defaultExceptionHandlerProvider = DoubleCheck.provider(DefaultExceptionHandler_Factory.create(contextProvider));
            // Receives the context and the cached default handler. Being cached itself, it lets
            // every inject helper below share the same ExceptionHandlers.
            this.exceptionHandlersProvider = DoubleCheck.provider(ExceptionHandlers_Factory.create(contextProvider, defaultExceptionHandlerProvider));
            // The executor providers are assigned before any use case factory, because every use
            // case here receives both of them.
            this.threadExecutorProvider = new ThreadExecutorProvider(applicationComponentParam);
            this.postExecutionThreadProvider = new PostExecutionThreadProvider(applicationComponentParam);
            // Must precede GetVaultListUseCase_Factory on the next line and every other vault use
            // case that reads it.
            this.vaultRepositoryProvider = new VaultRepositoryProvider(applicationComponentParam);
            // The first get() constructs the use case and later calls return that object.
            // DoubleCheck's locking makes concurrent first calls agree on one instance.
            this.getVaultListUseCaseProvider = DoubleCheck.provider(GetVaultListUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            this.vaultDocumentRepositoryProvider = new VaultDocumentRepositoryProvider(applicationComponentParam);
            this.deleteVaultUseCaseProvider = DoubleCheck.provider(DeleteVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider, vaultDocumentRepositoryProvider));
            this.cloudContentRepositoryProvider = new CloudContentRepositoryProvider(applicationComponentParam);
            this.cloudRepositoryProvider = new CloudRepositoryProvider(applicationComponentParam);
            // All three repository providers were assigned just above. Moving this line before
            // cloudRepositoryProvider would pass a null provider.
            this.renameVaultUseCaseProvider = DoubleCheck.provider(RenameVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, cloudRepositoryProvider, vaultRepositoryProvider));
            this.lockVaultUseCaseProvider = DoubleCheck.provider(LockVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.getDecryptedCloudForVaultUseCaseProvider = DoubleCheck.provider(GetDecryptedCloudForVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.getRootFolderUseCaseProvider = DoubleCheck.provider(GetRootFolderUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider));
            this.resolveCalombaFolderUseCaseProvider = DoubleCheck.provider(ResolveCalombaFolderUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider));
            this.saveVaultUseCaseProvider = DoubleCheck.provider(SaveVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            // Created with no inputs, so it can sit anywhere before its first consumer on the next
            // line.
            this.cloudModelMapperProvider = DoubleCheck.provider(CloudModelMapper_Factory.create());
            // Left unwrapped. Its factory reads the cached mapper provider, so every handler it
            // yields is built on the same CloudModelMapper.
            this.authenticationExceptionHandlerProvider = AuthenticationExceptionHandler_Factory.create(cloudModelMapperProvider);
            // Needs the save, vault list and root folder use cases, the mapper and the
            // authentication handler, all assigned above. Moving this line earlier would capture
            // null providers.
            this.addExistingVaultWorkflowProvider = DoubleCheck.provider(AddExistingVaultWorkflow_Factory.create(contextProvider, saveVaultUseCaseProvider, getVaultListUseCaseProvider, getRootFolderUseCaseProvider, cloudModelMapperProvider, authenticationExceptionHandlerProvider));
            // Takes all three repository providers; only the new vault workflow on the next line
            // consumes it.
            this.createVaultUseCaseProvider = DoubleCheck.provider(CreateVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultRepositoryProvider, cloudRepositoryProvider));
            // Not wrapped in DoubleCheck, unlike the add existing vault workflow two lines up.
            this.createNewVaultWorkflowProvider = CreateNewVaultWorkflow_Factory.create(contextProvider, createVaultUseCaseProvider, getRootFolderUseCaseProvider, cloudModelMapperProvider, authenticationExceptionHandlerProvider);
            this.moveVaultPositionUseCaseProvider = DoubleCheck.provider(MoveVaultPositionUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            // Placed last here because the first two lines of initialize2 read it.
            this.updateCheckRepositoryProvider = new UpdateCheckRepositoryProvider(applicationComponentParam);
        }

        /**
         * Second wiring step: update and bulk vault use cases, preference and license wiring, then
         * the VaultList, SetPassword, CreateVault, CloudSettings and CalombaDrive presenters, plus
         * the first file use cases.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final ActivityModule activityModuleParam,
                                   final ApplicationComponent applicationComponentParam) {
            // Reads updateCheckRepositoryProvider from the end of initialize; the next line uses
            // the same repository provider.
            this.doUpdateCheckUseCaseProvider = DoubleCheck.provider(DoUpdateCheckUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, updateCheckRepositoryProvider));
            this.doUpdateUseCaseProvider = DoubleCheck.provider(DoUpdateUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, updateCheckRepositoryProvider));
            this.listCBCEncryptedPasswordVaultsUseCaseProvider = DoubleCheck.provider(ListCBCEncryptedPasswordVaultsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            this.removeStoredVaultPasswordsUseCaseProvider = DoubleCheck.provider(RemoveStoredVaultPasswordsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            this.saveVaultsUseCaseProvider = DoubleCheck.provider(SaveVaultsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            // These application-level delegates are set before vaultListPresenterProvider, which
            // needs the network check, FileUtil and product prices providers.
            this.networkConnectionCheckProvider = new NetworkConnectionCheckProvider(applicationComponentParam);
            this.fileUtilProvider = new FileUtilProvider(applicationComponentParam);
            // Not cached. licenseEnforcerProvider on the next line wraps it, so this assignment
            // must come first.
            this.sharedPreferencesHandlerProvider = SharedPreferencesHandler_Factory.create(contextProvider);
            this.licenseEnforcerProvider = LicenseEnforcer_Factory.create(sharedPreferencesHandlerProvider);
            this.productPricesCacheProvider = new ProductPricesCacheProvider(applicationComponentParam);
            // Every argument is a Provider, not a value, so nothing is resolved until the
            // presenter's first get() in injectVaultListActivity or injectVaultListFragment.
            // CloudFolderModelMapper_Factory.create() is called inline, so this component keeps no
            // shared field for that mapper.
            this.vaultListPresenterProvider = DoubleCheck.provider(VaultListPresenter_Factory.create(getVaultListUseCaseProvider, deleteVaultUseCaseProvider, renameVaultUseCaseProvider, lockVaultUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, getRootFolderUseCaseProvider, resolveCalombaFolderUseCaseProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider, saveVaultUseCaseProvider, moveVaultPositionUseCaseProvider, doUpdateCheckUseCaseProvider, doUpdateUseCaseProvider, listCBCEncryptedPasswordVaultsUseCaseProvider, removeStoredVaultPasswordsUseCaseProvider, saveVaultsUseCaseProvider, networkConnectionCheckProvider, fileUtilProvider, authenticationExceptionHandlerProvider, CloudFolderModelMapper_Factory.create(), licenseEnforcerProvider, sharedPreferencesHandlerProvider, productPricesCacheProvider, exceptionHandlersProvider));
            // Shares the uncached createNewVaultWorkflowProvider with the CreateVault presenter on
            // the next line.
            this.setPasswordPresenterProvider = DoubleCheck.provider(SetPasswordPresenter_Factory.create(createNewVaultWorkflowProvider, exceptionHandlersProvider));
            this.createVaultPresenterProvider = DoubleCheck.provider(CreateVaultPresenter_Factory.create(createNewVaultWorkflowProvider, exceptionHandlersProvider));
            this.getAllCloudsUseCaseProvider = DoubleCheck.provider(GetAllCloudsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.getCloudsUseCaseProvider = DoubleCheck.provider(GetCloudsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.logoutCloudUseCaseProvider = DoubleCheck.provider(LogoutCloudUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, cloudRepositoryProvider));
            // Reuses the cached getAllClouds and getClouds use cases from the two lines above and
            // the mapper from initialize.
            this.cloudSettingsPresenterProvider = DoubleCheck.provider(CloudSettingsPresenter_Factory.create(getAllCloudsUseCaseProvider, getCloudsUseCaseProvider, logoutCloudUseCaseProvider, cloudModelMapperProvider, exceptionHandlersProvider));
            // Receives the unscoped preferences provider rather than the
            // sharedPreferencesHandler() method, so its handler is separate from the one the
            // activity gets.
            this.calombaDrivePresenterProvider = DoubleCheck.provider(CalombaDrivePresenter_Factory.create(getAllCloudsUseCaseProvider, sharedPreferencesHandlerProvider, exceptionHandlersProvider));
            this.getCloudListUseCaseProvider = DoubleCheck.provider(GetCloudListUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider));
            this.registerExistingVaultUseCaseProvider = DoubleCheck.provider(RegisterExistingVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultRepositoryProvider));
            this.createFolderUseCaseProvider = DoubleCheck.provider(CreateFolderUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider));
            this.downloadFilesUseCaseProvider = DoubleCheck.provider(DownloadFilesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider));
            this.deleteNodesUseCaseProvider = DoubleCheck.provider(DeleteNodesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider, vaultRepositoryProvider));
            // The only file use case in this step that also needs contextProvider.
            this.uploadFilesUseCaseProvider = DoubleCheck.provider(UploadFilesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, contextProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider));
            this.renameFileUseCaseProvider = DoubleCheck.provider(RenameFileUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider));
        }

        /**
         * Third wiring step: folder rename, unlock assertion, Drive caches, move and recursive
         * listing, vault document use cases, and the model mappers and share helper that
         * BrowseFilesPresenter needs.
         */
        @SuppressWarnings("unchecked")
        private void initialize3(final ActivityModule activityModuleParam,
                                   final ApplicationComponent applicationComponentParam) {
            // Unlike the file rename in initialize2, this factory also takes
            // vaultRepositoryProvider.
            this.renameFolderUseCaseProvider = DoubleCheck.provider(RenameFolderUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider, vaultRepositoryProvider));
            this.assertUnlockedUseCaseProvider = DoubleCheck.provider(AssertUnlockedUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            // The five Drive providers are plain delegates to the application component. Each
            // get() asks it again, so their lifetime belongs to the application component.
            this.drivePreviewCacheProvider = new DrivePreviewCacheProvider(applicationComponentParam);
            this.driveDownloadsProvider = new DriveDownloadsProvider(applicationComponentParam);
            this.driveOfflineFilesProvider = new DriveOfflineFilesProvider(applicationComponentParam);
            this.driveFolderCacheProvider = new DriveFolderCacheProvider(applicationComponentParam);
            this.driveFolderPrefetchProvider = new DriveFolderPrefetchProvider(applicationComponentParam);
            this.moveFilesUseCaseProvider = DoubleCheck.provider(MoveFilesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider));
            this.moveFoldersUseCaseProvider = DoubleCheck.provider(MoveFoldersUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider, vaultRepositoryProvider));
            this.getCloudListRecursiveUseCaseProvider = DoubleCheck.provider(GetCloudListRecursiveUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider));
            // Must precede prepareDownloadFilesUseCaseProvider and shareFileHelperProvider, both
            // of which receive it.
            this.mimeTypesProvider = new MimeTypesProvider(applicationComponentParam);
            // Needs contextProvider and mimeTypesProvider; the latter is assigned just above.
            this.prepareDownloadFilesUseCaseProvider = DoubleCheck.provider(PrepareDownloadFilesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, contextProvider, mimeTypesProvider));
            // Shared later with UnlockVaultPresenter in initialize5, so it must be assigned here
            // or earlier.
            this.resumeVaultUploadsUseCaseProvider = DoubleCheck.provider(ResumeVaultUploadsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.openVaultFilesUseCaseProvider = DoubleCheck.provider(OpenVaultFilesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.startExternalEditingUseCaseProvider = DoubleCheck.provider(StartExternalEditingUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.endExternalEditingUseCaseProvider = DoubleCheck.provider(EndExternalEditingUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.listVaultFolderUseCaseProvider = DoubleCheck.provider(ListVaultFolderUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.ensureVaultThumbnailsUseCaseProvider = DoubleCheck.provider(EnsureVaultThumbnailsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.contentResolverUtilProvider = new ContentResolverUtilProvider(applicationComponentParam);
            // An unscoped factory over contextProvider; any number of FileCacheUtils instances may
            // result.
            this.fileCacheUtilsProvider = FileCacheUtils_Factory.create(contextProvider);
            // Must come before the node mapper on the next line, which takes this provider.
            this.cloudFileModelMapperProvider = CloudFileModelMapper_Factory.create(fileUtilProvider);
            // Takes the file mapper provider from the previous line and a folder mapper factory
            // created inline.
            this.cloudNodeModelMapperProvider = CloudNodeModelMapper_Factory.create(cloudFileModelMapperProvider, CloudFolderModelMapper_Factory.create());
            // Must precede progressModelMapperProvider on the next line.
            this.progressStateModelMapperProvider = ProgressStateModelMapper_Factory.create(fileUtilProvider);
            this.progressModelMapperProvider = ProgressModelMapper_Factory.create(progressStateModelMapperProvider);
            // Reads mimeTypesProvider, which was set earlier in this step.
            this.shareFileHelperProvider = ShareFileHelper_Factory.create(mimeTypesProvider);
        }

        /**
         * Fourth wiring step: the BrowseFiles, ChooseCloudService, Settings, SharedFiles, WebDav,
         * CloudConnectionList, BiometricAuthSettings, TextEditor, AuthenticateCloud, ImagePreview
         * and auto-upload presenters, together with the cloud connection and cache use cases they
         * need.
         */
        @SuppressWarnings("unchecked")
        private void initialize4(final ActivityModule activityModuleParam,
                                   final ApplicationComponent applicationComponentParam) {
            // Reads providers from initialize, initialize2 and initialize3, which is why this step
            // runs after them. FileNameBlacklist_Factory, FolderNameBlacklist_Factory and
            // CloudFolderModelMapper_Factory are created inline, so none of them is shared with
            // other presenters through a field here.
            this.browseFilesPresenterProvider = DoubleCheck.provider(BrowseFilesPresenter_Factory.create(getCloudListUseCaseProvider, registerExistingVaultUseCaseProvider, getRootFolderUseCaseProvider, createFolderUseCaseProvider, downloadFilesUseCaseProvider, deleteNodesUseCaseProvider, uploadFilesUseCaseProvider, renameFileUseCaseProvider, renameFolderUseCaseProvider, assertUnlockedUseCaseProvider, fileUtilProvider, drivePreviewCacheProvider, driveDownloadsProvider, driveOfflineFilesProvider, driveFolderCacheProvider, driveFolderPrefetchProvider, networkConnectionCheckProvider, FileNameBlacklist_Factory.create(), FolderNameBlacklist_Factory.create(), moveFilesUseCaseProvider, moveFoldersUseCaseProvider, getCloudListRecursiveUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, prepareDownloadFilesUseCaseProvider, resumeVaultUploadsUseCaseProvider, openVaultFilesUseCaseProvider, startExternalEditingUseCaseProvider, endExternalEditingUseCaseProvider, listVaultFolderUseCaseProvider, ensureVaultThumbnailsUseCaseProvider, vaultDocumentRepositoryProvider, contentResolverUtilProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider, fileCacheUtilsProvider, authenticationExceptionHandlerProvider, cloudNodeModelMapperProvider, cloudFileModelMapperProvider, CloudFolderModelMapper_Factory.create(), mimeTypesProvider, progressStateModelMapperProvider, progressModelMapperProvider, shareFileHelperProvider, sharedPreferencesHandlerProvider, licenseEnforcerProvider, exceptionHandlersProvider));
            // Receives both vault workflows, so the cached add workflow is the same one
            // VaultListPresenter holds.
            this.chooseCloudServicePresenterProvider = DoubleCheck.provider(ChooseCloudServicePresenter_Factory.create(getCloudsUseCaseProvider, cloudModelMapperProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider, exceptionHandlersProvider));
            this.clearVaultDocumentCacheUseCaseProvider = DoubleCheck.provider(ClearVaultDocumentCacheUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            this.getVaultDocumentCacheSizeUseCaseProvider = DoubleCheck.provider(GetVaultDocumentCacheSizeUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider));
            // Needs the cache clear and cache size use cases from the two lines above, plus
            // update, network, FileUtil and preferences providers from earlier steps.
            this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(doUpdateCheckUseCaseProvider, clearVaultDocumentCacheUseCaseProvider, getVaultDocumentCacheSizeUseCaseProvider, doUpdateUseCaseProvider, networkConnectionCheckProvider, exceptionHandlersProvider, fileUtilProvider, sharedPreferencesHandlerProvider));
            // Its dependency list includes the unscoped FileCacheUtils and ProgressModelMapper
            // providers and an inline folder mapper factory.
            this.sharedFilesPresenterProvider = DoubleCheck.provider(SharedFilesPresenter_Factory.create(getVaultListUseCaseProvider, getRootFolderUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, uploadFilesUseCaseProvider, getCloudListUseCaseProvider, listVaultFolderUseCaseProvider, contentResolverUtilProvider, fileCacheUtilsProvider, authenticationExceptionHandlerProvider, CloudFolderModelMapper_Factory.create(), progressModelMapperProvider, licenseEnforcerProvider, exceptionHandlersProvider));
            this.addOrChangeCloudConnectionUseCaseProvider = DoubleCheck.provider(AddOrChangeCloudConnectionUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.connectToWebDavUseCaseProvider = DoubleCheck.provider(ConnectToWebDavUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider));
            // Needs the two use cases just above plus getClouds and the authentication handler
            // from earlier steps.
            this.webDavAddOrChangePresenterProvider = DoubleCheck.provider(WebDavAddOrChangePresenter_Factory.create(addOrChangeCloudConnectionUseCaseProvider, connectToWebDavUseCaseProvider, getCloudsUseCaseProvider, authenticationExceptionHandlerProvider, exceptionHandlersProvider));
            this.getUsernameUseCaseProvider = DoubleCheck.provider(GetUsernameUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider));
            // Must precede the SharePoint drives use case on the next line.
            this.sharepointRepositoryProvider = new SharepointRepositoryProvider(applicationComponentParam);
            this.getSharepointDrivesUseCaseProvider = DoubleCheck.provider(GetSharepointDrivesUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, sharepointRepositoryProvider));
            // Must precede both the authenticate use case on the next line and the reauthenticate
            // use case further down.
            this.boxRepositoryProvider = new BoxRepositoryProvider(applicationComponentParam);
            this.authenticateBoxUseCaseProvider = DoubleCheck.provider(AuthenticateBoxUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, boxRepositoryProvider));
            this.removeCloudUseCaseProvider = DoubleCheck.provider(RemoveCloudUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.deleteVaultsUseCaseProvider = DoubleCheck.provider(DeleteVaultsUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider, vaultDocumentRepositoryProvider));
            // Needs getUsername, SharePoint drives, Box authentication, removeCloud and
            // deleteVaults from the lines above, plus driveDownloadsProvider from initialize3.
            this.cloudConnectionListPresenterProvider = DoubleCheck.provider(CloudConnectionListPresenter_Factory.create(getCloudsUseCaseProvider, getUsernameUseCaseProvider, getSharepointDrivesUseCaseProvider, authenticateBoxUseCaseProvider, removeCloudUseCaseProvider, addOrChangeCloudConnectionUseCaseProvider, getVaultListUseCaseProvider, deleteVaultsUseCaseProvider, cloudModelMapperProvider, driveDownloadsProvider, exceptionHandlersProvider));
            this.biometricAuthSettingsPresenterProvider = DoubleCheck.provider(BiometricAuthSettingsPresenter_Factory.create(getVaultListUseCaseProvider, saveVaultUseCaseProvider, lockVaultUseCaseProvider, exceptionHandlersProvider, sharedPreferencesHandlerProvider));
            // The only presenter here that receives threadExecutorProvider directly instead of
            // through a use case.
            this.textEditorPresenterProvider = DoubleCheck.provider(TextEditorPresenter_Factory.create(fileCacheUtilsProvider, downloadFilesUseCaseProvider, uploadFilesUseCaseProvider, drivePreviewCacheProvider, threadExecutorProvider, exceptionHandlersProvider));
            // Must be assigned before AuthenticateCloudPresenter_Factory on the next line.
            this.reauthenticateBoxUseCaseProvider = DoubleCheck.provider(ReauthenticateBoxUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, boxRepositoryProvider));
            this.authenticateCloudPresenterProvider = DoubleCheck.provider(AuthenticateCloudPresenter_Factory.create(exceptionHandlersProvider, cloudModelMapperProvider, addOrChangeCloudConnectionUseCaseProvider, getCloudsUseCaseProvider, getUsernameUseCaseProvider, reauthenticateBoxUseCaseProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider));
            this.imagePreviewPresenterProvider = DoubleCheck.provider(ImagePreviewPresenter_Factory.create(exceptionHandlersProvider, shareFileHelperProvider, contentResolverUtilProvider, downloadFilesUseCaseProvider, openVaultFilesUseCaseProvider, deleteNodesUseCaseProvider, fileUtilProvider, drivePreviewCacheProvider));
            // Its preferences provider is the unscoped factory, separate from the handler
            // injectAutoUploadChooseVaultFragment creates.
            this.autoUploadChooseVaultPresenterProvider = DoubleCheck.provider(AutoUploadChooseVaultPresenter_Factory.create(getVaultListUseCaseProvider, getRootFolderUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, CloudFolderModelMapper_Factory.create(), sharedPreferencesHandlerProvider, authenticationExceptionHandlerProvider, exceptionHandlersProvider));
            this.autoUploadRefreshTokenPresenterProvider = DoubleCheck.provider(AutoUploadRefreshTokenPresenter_Factory.create(exceptionHandlersProvider, authenticationExceptionHandlerProvider));
            // Assigned last in this step. WelcomePresenter_Factory in initialize5 and
            // licenseCheckPresenter() both read it later.
            this.doLicenseCheckUseCaseProvider = DoubleCheck.provider(DoLicenseCheckUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, sharedPreferencesHandlerProvider));
        }

        /**
         * Final wiring step: password change, vault config, masterkey and hub unlock, S3
         * connection, and the UnlockVault, S3AddOrChange, IxratoVariants and Welcome presenters.
         */
        @SuppressWarnings("unchecked")
        private void initialize5(final ActivityModule activityModuleParam,
                                   final ApplicationComponent applicationComponentParam) {
            this.changePasswordUseCaseProvider = DoubleCheck.provider(ChangePasswordUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.getUnverifiedVaultConfigUseCaseProvider = DoubleCheck.provider(GetUnverifiedVaultConfigUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.unlockVaultUsingMasterkeyUseCaseProvider = DoubleCheck.provider(UnlockVaultUsingMasterkeyUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            this.prepareUnlockUseCaseProvider = DoubleCheck.provider(PrepareUnlockUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider));
            // Must precede the two hub use cases on the following lines.
            this.hubRepositoryProvider = new HubRepositoryProvider(applicationComponentParam);
            this.unlockHubVaultUseCaseProvider = DoubleCheck.provider(UnlockHubVaultUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider, hubRepositoryProvider));
            this.createHubDeviceUseCaseProvider = DoubleCheck.provider(CreateHubDeviceUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, hubRepositoryProvider));
            this.removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider = DoubleCheck.provider(RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider, contextProvider, sharedPreferencesHandlerProvider));
            this.updateVaultParameterIfChangedRemotelyUseCaseProvider = DoubleCheck.provider(UpdateVaultParameterIfChangedRemotelyUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider));
            // Combines this step's unlock use cases with deleteVault, lockVault and saveVault from
            // initialize and resumeVaultUploads from initialize3. Every one of them is cached, so
            // the presenter shares them with other presenters.
            this.unlockVaultPresenterProvider = DoubleCheck.provider(UnlockVaultPresenter_Factory.create(changePasswordUseCaseProvider, deleteVaultUseCaseProvider, getUnverifiedVaultConfigUseCaseProvider, lockVaultUseCaseProvider, unlockVaultUsingMasterkeyUseCaseProvider, prepareUnlockUseCaseProvider, unlockHubVaultUseCaseProvider, createHubDeviceUseCaseProvider, removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider, saveVaultUseCaseProvider, updateVaultParameterIfChangedRemotelyUseCaseProvider, resumeVaultUploadsUseCaseProvider, authenticationExceptionHandlerProvider, sharedPreferencesHandlerProvider, exceptionHandlersProvider));
            this.connectToS3UseCaseProvider = DoubleCheck.provider(ConnectToS3UseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider));
            // Uses the cached addOrChangeCloudConnectionUseCaseProvider from initialize4 together
            // with the S3 use case from the previous line.
            this.s3AddOrChangePresenterProvider = DoubleCheck.provider(S3AddOrChangePresenter_Factory.create(addOrChangeCloudConnectionUseCaseProvider, connectToS3UseCaseProvider, exceptionHandlersProvider));
            // Shares the cached update use cases with VaultListPresenter and SettingsPresenter.
            this.ixratoVariantsPresenterProvider = DoubleCheck.provider(IxratoVariantsPresenter_Factory.create(exceptionHandlersProvider, doUpdateCheckUseCaseProvider, doUpdateUseCaseProvider, networkConnectionCheckProvider, fileUtilProvider));
            // Reads doLicenseCheckUseCaseProvider, which the end of initialize4 set, and the
            // uncached product prices delegate.
            this.welcomePresenterProvider = DoubleCheck.provider(WelcomePresenter_Factory.create(exceptionHandlersProvider, doLicenseCheckUseCaseProvider, sharedPreferencesHandlerProvider, productPricesCacheProvider));
        }

        /**
         * Returns the cached Activity. Repeated calls on one component yield the same object.
         */
        @Override
        public Activity activity() {
            return activityProvider.get();
        }

        /**
         * Fills the activity before returning. A second call on the same instance re-injects it
         * with the same cached presenter but new SharedPreferencesHandler and LicenseEnforcer
         * objects.
         */
        @Override
        public void inject(VaultListActivity vaultListActivity) {
            injectVaultListActivity(vaultListActivity);
        }

        /**
         * Injects the BaseActivity members and the cached SetPasswordPresenter that
         * SetPasswordFragment also receives.
         */
        @Override
        public void inject(SetPasswordActivity setPasswordActivity) {
            injectSetPasswordActivity(setPasswordActivity);
        }

        @Override
        public void inject(CreateVaultActivity createVaultActivity) {
            injectCreateVaultActivity(createVaultActivity);
        }

        /**
         * Gives the activity the cached CloudSettingsPresenter that CloudSettingsFragment also
         * receives.
         */
        @Override
        public void inject(CloudSettingsActivity cloudSettingsActivity) {
            injectCloudSettingsActivity(cloudSettingsActivity);
        }

        /**
         * Besides the presenter, also takes offline files, downloads and FileUtil straight from
         * the application component.
         */
        @Override
        public void inject(CalombaDriveActivity calombaDriveActivity) {
            injectCalombaDriveActivity(calombaDriveActivity);
        }

        /**
         * Gives the activity the cached BrowseFilesPresenter and a fresh LicenseEnforcer.
         */
        @Override
        public void inject(BrowseFilesActivity browseFilesActivity) {
            injectBrowseFilesActivity(browseFilesActivity);
        }

        @Override
        public void inject(ChooseCloudServiceActivity chooseCloudServiceActivity) {
            injectChooseCloudServiceActivity(chooseCloudServiceActivity);
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            injectSettingsActivity(settingsActivity);
        }

        /**
         * Sets only the BaseActivity members; no presenter is involved.
         */
        @Override
        public void inject(LicensesActivity licensesActivity) {
            injectLicensesActivity(licensesActivity);
        }

        /**
         * Gives the fragment the cached VaultListPresenter and a new VaultsAdapter.
         */
        @Override
        public void inject(VaultListFragment vaultListFragment) {
            injectVaultListFragment(vaultListFragment);
        }

        @Override
        public void inject(SetPasswordFragment setPasswordFragment) {
            injectSetPasswordFragment(setPasswordFragment);
        }

        @Override
        public void inject(CloudSettingsFragment cloudSettingsFragment) {
            injectCloudSettingsFragment(cloudSettingsFragment);
        }

        /**
         * Gives the fragment a new BrowseFilesAdapter and the cached presenter it shares with
         * BrowseFilesActivity.
         */
        @Override
        public void inject(BrowseFilesFragment browseFilesFragment) {
            injectBrowseFilesFragment(browseFilesFragment);
        }

        @Override
        public void inject(ChooseCloudServiceFragment chooseCloudServiceFragment) {
            injectChooseCloudServiceFragment(chooseCloudServiceFragment);
        }

        @Override
        public void inject(SharedFilesActivity sharedFilesActivity) {
            injectSharedFilesActivity(sharedFilesActivity);
        }

        @Override
        public void inject(SharedFilesFragment sharedFilesFragment) {
            injectSharedFilesFragment(sharedFilesFragment);
        }

        @Override
        public void inject(WebDavAddOrChangeActivity webDavAddOrChangeActivity) {
            injectWebDavAddOrChangeActivity(webDavAddOrChangeActivity);
        }

        @Override
        public void inject(WebDavAddOrChangeFragment webDavAddOrChangeFragment) {
            injectWebDavAddOrChangeFragment(webDavAddOrChangeFragment);
        }

        /**
         * This fragment receives the WebDav presenter, the same cached object
         * WebDavAddOrChangeActivity gets.
         */
        @Override
        public void inject(CalombaSignInFragment calombaSignInFragment) {
            injectCalombaSignInFragment(calombaSignInFragment);
        }

        @Override
        public void inject(CloudConnectionListFragment cloudConnectionListFragment) {
            injectCloudConnectionListFragment(cloudConnectionListFragment);
        }

        @Override
        public void inject(CloudConnectionListActivity cloudConnectionListActivity) {
            injectCloudConnectionListActivity(cloudConnectionListActivity);
        }

        @Override
        public void inject(BiometricAuthSettingsActivity biometricAuthSettingsActivity) {
            injectBiometricAuthSettingsActivity(biometricAuthSettingsActivity);
        }

        @Override
        public void inject(BiometricAuthSettingsFragment biometricAuthSettingsFragment) {
            injectBiometricAuthSettingsFragment(biometricAuthSettingsFragment);
        }

        @Override
        public void inject(TextEditorActivity textEditorActivity) {
            injectTextEditorActivity(textEditorActivity);
        }

        @Override
        public void inject(TextEditorFragment textEditorFragment) {
            injectTextEditorFragment(textEditorFragment);
        }

        @Override
        public void inject(AuthenticateCloudActivity authenticateCloudActivity) {
            injectAuthenticateCloudActivity(authenticateCloudActivity);
        }

        /**
         * Sets only the BaseActivity members, as for AuthenticateBoxActivity.
         */
        @Override
        public void inject(AuthenticatePCloudActivity authenticatePCloudActivity) {
            injectAuthenticatePCloudActivity(authenticatePCloudActivity);
        }

        @Override
        public void inject(AuthenticateBoxActivity authenticateBoxActivity) {
            injectAuthenticateBoxActivity(authenticateBoxActivity);
        }

        @Override
        public void inject(ImagePreviewActivity imagePreviewActivity) {
            injectImagePreviewActivity(imagePreviewActivity);
        }

        @Override
        public void inject(ImagePreviewFragment imagePreviewFragment) {
            injectImagePreviewFragment(imagePreviewFragment);
        }

        /**
         * The body is empty, so calling it leaves the workflow unchanged. Workflows used in this
         * component are built by AddExistingVaultWorkflow_Factory in initialize.
         */
        @Override
        public void inject(AddExistingVaultWorkflow addExistingVaultWorkflow) {
        }

        /**
         * Also empty; the CreateNewVaultWorkflow instances here come from
         * CreateNewVaultWorkflow_Factory.
         */
        @Override
        public void inject(CreateNewVaultWorkflow createNewVaultWorkflow) {
        }

        @Override
        public void inject(AutoUploadChooseVaultActivity autoUploadChooseVaultActivity) {
            injectAutoUploadChooseVaultActivity(autoUploadChooseVaultActivity);
        }

        @Override
        public void inject(AutoUploadChooseVaultFragment autoUploadChooseVaultFragment) {
            injectAutoUploadChooseVaultFragment(autoUploadChooseVaultFragment);
        }

        @Override
        public void inject(AutoUploadRefreshTokenActivity autoUploadRefreshTokenActivity) {
            injectAutoUploadRefreshTokenActivity(autoUploadRefreshTokenActivity);
        }

        /**
         * Builds a new LicenseCheckPresenter on each call through licenseCheckPresenter().
         */
        @Override
        public void inject(LicenseCheckActivity licenseCheckActivity) {
            injectLicenseCheckActivity(licenseCheckActivity);
        }

        @Override
        public void inject(UnlockVaultActivity unlockVaultActivity) {
            injectUnlockVaultActivity(unlockVaultActivity);
        }

        @Override
        public void inject(UnlockVaultFragment unlockVaultFragment) {
            injectUnlockVaultFragment(unlockVaultFragment);
        }

        @Override
        public void inject(S3AddOrChangeActivity s3AddOrChangeActivity) {
            injectS3AddOrChangeActivity(s3AddOrChangeActivity);
        }

        @Override
        public void inject(S3AddOrChangeFragment s3AddOrChangeFragment) {
            injectS3AddOrChangeFragment(s3AddOrChangeFragment);
        }

        @Override
        public void inject(IxratoVariantsActivity ixratoVariantsActivity) {
            injectIxratoVariantsActivity(ixratoVariantsActivity);
        }

        /**
         * Gives the activity the cached WelcomePresenter and a fresh LicenseEnforcer.
         */
        @Override
        public void inject(WelcomeActivity welcomeActivity) {
            injectWelcomeActivity(welcomeActivity);
        }

        @Override
        public void inject(WelcomeIntroFragment welcomeIntroFragment) {
            injectWelcomeIntroFragment(welcomeIntroFragment);
        }

        @Override
        public void inject(WelcomeLicenseFragment welcomeLicenseFragment) {
            injectWelcomeLicenseFragment(welcomeLicenseFragment);
        }

        @Override
        public void inject(WelcomeNotificationsFragment welcomeNotificationsFragment) {
            injectWelcomeNotificationsFragment(welcomeNotificationsFragment);
        }

        @Override
        public void inject(WelcomeScreenLockFragment welcomeScreenLockFragment) {
            injectWelcomeScreenLockFragment(welcomeScreenLockFragment);
        }

        /**
         * Sets the BaseActivity members first, then the subclass members. If this is the
         * component's first VaultList injection, the presenter get() is where the cached
         * VaultListPresenter and its cached use cases are first constructed.
         */
        private VaultListActivity injectVaultListActivity(VaultListActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // sharedPreferencesHandler() constructs a new handler here. Together with the one
            // inside licenseEnforcer() below, each injection creates two handlers.
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            VaultListActivity_MembersInjector.injectVaultListPresenter(instance, vaultListPresenterProvider.get());
            // A fresh enforcer per injection, distinct from the one VaultListPresenter got through
            // licenseEnforcerProvider.
            VaultListActivity_MembersInjector.injectLicenseEnforcer(instance, licenseEnforcer());
            return instance;
        }

        private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The same cached presenter that injectSetPasswordFragment hands to the fragment.
            SetPasswordActivity_MembersInjector.injectSetPasswordPresenter(instance, setPasswordPresenterProvider.get());
            return instance;
        }

        private CreateVaultActivity injectCreateVaultActivity(CreateVaultActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // CreateVaultPresenter is cached, so re-injecting the activity reuses the existing
            // presenter.
            CreateVaultActivity_MembersInjector.injectCreateVaultPresenter(instance, createVaultPresenterProvider.get());
            return instance;
        }

        private CloudSettingsActivity injectCloudSettingsActivity(CloudSettingsActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            CloudSettingsActivity_MembersInjector.injectCloudSettingsPresenter(instance, cloudSettingsPresenterProvider.get());
            return instance;
        }

        /**
         * Offline files, downloads and FileUtil are taken straight from the application component
         * rather than through the Drive providers. Each is null-checked, so a null from any of
         * them aborts with NullPointerException after the presenter field is already set.
         */
        private CalombaDriveActivity injectCalombaDriveActivity(CalombaDriveActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            CalombaDriveActivity_MembersInjector.injectCalombaDrivePresenter(instance, calombaDrivePresenterProvider.get());
            CalombaDriveActivity_MembersInjector.injectOfflineFiles(instance, Preconditions.checkNotNullFromComponent(applicationComponent.driveOfflineFiles()));
            CalombaDriveActivity_MembersInjector.injectDownloads(instance, Preconditions.checkNotNullFromComponent(applicationComponent.driveDownloads()));
            CalombaDriveActivity_MembersInjector.injectFileUtil(instance, Preconditions.checkNotNullFromComponent(applicationComponent.fileUtil()));
            return instance;
        }

        private BrowseFilesActivity injectBrowseFilesActivity(BrowseFilesActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // Cached presenter, shared with BrowseFilesFragment injected through this component.
            BrowseFilesActivity_MembersInjector.injectBrowseFilesPresenter(instance, browseFilesPresenterProvider.get());
            BrowseFilesActivity_MembersInjector.injectLicenseEnforcer(instance, licenseEnforcer());
            return instance;
        }

        private ChooseCloudServiceActivity injectChooseCloudServiceActivity(
                ChooseCloudServiceActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The same cached presenter injectChooseCloudServiceFragment supplies.
            ChooseCloudServiceActivity_MembersInjector.injectPresenter(instance, chooseCloudServicePresenterProvider.get());
            return instance;
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // SettingsPresenter is cached per component.
            SettingsActivity_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
            return instance;
        }

        /**
         * Only the base members are set. A null context still fails here, because
         * sharedPreferencesHandler() checks it.
         */
        private LicensesActivity injectLicensesActivity(LicensesActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            return instance;
        }

        /**
         * Fragments get only the exception mappings from BaseFragment, with no preferences
         * handler. The VaultsAdapter is new for each injection.
         */
        private VaultListFragment injectVaultListFragment(VaultListFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            VaultListFragment_MembersInjector.injectVaultListPresenter(instance, vaultListPresenterProvider.get());
            VaultListFragment_MembersInjector.injectVaultsAdapter(instance, new VaultsAdapter());
            return instance;
        }

        private SetPasswordFragment injectSetPasswordFragment(SetPasswordFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            SetPasswordFragment_MembersInjector.injectSetPasswordPresenter(instance, setPasswordPresenterProvider.get());
            // PasswordStrengthUtil is created with new on each injection and is not shared.
            SetPasswordFragment_MembersInjector.injectPasswordStrengthUtil(instance, new PasswordStrengthUtil());
            return instance;
        }

        private CloudSettingsFragment injectCloudSettingsFragment(CloudSettingsFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            CloudSettingsFragment_MembersInjector.injectCloudSettingsPresenter(instance, cloudSettingsPresenterProvider.get());
            // A new CloudSettingsAdapter on each injection, unlike the cached presenter on the
            // line above.
            CloudSettingsFragment_MembersInjector.injectCloudSettingsAdapter(instance, cloudSettingsAdapter());
            return instance;
        }

        private BrowseFilesFragment injectBrowseFilesFragment(BrowseFilesFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // The adapter is injected before the presenter. Each call builds a new adapter with
            // its own DateHelper, ThumbnailLoader and handlers.
            BrowseFilesFragment_MembersInjector.injectCloudNodesAdapter(instance, browseFilesAdapter());
            BrowseFilesFragment_MembersInjector.injectBrowseFilesPresenter(instance, browseFilesPresenterProvider.get());
            return instance;
        }

        private ChooseCloudServiceFragment injectChooseCloudServiceFragment(
                ChooseCloudServiceFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            ChooseCloudServiceFragment_MembersInjector.injectChooseCloudServicePresenter(instance, chooseCloudServicePresenterProvider.get());
            // CloudsAdapter is created with new on each injection.
            ChooseCloudServiceFragment_MembersInjector.injectCloudsAdapter(instance, new CloudsAdapter());
            return instance;
        }

        private SharedFilesActivity injectSharedFilesActivity(SharedFilesActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The same cached presenter SharedFilesFragment receives.
            SharedFilesActivity_MembersInjector.injectPresenter(instance, sharedFilesPresenterProvider.get());
            return instance;
        }

        private SharedFilesFragment injectSharedFilesFragment(SharedFilesFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            SharedFilesFragment_MembersInjector.injectPresenter(instance, sharedFilesPresenterProvider.get());
            // The files adapter is new per injection and takes FileUtil and the context from the
            // application component.
            SharedFilesFragment_MembersInjector.injectFilesAdapter(instance, sharedFilesAdapter());
            // A new SharedLocationsAdapter, separate from the one
            // injectAutoUploadChooseVaultFragment creates.
            SharedFilesFragment_MembersInjector.injectLocationsAdapter(instance, new SharedLocationsAdapter());
            return instance;
        }

        private WebDavAddOrChangeActivity injectWebDavAddOrChangeActivity(
                WebDavAddOrChangeActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // Shared with WebDavAddOrChangeFragment and CalombaSignInFragment through the cached
            // provider.
            WebDavAddOrChangeActivity_MembersInjector.injectWebDavAddOrChangePresenter(instance, webDavAddOrChangePresenterProvider.get());
            return instance;
        }

        private WebDavAddOrChangeFragment injectWebDavAddOrChangeFragment(
                WebDavAddOrChangeFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            WebDavAddOrChangeFragment_MembersInjector.injectWebDavAddOrChangePresenter(instance, webDavAddOrChangePresenterProvider.get());
            return instance;
        }

        private CalombaSignInFragment injectCalombaSignInFragment(CalombaSignInFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // Receives the WebDav presenter rather than a presenter of its own.
            CalombaSignInFragment_MembersInjector.injectWebDavAddOrChangePresenter(instance, webDavAddOrChangePresenterProvider.get());
            return instance;
        }

        private CloudConnectionListFragment injectCloudConnectionListFragment(
                CloudConnectionListFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            CloudConnectionListFragment_MembersInjector.injectCloudConnectionListPresenter(instance, cloudConnectionListPresenterProvider.get());
            // A new adapter per injection bound to the application context.
            CloudConnectionListFragment_MembersInjector.injectCloudConnectionListAdapter(instance, cloudConnectionListAdapter());
            return instance;
        }

        private CloudConnectionListActivity injectCloudConnectionListActivity(
                CloudConnectionListActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The same cached presenter the fragment receives.
            CloudConnectionListActivity_MembersInjector.injectPresenter(instance, cloudConnectionListPresenterProvider.get());
            return instance;
        }

        private BiometricAuthSettingsActivity injectBiometricAuthSettingsActivity(
                BiometricAuthSettingsActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached presenter, shared with BiometricAuthSettingsFragment.
            BiometricAuthSettingsActivity_MembersInjector.injectPresenter(instance, biometricAuthSettingsPresenterProvider.get());
            return instance;
        }

        private BiometricAuthSettingsFragment injectBiometricAuthSettingsFragment(
                BiometricAuthSettingsFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // BiometricAuthSettingsAdapter is created with new on each injection.
            BiometricAuthSettingsFragment_MembersInjector.injectAdapter(instance, new BiometricAuthSettingsAdapter());
            BiometricAuthSettingsFragment_MembersInjector.injectBiometricAuthSettingsPresenter(instance, biometricAuthSettingsPresenterProvider.get());
            // A fresh handler from sharedPreferencesHandler(), separate from the unscoped one
            // BiometricAuthSettingsPresenter holds.
            BiometricAuthSettingsFragment_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            return instance;
        }

        private TextEditorActivity injectTextEditorActivity(TextEditorActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached presenter, shared with TextEditorFragment.
            TextEditorActivity_MembersInjector.injectTextEditorPresenter(instance, textEditorPresenterProvider.get());
            // A fresh LicenseEnforcer per injection, with its own SharedPreferencesHandler.
            TextEditorActivity_MembersInjector.injectLicenseEnforcer(instance, licenseEnforcer());
            return instance;
        }

        private TextEditorFragment injectTextEditorFragment(TextEditorFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // The same cached TextEditorPresenter the activity receives.
            TextEditorFragment_MembersInjector.injectTextEditorPresenter(instance, textEditorPresenterProvider.get());
            return instance;
        }

        private AuthenticateCloudActivity injectAuthenticateCloudActivity(
                AuthenticateCloudActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // AuthenticateCloudPresenter is cached, so every injection on this component reuses
            // it.
            AuthenticateCloudActivity_MembersInjector.injectPresenter(instance, authenticateCloudPresenterProvider.get());
            return instance;
        }

        private AuthenticatePCloudActivity injectAuthenticatePCloudActivity(
                AuthenticatePCloudActivity instance) {
            // Only base members; no presenter is injected for this activity here.
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            return instance;
        }

        private AuthenticateBoxActivity injectAuthenticateBoxActivity(
                AuthenticateBoxActivity instance) {
            // Only base members, as for AuthenticatePCloudActivity.
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            return instance;
        }

        private ImagePreviewActivity injectImagePreviewActivity(ImagePreviewActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached presenter, shared with ImagePreviewFragment.
            ImagePreviewActivity_MembersInjector.injectPresenter(instance, imagePreviewPresenterProvider.get());
            return instance;
        }

        private ImagePreviewFragment injectImagePreviewFragment(ImagePreviewFragment instance) {
            // Sets only the presenter, the same cached instance ImagePreviewActivity receives.
            ImagePreviewFragment_MembersInjector.injectPresenter(instance, imagePreviewPresenterProvider.get());
            return instance;
        }

        private AutoUploadChooseVaultActivity injectAutoUploadChooseVaultActivity(
                AutoUploadChooseVaultActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached presenter the fragment also gets.
            AutoUploadChooseVaultActivity_MembersInjector.injectPresenter(instance, autoUploadChooseVaultPresenterProvider.get());
            return instance;
        }

        private AutoUploadChooseVaultFragment injectAutoUploadChooseVaultFragment(
                AutoUploadChooseVaultFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            AutoUploadChooseVaultFragment_MembersInjector.injectPresenter(instance, autoUploadChooseVaultPresenterProvider.get());
            // A new SharedLocationsAdapter on each injection.
            AutoUploadChooseVaultFragment_MembersInjector.injectLocationsAdapter(instance, new SharedLocationsAdapter());
            // A fresh handler, separate from the unscoped one the presenter received.
            AutoUploadChooseVaultFragment_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            return instance;
        }

        private AutoUploadRefreshTokenActivity injectAutoUploadRefreshTokenActivity(
                AutoUploadRefreshTokenActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // AutoUploadRefreshTokenPresenter is cached per component.
            AutoUploadRefreshTokenActivity_MembersInjector.injectPresenter(instance, autoUploadRefreshTokenPresenterProvider.get());
            return instance;
        }

        private LicenseCheckActivity injectLicenseCheckActivity(LicenseCheckActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // A new presenter on every injection, since licenseCheckPresenter() is not cached. Its
            // use case and exception handlers are still the shared cached ones.
            LicenseCheckActivity_MembersInjector.injectLicenseCheckPresenter(instance, licenseCheckPresenter());
            // A fresh enforcer with its own handler. The activity therefore ends up holding two
            // SharedPreferencesHandler objects of its own.
            LicenseCheckActivity_MembersInjector.injectLicenseEnforcer(instance, licenseEnforcer());
            return instance;
        }

        private UnlockVaultActivity injectUnlockVaultActivity(UnlockVaultActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached presenter, shared with UnlockVaultFragment.
            UnlockVaultActivity_MembersInjector.injectPresenter(instance, unlockVaultPresenterProvider.get());
            return instance;
        }

        private UnlockVaultFragment injectUnlockVaultFragment(UnlockVaultFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // The same cached UnlockVaultPresenter the activity receives.
            UnlockVaultFragment_MembersInjector.injectPresenter(instance, unlockVaultPresenterProvider.get());
            return instance;
        }

        private S3AddOrChangeActivity injectS3AddOrChangeActivity(S3AddOrChangeActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached presenter, shared with S3AddOrChangeFragment.
            S3AddOrChangeActivity_MembersInjector.injectS3AddOrChangePresenter(instance, s3AddOrChangePresenterProvider.get());
            return instance;
        }

        private S3AddOrChangeFragment injectS3AddOrChangeFragment(S3AddOrChangeFragment instance) {
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            // The same cached S3AddOrChangePresenter the activity receives.
            S3AddOrChangeFragment_MembersInjector.injectS3AddOrChangePresenter(instance, s3AddOrChangePresenterProvider.get());
            return instance;
        }

        private IxratoVariantsActivity injectIxratoVariantsActivity(
                IxratoVariantsActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // IxratoVariantsPresenter is cached per component.
            IxratoVariantsActivity_MembersInjector.injectPresenter(instance, ixratoVariantsPresenterProvider.get());
            return instance;
        }

        private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
            BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandler());
            // The cached WelcomePresenter, which shares DoLicenseCheckUseCase with any
            // LicenseCheckPresenter built here.
            WelcomeActivity_MembersInjector.injectWelcomePresenter(instance, welcomePresenterProvider.get());
            // A fresh enforcer per injection, as in the other activities that take one.
            WelcomeActivity_MembersInjector.injectLicenseEnforcer(instance, licenseEnforcer());
            return instance;
        }

        private WelcomeIntroFragment injectWelcomeIntroFragment(WelcomeIntroFragment instance) {
            // The welcome fragments get only the shared exception mappings and no presenter.
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            return instance;
        }

        private WelcomeLicenseFragment injectWelcomeLicenseFragment(WelcomeLicenseFragment instance) {
            // Only the shared exception mappings are set.
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            return instance;
        }

        private WelcomeNotificationsFragment injectWelcomeNotificationsFragment(
                WelcomeNotificationsFragment instance) {
            // Only the shared exception mappings are set.
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            return instance;
        }

        private WelcomeScreenLockFragment injectWelcomeScreenLockFragment(
                WelcomeScreenLockFragment instance) {
            // Only the shared exception mappings are set.
            BaseFragment_MembersInjector.injectExceptionMappings(instance, exceptionHandlersProvider.get());
            return instance;
        }

        /**
         * Adapts applicationComponent.context() to Provider. Nothing is cached, so every get()
         * asks the application component again.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final ApplicationComponent applicationComponent;

            ContextProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public Context get() {
                // checkNotNullFromComponent throws NullPointerException when the component returns
                // null, so a missing context fails at the first get().
                return Preconditions.checkNotNullFromComponent(applicationComponent.context());
            }
        }

        /**
         * Supplies ThreadExecutor from the application component on each call, without caching.
         */
        private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
            private final ApplicationComponent applicationComponent;

            ThreadExecutorProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public ThreadExecutor get() {
                // A null executor from the application component throws here rather than inside a
                // use case.
                return Preconditions.checkNotNullFromComponent(applicationComponent.threadExecutor());
            }
        }

        /**
         * Supplies PostExecutionThread from the application component on each get().
         */
        private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
            private final ApplicationComponent applicationComponent;

            PostExecutionThreadProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public PostExecutionThread get() {
                // Null-checked on every call, as with the other delegates.
                return Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread());
            }
        }

        /**
         * Supplies VaultRepository without caching; the application component decides whether
         * calls share an instance.
         */
        private static final class VaultRepositoryProvider implements Provider<VaultRepository> {
            private final ApplicationComponent applicationComponent;

            VaultRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public VaultRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.vaultRepository());
            }
        }

        /**
         * Supplies VaultDocumentRepository from the application component on each get().
         */
        private static final class VaultDocumentRepositoryProvider implements Provider<VaultDocumentRepository> {
            private final ApplicationComponent applicationComponent;

            VaultDocumentRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public VaultDocumentRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.vaultDocumentRepository());
            }
        }

        /**
         * Supplies CloudContentRepository from the application component on each get().
         */
        private static final class CloudContentRepositoryProvider implements Provider<CloudContentRepository> {
            private final ApplicationComponent applicationComponent;

            CloudContentRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public CloudContentRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.cloudContentRepository());
            }
        }

        /**
         * Supplies CloudRepository from the application component on each get().
         */
        private static final class CloudRepositoryProvider implements Provider<CloudRepository> {
            private final ApplicationComponent applicationComponent;

            CloudRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public CloudRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.cloudRepository());
            }
        }

        /**
         * Supplies UpdateCheckRepository; only the two update use cases read it.
         */
        private static final class UpdateCheckRepositoryProvider implements Provider<UpdateCheckRepository> {
            private final ApplicationComponent applicationComponent;

            UpdateCheckRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public UpdateCheckRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.updateCheckRepository());
            }
        }

        /**
         * Supplies NetworkConnectionCheck from the application component on each get().
         */
        private static final class NetworkConnectionCheckProvider implements Provider<NetworkConnectionCheck> {
            private final ApplicationComponent applicationComponent;

            NetworkConnectionCheckProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public NetworkConnectionCheck get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.networkConnectionCheck());
            }
        }

        /**
         * Supplies FileUtil. The direct applicationComponent.fileUtil() calls elsewhere in this
         * class use the same source.
         */
        private static final class FileUtilProvider implements Provider<FileUtil> {
            private final ApplicationComponent applicationComponent;

            FileUtilProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public FileUtil get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.fileUtil());
            }
        }

        /**
         * Supplies ProductPricesCache to the VaultList and Welcome presenters.
         */
        private static final class ProductPricesCacheProvider implements Provider<ProductPricesCache> {
            private final ApplicationComponent applicationComponent;

            ProductPricesCacheProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public ProductPricesCache get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.productPricesCache());
            }
        }

        /**
         * Supplies DriveDownloads. CalombaDriveActivity reads the same application component
         * method directly.
         */
        private static final class DriveDownloadsProvider implements Provider<DriveDownloads> {
            private final ApplicationComponent applicationComponent;

            DriveDownloadsProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public DriveDownloads get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.driveDownloads());
            }
        }

        /**
         * Supplies DrivePreviewCache to the BrowseFiles, TextEditor and ImagePreview presenters.
         */
        private static final class DrivePreviewCacheProvider implements Provider<DrivePreviewCache> {
            private final ApplicationComponent applicationComponent;

            DrivePreviewCacheProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public DrivePreviewCache get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.drivePreviewCache());
            }
        }

        /**
         * Supplies DriveOfflineFiles to BrowseFilesPresenter.
         */
        private static final class DriveOfflineFilesProvider implements Provider<DriveOfflineFiles> {
            private final ApplicationComponent applicationComponent;

            DriveOfflineFilesProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public DriveOfflineFiles get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.driveOfflineFiles());
            }
        }

        /**
         * Supplies DriveFolderCache; only BrowseFilesPresenter reads it.
         */
        private static final class DriveFolderCacheProvider implements Provider<DriveFolderCache> {
            private final ApplicationComponent applicationComponent;

            DriveFolderCacheProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public DriveFolderCache get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.driveFolderCache());
            }
        }

        /**
         * Supplies DriveFolderPrefetch; only BrowseFilesPresenter reads it.
         */
        private static final class DriveFolderPrefetchProvider implements Provider<DriveFolderPrefetch> {
            private final ApplicationComponent applicationComponent;

            DriveFolderPrefetchProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public DriveFolderPrefetch get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.driveFolderPrefetch());
            }
        }

        /**
         * Supplies MimeTypes from applicationComponent.mimeTypes().
         */
        private static final class MimeTypesProvider implements Provider<MimeTypes> {
            /**
             * Held so each get() can ask the application component again; nothing is cached here.
             */
            private final ApplicationComponent applicationComponent;

            MimeTypesProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public MimeTypes get() {
                // Null-checked on every call, as with the other delegates.
                return Preconditions.checkNotNullFromComponent(applicationComponent.mimeTypes());
            }
        }

        /**
         * Supplies ContentResolverUtil to the BrowseFiles, SharedFiles and ImagePreview
         * presenters.
         */
        private static final class ContentResolverUtilProvider implements Provider<ContentResolverUtil> {
            private final ApplicationComponent applicationComponent;

            ContentResolverUtilProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public ContentResolverUtil get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.contentResolverUtil());
            }
        }

        /**
         * Supplies SharepointRepository; only the SharePoint drives use case reads it.
         */
        private static final class SharepointRepositoryProvider implements Provider<SharepointRepository> {
            private final ApplicationComponent applicationComponent;

            SharepointRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public SharepointRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.sharepointRepository());
            }
        }

        /**
         * Supplies BoxRepository to the authenticate and reauthenticate use cases.
         */
        private static final class BoxRepositoryProvider implements Provider<BoxRepository> {
            private final ApplicationComponent applicationComponent;

            BoxRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public BoxRepository get() {
                // Null-checked on every call.
                return Preconditions.checkNotNullFromComponent(applicationComponent.boxRepository());
            }
        }

        /**
         * Supplies HubRepository to the hub unlock and hub device use cases.
         */
        private static final class HubRepositoryProvider implements Provider<HubRepository> {
            private final ApplicationComponent applicationComponent;

            HubRepositoryProvider(ApplicationComponent applicationComponentParam) {
                this.applicationComponent = applicationComponentParam;
            }

            @Override
            public HubRepository get() {
                // Null-checked on every call, so a missing hub repository fails at the first get()
                // on this provider.
                return Preconditions.checkNotNullFromComponent(applicationComponent.hubRepository());
            }
        }
    }
}
