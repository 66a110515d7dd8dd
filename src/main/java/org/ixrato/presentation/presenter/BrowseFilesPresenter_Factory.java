/*
 * Builds BrowseFilesPresenter objects for Dagger from 46 dependency providers. The static create
 * method wraps the providers in a factory, which stores them in final fields and calls none of
 * them until get() runs. Each get() call then asks every provider for its current value, in the
 * same fixed order, and hands the results to newInstance, which passes them to the presenter
 * constructor. newInstance is public and static, so a caller that already holds the dependencies
 * can build a presenter without the providers. The factory keeps no state beyond the providers, so
 * one factory can serve any number of presenters.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.data.util.NetworkConnectionCheck;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase;
import org.ixrato.domain.usecases.PrepareDownloadFilesUseCase;
import org.ixrato.domain.usecases.cloud.CreateFolderUseCase;
import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase;
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase;
import org.ixrato.domain.usecases.cloud.EndExternalEditingUseCase;
import org.ixrato.domain.usecases.cloud.EnsureVaultThumbnailsUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudListRecursiveUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudListUseCase;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.cloud.ListVaultFolderUseCase;
import org.ixrato.domain.usecases.cloud.MoveFilesUseCase;
import org.ixrato.domain.usecases.cloud.MoveFoldersUseCase;
import org.ixrato.domain.usecases.cloud.OpenVaultFilesUseCase;
import org.ixrato.domain.usecases.cloud.RenameFileUseCase;
import org.ixrato.domain.usecases.cloud.RenameFolderUseCase;
import org.ixrato.domain.usecases.cloud.ResumeVaultUploadsUseCase;
import org.ixrato.domain.usecases.cloud.StartExternalEditingUseCase;
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase;
import org.ixrato.domain.usecases.cloud.AssertUnlockedUseCase;
import org.ixrato.domain.usecases.vault.RegisterExistingVaultUseCase;
import org.ixrato.presentation.calomba.DriveDownloads;
import org.ixrato.presentation.calomba.DriveFolderCache;
import org.ixrato.presentation.calomba.DriveFolderPrefetch;
import org.ixrato.presentation.calomba.DriveOfflineFiles;
import org.ixrato.presentation.calomba.DrivePreviewCache;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.model.mappers.CloudFileModelMapper;
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper;
import org.ixrato.presentation.model.mappers.CloudNodeModelMapper;
import org.ixrato.presentation.model.mappers.ProgressModelMapper;
import org.ixrato.presentation.model.mappers.ProgressStateModelMapper;
import org.ixrato.presentation.util.ContentResolverUtil;
import org.ixrato.presentation.util.FileNameBlacklist;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.presentation.util.FolderNameBlacklist;
import org.ixrato.presentation.util.ShareFileHelper;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;
import org.ixrato.util.SharedPreferencesHandler;
import org.ixrato.util.file.FileCacheUtils;
import org.ixrato.util.file.MimeTypes;

/**
 * Implements Dagger's Factory interface, so whatever injects a BrowseFilesPresenter can call get()
 * on it. The class is final and its constructor is private, so create is the only way to obtain a
 * factory from outside.
 */
public final class BrowseFilesPresenter_Factory implements Factory<BrowseFilesPresenter> {
  /**
   * Each of the 46 final fields below holds one provider, set once in the constructor and never
   * reassigned. get() reads every one of them, so changing the presenter's dependencies means
   * keeping these fields, the constructor, create, get and newInstance in step.
   */
  private final Provider<GetCloudListUseCase> getCloudListUseCaseProvider;

  private final Provider<RegisterExistingVaultUseCase> registerExistingVaultUseCaseProvider;

  private final Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

  private final Provider<CreateFolderUseCase> createFolderUseCaseProvider;

  private final Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

  private final Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider;

  private final Provider<UploadFilesUseCase> uploadFilesUseCaseProvider;

  private final Provider<RenameFileUseCase> renameFileUseCaseProvider;

  private final Provider<RenameFolderUseCase> renameFolderUseCaseProvider;

  /**
   * AssertUnlockedUseCase is the tenth dependency and the last of the run of use cases from the
   * start of the argument list; the values from FileUtil through FolderNameBlacklist come next,
   * before the move use cases.
   */
  private final Provider<AssertUnlockedUseCase> assertUnlockedUseCaseProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<DrivePreviewCache> drivePreviewCacheProvider;

  private final Provider<DriveDownloads> driveDownloadsProvider;

  /**
   * The field is named offlineFilesProvider but supplies DriveOfflineFiles; its value is the
   * fourteenth argument and reaches newInstance as offlineFiles, so search by type rather than by
   * name when tracing it.
   */
  private final Provider<DriveOfflineFiles> offlineFilesProvider;

  /**
   * The field is named driveFoldersProvider but supplies DriveFolderCache; its value is the
   * fifteenth argument and reaches newInstance as driveFolderCache.
   */
  private final Provider<DriveFolderCache> driveFoldersProvider;

  private final Provider<DriveFolderPrefetch> driveFolderPrefetchProvider;

  /**
   * The field is named networkProvider but supplies NetworkConnectionCheck; its value is the
   * seventeenth argument and reaches newInstance as networkConnectionCheck.
   */
  private final Provider<NetworkConnectionCheck> networkProvider;

  private final Provider<FileNameBlacklist> fileNameBlacklistProvider;

  private final Provider<FolderNameBlacklist> folderNameBlacklistProvider;

  private final Provider<MoveFilesUseCase> moveFilesUseCaseProvider;

  private final Provider<MoveFoldersUseCase> moveFoldersUseCaseProvider;

  private final Provider<GetCloudListRecursiveUseCase> getCloudListRecursiveUseCaseProvider;

  /**
   * GetDecryptedCloudForVaultUseCase is imported from the domain.usecases package, not from
   * domain.usecases.cloud like the use cases around it; its provider is the twenty-third one
   * resolved in get().
   */
  private final Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider;

  private final Provider<PrepareDownloadFilesUseCase> prepareDownloadFilesUseCaseProvider;

  private final Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider;

  private final Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider;

  private final Provider<StartExternalEditingUseCase> startExternalEditingUseCaseProvider;

  private final Provider<EndExternalEditingUseCase> endExternalEditingUseCaseProvider;

  private final Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider;

  private final Provider<EnsureVaultThumbnailsUseCase> ensureVaultThumbnailsUseCaseProvider;

  /**
   * VaultDocumentRepository is the only repository among the dependencies; the rest are use cases,
   * helpers, mappers, workflows and handlers. Its value is the thirty-first argument.
   */
  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private final Provider<ContentResolverUtil> contentResolverUtilProvider;

  /**
   * The two workflow providers, for adding an existing vault and for creating a new one, sit
   * together as the thirty-third and thirty-fourth arguments; moving one in the list means
   * changing it in get(), create and newInstance alike.
   */
  private final Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider;

  private final Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

  private final Provider<FileCacheUtils> fileCacheUtilsProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  /**
   * The five mapper providers are spread over two runs: the three node, file and folder mappers,
   * then MimeTypes, then the two progress mappers, at arguments 37 to 42.
   */
  private final Provider<CloudNodeModelMapper> cloudNodeModelMapperProvider;

  private final Provider<CloudFileModelMapper> cloudFileModelMapperProvider;

  private final Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider;

  private final Provider<MimeTypes> mimeTypesProvider;

  private final Provider<ProgressStateModelMapper> progressStateModelMapperProvider;

  private final Provider<ProgressModelMapper> progressModelMapperProvider;

  private final Provider<ShareFileHelper> shareFileHelperProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  private final Provider<LicenseEnforcer> licenseEnforcerProvider;

  /**
   * The field is named exceptionMappingsProvider but supplies ExceptionHandlers; it is the last of
   * the 46 and so the last provider asked in get().
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private so that only create builds instances. No argument is checked, so a null provider is
   * stored as is and only fails, with a NullPointerException, when get() calls it.
   */
  private BrowseFilesPresenter_Factory(
      Provider<GetCloudListUseCase> getCloudListUseCaseProvider,
      Provider<RegisterExistingVaultUseCase> registerExistingVaultUseCaseProvider,
      Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider,
      Provider<CreateFolderUseCase> createFolderUseCaseProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider,
      Provider<UploadFilesUseCase> uploadFilesUseCaseProvider,
      Provider<RenameFileUseCase> renameFileUseCaseProvider,
      Provider<RenameFolderUseCase> renameFolderUseCaseProvider,
      Provider<AssertUnlockedUseCase> assertUnlockedUseCaseProvider,
      Provider<FileUtil> fileUtilProvider, Provider<DrivePreviewCache> drivePreviewCacheProvider,
      Provider<DriveDownloads> driveDownloadsProvider,
      Provider<DriveOfflineFiles> offlineFilesProvider,
      Provider<DriveFolderCache> driveFoldersProvider,
      Provider<DriveFolderPrefetch> driveFolderPrefetchProvider,
      Provider<NetworkConnectionCheck> networkProvider,
      Provider<FileNameBlacklist> fileNameBlacklistProvider,
      Provider<FolderNameBlacklist> folderNameBlacklistProvider,
      Provider<MoveFilesUseCase> moveFilesUseCaseProvider,
      Provider<MoveFoldersUseCase> moveFoldersUseCaseProvider,
      Provider<GetCloudListRecursiveUseCase> getCloudListRecursiveUseCaseProvider,
      Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider,
      Provider<PrepareDownloadFilesUseCase> prepareDownloadFilesUseCaseProvider,
      Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider,
      Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider,
      Provider<StartExternalEditingUseCase> startExternalEditingUseCaseProvider,
      Provider<EndExternalEditingUseCase> endExternalEditingUseCaseProvider,
      Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider,
      Provider<EnsureVaultThumbnailsUseCase> ensureVaultThumbnailsUseCaseProvider,
      Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider,
      Provider<ContentResolverUtil> contentResolverUtilProvider,
      Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider,
      Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider,
      Provider<FileCacheUtils> fileCacheUtilsProvider,
      Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider,
      Provider<CloudNodeModelMapper> cloudNodeModelMapperProvider,
      Provider<CloudFileModelMapper> cloudFileModelMapperProvider,
      Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider,
      Provider<MimeTypes> mimeTypesProvider,
      Provider<ProgressStateModelMapper> progressStateModelMapperProvider,
      Provider<ProgressModelMapper> progressModelMapperProvider,
      Provider<ShareFileHelper> shareFileHelperProvider,
      Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
      Provider<LicenseEnforcer> licenseEnforcerProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    // Each parameter is assigned to the field of the same name. Every field has a different
    // Provider type argument, so pairing a parameter with the wrong field would not compile.
    this.getCloudListUseCaseProvider = getCloudListUseCaseProvider;
    this.registerExistingVaultUseCaseProvider = registerExistingVaultUseCaseProvider;
    this.getRootFolderUseCaseProvider = getRootFolderUseCaseProvider;
    this.createFolderUseCaseProvider = createFolderUseCaseProvider;
    this.downloadFilesUseCaseProvider = downloadFilesUseCaseProvider;
    this.deleteNodesUseCaseProvider = deleteNodesUseCaseProvider;
    this.uploadFilesUseCaseProvider = uploadFilesUseCaseProvider;
    this.renameFileUseCaseProvider = renameFileUseCaseProvider;
    this.renameFolderUseCaseProvider = renameFolderUseCaseProvider;
    this.assertUnlockedUseCaseProvider = assertUnlockedUseCaseProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.drivePreviewCacheProvider = drivePreviewCacheProvider;
    this.driveDownloadsProvider = driveDownloadsProvider;
    this.offlineFilesProvider = offlineFilesProvider;
    this.driveFoldersProvider = driveFoldersProvider;
    this.driveFolderPrefetchProvider = driveFolderPrefetchProvider;
    this.networkProvider = networkProvider;
    this.fileNameBlacklistProvider = fileNameBlacklistProvider;
    this.folderNameBlacklistProvider = folderNameBlacklistProvider;
    this.moveFilesUseCaseProvider = moveFilesUseCaseProvider;
    this.moveFoldersUseCaseProvider = moveFoldersUseCaseProvider;
    this.getCloudListRecursiveUseCaseProvider = getCloudListRecursiveUseCaseProvider;
    this.getDecryptedCloudForVaultUseCaseProvider = getDecryptedCloudForVaultUseCaseProvider;
    this.prepareDownloadFilesUseCaseProvider = prepareDownloadFilesUseCaseProvider;
    this.resumeVaultUploadsUseCaseProvider = resumeVaultUploadsUseCaseProvider;
    this.openVaultFilesUseCaseProvider = openVaultFilesUseCaseProvider;
    this.startExternalEditingUseCaseProvider = startExternalEditingUseCaseProvider;
    this.endExternalEditingUseCaseProvider = endExternalEditingUseCaseProvider;
    this.listVaultFolderUseCaseProvider = listVaultFolderUseCaseProvider;
    this.ensureVaultThumbnailsUseCaseProvider = ensureVaultThumbnailsUseCaseProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
    this.contentResolverUtilProvider = contentResolverUtilProvider;
    this.addExistingVaultWorkflowProvider = addExistingVaultWorkflowProvider;
    this.createNewVaultWorkflowProvider = createNewVaultWorkflowProvider;
    this.fileCacheUtilsProvider = fileCacheUtilsProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
    this.cloudNodeModelMapperProvider = cloudNodeModelMapperProvider;
    this.cloudFileModelMapperProvider = cloudFileModelMapperProvider;
    this.cloudFolderModelMapperProvider = cloudFolderModelMapperProvider;
    this.mimeTypesProvider = mimeTypesProvider;
    this.progressStateModelMapperProvider = progressStateModelMapperProvider;
    this.progressModelMapperProvider = progressModelMapperProvider;
    this.shareFileHelperProvider = shareFileHelperProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
    this.licenseEnforcerProvider = licenseEnforcerProvider;
    // After this last assignment the constructor returns without calling any provider, so no
    // dependency is resolved while the factory is built; that only happens once get() is called.
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  /**
   * Overrides Factory.get, which Dagger calls each time it needs a BrowseFilesPresenter from this
   * binding.
   */
  @Override
  public BrowseFilesPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from getCloudListUseCaseProvider to exceptionMappingsProvider. If one of them throws, the
    // later ones are not called and no presenter is built. Every call builds a new presenter: two
    // calls give two distinct presenter objects and make 92 provider calls in all, while whether
    // those presenters share a dependency depends on how each provider was bound.
    return newInstance(
        getCloudListUseCaseProvider.get(),
        registerExistingVaultUseCaseProvider.get(),
        getRootFolderUseCaseProvider.get(),
        createFolderUseCaseProvider.get(),
        downloadFilesUseCaseProvider.get(),
        deleteNodesUseCaseProvider.get(),
        uploadFilesUseCaseProvider.get(),
        renameFileUseCaseProvider.get(),
        renameFolderUseCaseProvider.get(),
        assertUnlockedUseCaseProvider.get(),
        fileUtilProvider.get(),
        drivePreviewCacheProvider.get(),
        driveDownloadsProvider.get(),
        offlineFilesProvider.get(),
        driveFoldersProvider.get(),
        driveFolderPrefetchProvider.get(),
        networkProvider.get(),
        fileNameBlacklistProvider.get(),
        folderNameBlacklistProvider.get(),
        moveFilesUseCaseProvider.get(),
        moveFoldersUseCaseProvider.get(),
        getCloudListRecursiveUseCaseProvider.get(),
        getDecryptedCloudForVaultUseCaseProvider.get(),
        prepareDownloadFilesUseCaseProvider.get(),
        resumeVaultUploadsUseCaseProvider.get(),
        openVaultFilesUseCaseProvider.get(),
        startExternalEditingUseCaseProvider.get(),
        endExternalEditingUseCaseProvider.get(),
        listVaultFolderUseCaseProvider.get(),
        ensureVaultThumbnailsUseCaseProvider.get(),
        vaultDocumentRepositoryProvider.get(),
        contentResolverUtilProvider.get(),
        addExistingVaultWorkflowProvider.get(),
        createNewVaultWorkflowProvider.get(),
        fileCacheUtilsProvider.get(),
        authenticationExceptionHandlerProvider.get(),
        cloudNodeModelMapperProvider.get(),
        cloudFileModelMapperProvider.get(),
        cloudFolderModelMapperProvider.get(),
        mimeTypesProvider.get(),
        progressStateModelMapperProvider.get(),
        progressModelMapperProvider.get(),
        shareFileHelperProvider.get(),
        sharedPreferencesHandlerProvider.get(),
        licenseEnforcerProvider.get(),
        exceptionMappingsProvider.get());
  }

  /**
   * Static entry point that takes the same 46 providers in the same order as the constructor and
   * newInstance; it adds no checks and no caching of its own.
   */
  public static BrowseFilesPresenter_Factory create(
      Provider<GetCloudListUseCase> getCloudListUseCaseProvider,
      Provider<RegisterExistingVaultUseCase> registerExistingVaultUseCaseProvider,
      Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider,
      Provider<CreateFolderUseCase> createFolderUseCaseProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider,
      Provider<UploadFilesUseCase> uploadFilesUseCaseProvider,
      Provider<RenameFileUseCase> renameFileUseCaseProvider,
      Provider<RenameFolderUseCase> renameFolderUseCaseProvider,
      Provider<AssertUnlockedUseCase> assertUnlockedUseCaseProvider,
      Provider<FileUtil> fileUtilProvider, Provider<DrivePreviewCache> drivePreviewCacheProvider,
      Provider<DriveDownloads> driveDownloadsProvider,
      Provider<DriveOfflineFiles> offlineFilesProvider,
      Provider<DriveFolderCache> driveFoldersProvider,
      Provider<DriveFolderPrefetch> driveFolderPrefetchProvider,
      Provider<NetworkConnectionCheck> networkProvider,
      Provider<FileNameBlacklist> fileNameBlacklistProvider,
      Provider<FolderNameBlacklist> folderNameBlacklistProvider,
      Provider<MoveFilesUseCase> moveFilesUseCaseProvider,
      Provider<MoveFoldersUseCase> moveFoldersUseCaseProvider,
      Provider<GetCloudListRecursiveUseCase> getCloudListRecursiveUseCaseProvider,
      Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider,
      Provider<PrepareDownloadFilesUseCase> prepareDownloadFilesUseCaseProvider,
      Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider,
      Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider,
      Provider<StartExternalEditingUseCase> startExternalEditingUseCaseProvider,
      Provider<EndExternalEditingUseCase> endExternalEditingUseCaseProvider,
      Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider,
      Provider<EnsureVaultThumbnailsUseCase> ensureVaultThumbnailsUseCaseProvider,
      Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider,
      Provider<ContentResolverUtil> contentResolverUtilProvider,
      Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider,
      Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider,
      Provider<FileCacheUtils> fileCacheUtilsProvider,
      Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider,
      Provider<CloudNodeModelMapper> cloudNodeModelMapperProvider,
      Provider<CloudFileModelMapper> cloudFileModelMapperProvider,
      Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider,
      Provider<MimeTypes> mimeTypesProvider,
      Provider<ProgressStateModelMapper> progressStateModelMapperProvider,
      Provider<ProgressModelMapper> progressModelMapperProvider,
      Provider<ShareFileHelper> shareFileHelperProvider,
      Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
      Provider<LicenseEnforcer> licenseEnforcerProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    // Each call returns a new factory that wraps the given providers; two factories created from
    // the same providers hold the same provider references.
    return new BrowseFilesPresenter_Factory(
        getCloudListUseCaseProvider,
        registerExistingVaultUseCaseProvider,
        getRootFolderUseCaseProvider,
        createFolderUseCaseProvider,
        downloadFilesUseCaseProvider,
        deleteNodesUseCaseProvider,
        uploadFilesUseCaseProvider,
        renameFileUseCaseProvider,
        renameFolderUseCaseProvider,
        assertUnlockedUseCaseProvider,
        fileUtilProvider,
        drivePreviewCacheProvider,
        driveDownloadsProvider,
        offlineFilesProvider,
        driveFoldersProvider,
        driveFolderPrefetchProvider,
        networkProvider,
        fileNameBlacklistProvider,
        folderNameBlacklistProvider,
        moveFilesUseCaseProvider,
        moveFoldersUseCaseProvider,
        getCloudListRecursiveUseCaseProvider,
        getDecryptedCloudForVaultUseCaseProvider,
        prepareDownloadFilesUseCaseProvider,
        resumeVaultUploadsUseCaseProvider,
        openVaultFilesUseCaseProvider,
        startExternalEditingUseCaseProvider,
        endExternalEditingUseCaseProvider,
        listVaultFolderUseCaseProvider,
        ensureVaultThumbnailsUseCaseProvider,
        vaultDocumentRepositoryProvider,
        contentResolverUtilProvider,
        addExistingVaultWorkflowProvider,
        createNewVaultWorkflowProvider,
        fileCacheUtilsProvider,
        authenticationExceptionHandlerProvider,
        cloudNodeModelMapperProvider,
        cloudFileModelMapperProvider,
        cloudFolderModelMapperProvider,
        mimeTypesProvider,
        progressStateModelMapperProvider,
        progressModelMapperProvider,
        shareFileHelperProvider,
        sharedPreferencesHandlerProvider,
        licenseEnforcerProvider,
        exceptionMappingsProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies, with no provider involved. get()
   * reaches the presenter through this method, so anything passed here is exactly what the
   * presenter constructor receives.
   */
  public static BrowseFilesPresenter newInstance(GetCloudListUseCase getCloudListUseCase,
      RegisterExistingVaultUseCase registerExistingVaultUseCase,
      GetRootFolderUseCase getRootFolderUseCase, CreateFolderUseCase createFolderUseCase,
      DownloadFilesUseCase downloadFilesUseCase, DeleteNodesUseCase deleteNodesUseCase,
      UploadFilesUseCase uploadFilesUseCase, RenameFileUseCase renameFileUseCase,
      RenameFolderUseCase renameFolderUseCase, AssertUnlockedUseCase assertUnlockedUseCase,
      FileUtil fileUtil, DrivePreviewCache drivePreviewCache, DriveDownloads driveDownloads,
      DriveOfflineFiles offlineFiles, DriveFolderCache driveFolderCache,
      DriveFolderPrefetch driveFolderPrefetch, NetworkConnectionCheck networkConnectionCheck,
      FileNameBlacklist fileNameBlacklist, FolderNameBlacklist folderNameBlacklist,
      MoveFilesUseCase moveFilesUseCase, MoveFoldersUseCase moveFoldersUseCase,
      GetCloudListRecursiveUseCase getCloudListRecursiveUseCase,
      GetDecryptedCloudForVaultUseCase getDecryptedCloudForVaultUseCase,
      PrepareDownloadFilesUseCase prepareDownloadFilesUseCase,
      ResumeVaultUploadsUseCase resumeVaultUploadsUseCase,
      OpenVaultFilesUseCase openVaultFilesUseCase,
      StartExternalEditingUseCase startExternalEditingUseCase,
      EndExternalEditingUseCase endExternalEditingUseCase,
      ListVaultFolderUseCase listVaultFolderUseCase,
      EnsureVaultThumbnailsUseCase ensureVaultThumbnailsUseCase,
      VaultDocumentRepository vaultDocumentRepository, ContentResolverUtil contentResolverUtil,
      AddExistingVaultWorkflow addExistingVaultWorkflow,
      CreateNewVaultWorkflow createNewVaultWorkflow, FileCacheUtils fileCacheUtils,
      AuthenticationExceptionHandler authenticationExceptionHandler,
      CloudNodeModelMapper cloudNodeModelMapper, CloudFileModelMapper cloudFileModelMapper,
      CloudFolderModelMapper cloudFolderModelMapper, MimeTypes mimeTypes,
      ProgressStateModelMapper progressStateModelMapper, ProgressModelMapper progressModelMapper,
      ShareFileHelper shareFileHelper, SharedPreferencesHandler sharedPreferencesHandler,
      LicenseEnforcer licenseEnforcer, ExceptionHandlers exceptionMappings) {
    // Passes all 46 arguments through unchanged and in the order they arrive; nothing is checked,
    // copied or transformed, and a new presenter is returned on every call.
    return new BrowseFilesPresenter(getCloudListUseCase, registerExistingVaultUseCase,
        getRootFolderUseCase, createFolderUseCase, downloadFilesUseCase, deleteNodesUseCase,
        uploadFilesUseCase, renameFileUseCase, renameFolderUseCase, assertUnlockedUseCase, fileUtil,
        drivePreviewCache, driveDownloads, offlineFiles, driveFolderCache, driveFolderPrefetch,
        networkConnectionCheck, fileNameBlacklist, folderNameBlacklist, moveFilesUseCase,
        moveFoldersUseCase, getCloudListRecursiveUseCase, getDecryptedCloudForVaultUseCase,
        prepareDownloadFilesUseCase, resumeVaultUploadsUseCase, openVaultFilesUseCase,
        startExternalEditingUseCase, endExternalEditingUseCase, listVaultFolderUseCase,
        ensureVaultThumbnailsUseCase, vaultDocumentRepository, contentResolverUtil,
        addExistingVaultWorkflow, createNewVaultWorkflow, fileCacheUtils,
        authenticationExceptionHandler, cloudNodeModelMapper, cloudFileModelMapper,
        cloudFolderModelMapper, mimeTypes, progressStateModelMapper, progressModelMapper,
        shareFileHelper, sharedPreferencesHandler, licenseEnforcer, exceptionMappings);
  }
}
