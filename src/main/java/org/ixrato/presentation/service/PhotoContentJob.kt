/*
 * Runs photo and video backup as a JobScheduler service under three job ids: a one-shot job
 * triggered by MediaStore changes, a persisted periodic job and a manual job. Each start creates a
 * stop flag, stores it in runs and queues PhotoBackupRunner on a background thread. When the run
 * ends, completion is posted to the main thread, which drops the flag, re-arms the content trigger
 * and calls jobFinished unless the system stopped the job. Progress goes to a throttled
 * notification and to a preferences entry.
 */
package org.ixrato.presentation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.ixrato.presentation.R
import org.ixrato.presentation.ui.activity.VaultListActivity
import org.ixrato.util.SharedPreferencesHandler
import timber.log.Timber

class PhotoContentJob : JobService() {

	/**
	 * A single thread means runs of different job ids queue behind one another instead of
	 * overlapping.
	 */
	private val workers: ExecutorService = Executors.newSingleThreadExecutor()
	private val main = Handler(Looper.getMainLooper())
	/**
	 * Maps each job id to the stop flag of its current run; it is only touched from main-thread
	 * callbacks and the posted completion.
	 */
	private val runs = mutableMapOf<Int, AtomicBoolean>()
	private var lastStatusAt = 0L

	override fun onStartJob(params: JobParameters): Boolean {
		val stopped = AtomicBoolean(false)
		runs[params.jobId] = stopped
		workers.execute {
			var reschedule = false
			val done = Runnable {
				// Removes the entry only if it is still this run's flag, because a newer start of
				// the same job id may have replaced it.
				if (runs[params.jobId] === stopped) runs.remove(params.jobId)
				if (!stopped.get()) {
					// Content-trigger jobs fire once, so the content job is scheduled again here
					// to keep watching for new media.
					if (params.jobId == CONTENT_JOB) scheduleJob(this)
					jobFinished(params, reschedule)
				}
			}
			try {
				// A manual run goes ahead even when the photo upload preference is off.
				if (params.jobId == MANUAL_JOB || SharedPreferencesHandler(this).usePhotoUpload()) {
					// The runner's result becomes the reschedule request, and progress reports
					// stop once the job is stopped.
					reschedule = PhotoBackupRunner(this, stopped, params.jobId == MANUAL_JOB).run { line, percent ->
						if (!stopped.get()) showStatus(line, percent)
					}
				}
			} catch (cancelled: CancellationException) {
				// Cancelled runs finish quietly without a status update.
			} catch (failure: Exception) {
				Timber.tag("PhotoBackup").w("Photo backup paused (%s)", failure.javaClass.simpleName)
				if (!stopped.get()) showStatus(failure.message ?: "Backup paused. Unlock the selected vault and retry.", 100)
			} finally {
				// Posting from finally lets completion run on the main thread after success,
				// cancellation or failure alike.
				main.post(done)
			}
		}
		// Returning true keeps the job active until jobFinished is called from the posted
		// completion.
		return true
	}

	override fun onStopJob(params: JobParameters): Boolean {
		// Setting the flag makes the runner, the status updates and the completion skip their
		// work; the system retries only while upload stays enabled.
		runs.remove(params.jobId)?.set(true)
		return SharedPreferencesHandler(this).usePhotoUpload()
	}

	override fun onDestroy() {
		runs.values.forEach { it.set(true) }
		workers.shutdownNow()
		super.onDestroy()
	}

	private fun showStatus(message: String, percent: Int) {
		val now = SystemClock.elapsedRealtime()
		// Progress between 0 and 99 is shown at most every 250 ms. An update 100 ms after the last
		// one at 40 percent is dropped, while a negative value or 100 always goes through.
		if (percent >= 0 && percent < 100 && now - lastStatusAt < 250) return
		lastStatusAt = now
		getSharedPreferences(CHANNEL, MODE_PRIVATE).edit().putString(STATUS, message).apply()
		val manager = getSystemService(NotificationManager::class.java)
		manager.createNotificationChannel(NotificationChannel(CHANNEL, "Photo Backup", NotificationManager.IMPORTANCE_LOW))
		val open = PendingIntent.getActivity(this, 0, Intent(this, VaultListActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
		val pause = PendingIntent.getBroadcast(this, 0, Intent(this, PhotoBackupPauseReceiver::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
		val builder = NotificationCompat.Builder(this, CHANNEL)
			.setSmallIcon(R.drawable.ic_notification)
			.setContentTitle("Encrypted Photo Backup")
			.setContentText(message)
			.setStyle(NotificationCompat.BigTextStyle().bigText(message))
			.setContentIntent(open)
			.setOnlyAlertOnce(true)
			.setAutoCancel(percent == 100)
			.setOngoing(percent < 100)
		// A negative percent shows an indeterminate bar starting at zero.
		if (percent < 100) builder.setProgress(100, percent.coerceAtLeast(0), percent < 0).addAction(R.drawable.ic_lock, "Pause", pause)
		try {
			manager.notify(NOTIFICATION, builder.build())
		} catch (_: SecurityException) {
			// The status is still stored in preferences when notifications are not permitted.
		}
	}

	companion object {
		private const val CHANNEL = "calomba-photo-backup"
		private const val STATUS = "status"
		private const val PERIODIC_JOB = 25
		private const val MANUAL_JOB = 24
		private const val CONTENT_JOB = 23
		internal const val NOTIFICATION = 94875

		fun scheduleJob(context: Context) {
			if (!SharedPreferencesHandler(context).usePhotoUpload()) return
			val scheduler = context.getSystemService(JobScheduler::class.java)
			val component = ComponentName(context, PhotoContentJob::class.java)
			scheduler.schedule(
				JobInfo.Builder(CONTENT_JOB, component)
					.addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
					.addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
					.setTriggerContentUpdateDelay(5_000L)
					.setTriggerContentMaxDelay(30_000L)
					.build()
			)
			// The periodic job waits for an unmetered network when Wi-Fi-only upload is set.
			val network = if (SharedPreferencesHandler(context).autoPhotoUploadOnlyUsingWifi()) JobInfo.NETWORK_TYPE_UNMETERED else JobInfo.NETWORK_TYPE_ANY
			scheduler.schedule(
				JobInfo.Builder(PERIODIC_JOB, component)
					.setRequiredNetworkType(network)
					.setPeriodic(15 * 60_000L)
					.setPersisted(true)
					.build()
			)
		}

		fun runNow(context: Context) {
			// The manual job follows the same network rule and, if rescheduled, backs off
			// exponentially from 30 seconds.
			val network = if (SharedPreferencesHandler(context).autoPhotoUploadOnlyUsingWifi()) JobInfo.NETWORK_TYPE_UNMETERED else JobInfo.NETWORK_TYPE_ANY
			val info = JobInfo.Builder(MANUAL_JOB, ComponentName(context, PhotoContentJob::class.java))
				.setRequiredNetworkType(network)
				.setMinimumLatency(0)
				.setBackoffCriteria(30_000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
				.build()
			context.getSystemService(JobScheduler::class.java).schedule(info)
		}

		fun cancelJob(context: Context) {
			val scheduler = context.getSystemService(JobScheduler::class.java)
			listOf(CONTENT_JOB, MANUAL_JOB, PERIODIC_JOB).forEach(scheduler::cancel)
		}
	}
}
