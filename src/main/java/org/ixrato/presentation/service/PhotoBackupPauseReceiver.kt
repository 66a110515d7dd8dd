/*
 * Pauses photo backup when this broadcast arrives: it switches the photoUpload preference off,
 * calls PhotoContentJob.cancelJob, stores a paused status message in the calomba-photo-backup
 * preferences, and removes the notification whose id is PhotoContentJob.NOTIFICATION.
 */
package org.ixrato.presentation.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager

class PhotoBackupPauseReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		val preferences = PreferenceManager.getDefaultSharedPreferences(context)
		preferences.edit().putBoolean("photoUpload", false).apply()
		PhotoContentJob.cancelJob(context)
		context.getSharedPreferences("calomba-photo-backup", Context.MODE_PRIVATE)
			.edit()
			.putString("status", "Backup paused. Verified progress is saved.")
			.apply()
		context.getSystemService(NotificationManager::class.java).cancel(PhotoContentJob.NOTIFICATION)
	}
}
