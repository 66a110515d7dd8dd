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

	public static final String DISABLE_APP_WHEN_OBSCURED = "disableAppWhenObscured";
	public static final String SECURE_SCREEN = "secureScreen";
	public static final String USE_ANDROID_FILES_FOR_DRIVE = "useAndroidFilesForDrive";

	private final SharedPreferences defaultSharedPreferences;

	@Inject
	public SharedPreferencesHandler(Context context) {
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
}
