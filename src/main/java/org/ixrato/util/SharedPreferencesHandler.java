/*
 * Reads and writes app settings in the default SharedPreferences, so this class and the settings
 * screen share the same entries. Every getter falls back to a fixed default when its key has never
 * been written. The backup vault and its folder are written together by setPhotoUploadVault and
 * read separately.
 */
package org.ixrato.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * Typed access to the app's settings, kept in the default preferences that the settings screen
 * writes.
 */
public class SharedPreferencesHandler {

	/**
	 * Lookups match the exact key string, so renaming one hides the values already saved under the
	 * old string.
	 */
	public static final String DISABLE_APP_WHEN_OBSCURED = "disableAppWhenObscured";
	public static final String SECURE_SCREEN = "secureScreen";
	public static final String USE_ANDROID_FILES_FOR_DRIVE = "useAndroidFilesForDrive";
	/** The key PhotoBackupPauseReceiver turns off. */
	public static final String PHOTO_UPLOAD = "photoUpload";
	public static final String PHOTO_UPLOAD_INSTANT = "photoUploadInstant";
	public static final String PHOTO_UPLOAD_ONLY_USING_WIFI = "photoUploadOnlyUsingWifi";
	public static final String PHOTO_UPLOAD_INCLUDING_VIDEOS = "photoUploadIncludingVideos";
	/**
	 * These two keys are private, so they are written only through setPhotoUploadVault.
	 */
	private static final String PHOTO_UPLOAD_VAULT = "photoUploadVault";
	private static final String PHOTO_UPLOAD_VAULT_FOLDER = "photoUploadVaultFolder";

	private final SharedPreferences defaultSharedPreferences;

	@Inject
	public SharedPreferencesHandler(Context context) {
		// Only the context's default preferences are used; the class holds no other state.
		this.defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean disableAppWhenObscured() {
		return defaultSharedPreferences.getBoolean(DISABLE_APP_WHEN_OBSCURED, false);
	}

	public boolean secureScreen() {
		return defaultSharedPreferences.getBoolean(SECURE_SCREEN, false);
	}

	/** Whether the Drive screen hands an account to Android Files instead of browsing it in the app. */
	public boolean useAndroidFilesForDrive() {
		return defaultSharedPreferences.getBoolean(USE_ANDROID_FILES_FOR_DRIVE, false);
	}

	/** Whether photos and videos are backed up automatically. */
	public boolean usePhotoUpload() {
		return defaultSharedPreferences.getBoolean(PHOTO_UPLOAD, false);
	}

	/** Whether automatic runs upload what they find, rather than only count it. */
	public boolean usePhotoUploadInstant() {
		// This is the only getter whose default is true, so an unset key means found items are
		// uploaded.
		return defaultSharedPreferences.getBoolean(PHOTO_UPLOAD_INSTANT, true);
	}

	public boolean autoPhotoUploadOnlyUsingWifi() {
		return defaultSharedPreferences.getBoolean(PHOTO_UPLOAD_ONLY_USING_WIFI, false);
	}

	public boolean autoPhotoUploadIncludingVideos() {
		return defaultSharedPreferences.getBoolean(PHOTO_UPLOAD_INCLUDING_VIDEOS, false);
	}

	/** The id of the backup vault, 0 when none is chosen. */
	public long photoUploadVault() {
		return defaultSharedPreferences.getLong(PHOTO_UPLOAD_VAULT, 0L);
	}

	/** The backup folder's path inside the vault; blank means the default. */
	public String photoUploadVaultFolder() {
		return defaultSharedPreferences.getString(PHOTO_UPLOAD_VAULT_FOLDER, "");
	}

	public void setPhotoUploadVault(long vaultId, String folder) {
		// Both values go into one edit. apply puts them into memory together at once and writes
		// them to disk later.
		defaultSharedPreferences.edit().putLong(PHOTO_UPLOAD_VAULT, vaultId).putString(PHOTO_UPLOAD_VAULT_FOLDER, folder).apply();
	}
}
