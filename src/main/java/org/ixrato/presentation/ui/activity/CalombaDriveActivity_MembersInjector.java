/*
 * Fills a CalombaDriveActivity's fields from six providers in the style of a Dagger members
 * injector. Instances come only from create, because the constructor is private. Each
 * injectMembers call asks every provider for a value. It sets the two inherited fields through
 * BaseActivity_MembersInjector's static helpers, then the four fields the activity declares
 * through this class's own static helpers. Those helpers write the fields directly, so the fields
 * cannot be private.
 */
package org.ixrato.presentation.ui.activity;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.ixrato.presentation.calomba.DriveDownloads;
import org.ixrato.presentation.calomba.DriveOfflineFiles;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.presenter.CalombaDrivePresenter;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.util.SharedPreferencesHandler;

public final class CalombaDriveActivity_MembersInjector implements MembersInjector<CalombaDriveActivity> {
	private final Provider<ExceptionHandlers> exceptionMappingsProvider;

	private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

	private final Provider<CalombaDrivePresenter> calombaDrivePresenterProvider;

	private final Provider<DriveOfflineFiles> offlineFilesProvider;

	private final Provider<DriveDownloads> downloadsProvider;

	private final Provider<FileUtil> fileUtilProvider;

	private CalombaDriveActivity_MembersInjector(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
												 Provider<CalombaDrivePresenter> calombaDrivePresenterProvider, Provider<DriveOfflineFiles> offlineFilesProvider,
												 Provider<DriveDownloads> downloadsProvider, Provider<FileUtil> fileUtilProvider) {
		this.exceptionMappingsProvider = exceptionMappingsProvider;
		this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
		this.calombaDrivePresenterProvider = calombaDrivePresenterProvider;
		this.offlineFilesProvider = offlineFilesProvider;
		this.downloadsProvider = downloadsProvider;
		this.fileUtilProvider = fileUtilProvider;
	}

	/**
	 * get() is called on every provider each time this runs, so each injection receives whatever
	 * the provider yields then; nothing is cached in the injector.
	 */
	@Override
	public void injectMembers(CalombaDriveActivity instance) {
		// Base fields are written before the activity's own four.
		BaseActivity_MembersInjector.injectExceptionMappings(instance, exceptionMappingsProvider.get());
		BaseActivity_MembersInjector.injectSharedPreferencesHandler(instance, sharedPreferencesHandlerProvider.get());
		injectCalombaDrivePresenter(instance, calombaDrivePresenterProvider.get());
		injectOfflineFiles(instance, offlineFilesProvider.get());
		injectDownloads(instance, downloadsProvider.get());
		injectFileUtil(instance, fileUtilProvider.get());
	}

	/**
	 * Public entry point in place of the private constructor; it passes the six providers through
	 * in the same order.
	 */
	public static MembersInjector<CalombaDriveActivity> create(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
															   Provider<CalombaDrivePresenter> calombaDrivePresenterProvider, Provider<DriveOfflineFiles> offlineFilesProvider,
															   Provider<DriveDownloads> downloadsProvider, Provider<FileUtil> fileUtilProvider) {
		return new CalombaDriveActivity_MembersInjector(exceptionMappingsProvider, sharedPreferencesHandlerProvider, calombaDrivePresenterProvider, offlineFilesProvider, downloadsProvider,
				fileUtilProvider);
	}

	/**
	 * Public static so injection code can set this one field without an injector instance; it
	 * replaces any value the field already held, and the three helpers below behave the same way.
	 */
	public static void injectCalombaDrivePresenter(CalombaDriveActivity instance, CalombaDrivePresenter calombaDrivePresenter) {
		instance.calombaDrivePresenter = calombaDrivePresenter;
	}

	public static void injectOfflineFiles(CalombaDriveActivity instance, DriveOfflineFiles offlineFiles) {
		instance.offlineFiles = offlineFiles;
	}

	public static void injectDownloads(CalombaDriveActivity instance, DriveDownloads downloads) {
		instance.downloads = downloads;
	}

	public static void injectFileUtil(CalombaDriveActivity instance, FileUtil fileUtil) {
		instance.fileUtil = fileUtil;
	}
}
