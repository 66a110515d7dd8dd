/*
 * Runs photo backup end to end through the app. Switches on the settings screen schedule or cancel
 * JobScheduler jobs, AutoUploadChooseVaultActivity picks the target vault, and runJob starts
 * PhotoContentJob by hand the way the system would. Photos come from TestMedia, and the vault sits
 * on ann's drive on the StandIn server. Results are read from the notification with id 94875 and
 * from the vault itself through its decrypted view. The last test drives PhotoBackupTransfer
 * directly to check that a stored copy is accepted only when it matches the expected SHA-256.
 */
package org.ixrato.presentation.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import org.ixrato.domain.CloudFile
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.presenter.UriBasedDataSource
import org.ixrato.presentation.ui.activity.AutoUploadChooseVaultActivity
import org.ixrato.presentation.ui.activity.SettingsActivity
import org.ixrato.presentation.ui.activity.VaultListActivity
import org.ixrato.stubs.StandIn
import org.ixrato.util.SharedPreferencesHandler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Photo backup from the settings screen into a vault on the stand-in's Drive, from a media store the test fills. */
@RunWith(RobolectricTestRunner::class)
class PhotoBackupTest {

	private val app = RuntimeEnvironment.getApplication() as IxratoApp
	private val server = StandIn.start().apply {
		reset()
		addAccount("ann", "secret")
	}
	private val component = app.awaitComponent()
	private val repository = component.dispatchingCloudContentRepository()
	private val drive = component.cloudRepository().store(WebDavCloud.aWebDavCloud().withUrl(CalombaProtocol.DAV).withUsername("ann").withPassword("secret").build())
	private val media = TestMedia.install()
	private val scheduler = app.getSystemService(JobScheduler::class.java)!!
	private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
	private val settings = SharedPreferencesHandler(app)
	/**
	 * A taken time in milliseconds; the uploads below are looked up in the year and month folder
	 * it falls in.
	 */
	private val may2023 = 1683676800000L

	init {
		// Only image access is granted, and every photo added in these tests is an image.
		shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
	}

	/** A vault made and unlocked through the app's repositories, as the vault screens do. */
	private fun unlockedVault(): Vault {
		val folder = repository.create(repository.folder(repository.root(drive), "safe"))
		component.cloudRepository().create(folder, "pw")
		val vault = component.vaultRepository().store(Vault.aVault().withNamePathAndCloudFrom(folder).withPosition(0).thatIsNew().build())
		return component.cloudRepository().unlock(component.cloudRepository().prepareUnlock(vault), "pw")
	}

	private fun waitFor(done: () -> Boolean) {
		// Runs up to 2000 rounds of 10 ms, idling the main looper each round so that posted
		// callbacks and UI updates land.
		repeat(2000) {
			if (done()) return
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(10)
		}
		throw AssertionError("timed out")
	}

	/** Starts the scheduled job as the system would, and waits until it finishes. */
	private fun runJob(id: Int) {
		// Fails unless the app itself scheduled the job before the test starts it directly.
		checkNotNull(scheduler.getPendingJob(id))
		val job = Robolectric.buildService(PhotoContentJob::class.java).create().get()
		job.onStartJob(JobParameters(null, null, id, PersistableBundle(), null, null, 0, false, false, false, null, null, null))
		// The job counts as done once it has called jobFinished.
		waitFor { shadowOf(job).isJobFinished }
	}

	/**
	 * Returns null when the notification is absent, which the pause test relies on.
	 */
	private fun status() = notifications.getNotification(94875)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

	private fun settingsScreen() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
		.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat

	private fun read(file: CloudFile) = ByteArrayOutputStream().also { repository.read(file, it) {} }.toByteArray()

	private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }

	@Test
	fun theSwitchesScheduleCancelAndRescheduleTheBackupAndHoldTheOtherScreensSettings() {
		val screen = settingsScreen()
		fun click(key: String) = screen.findPreference<Preference>(key)!!.performClick()
		click("photoUpload")
		// Turning backup on schedules jobs 23 and 25, the Wi-Fi switch reschedules 25 as
		// unmetered, and turning backup off cancels every job.
		assertEquals(setOf(23, 25), scheduler.allPendingJobs.map { it.id }.toSet())
		click("photoUploadOnlyUsingWifi")
		assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, scheduler.getPendingJob(25)!!.networkType)
		click("photoUpload")
		assertTrue(scheduler.allPendingJobs.isEmpty())

		listOf("useAndroidFilesForDrive", "secureScreen", "disableAppWhenObscured").forEach(::click)
		// Each of these settings starts off, so one click turns it on.
		assertTrue(settings.useAndroidFilesForDrive() && settings.secureScreen() && settings.disableAppWhenObscured())
	}

	@Test
	fun backUpNowStoresEachPhotoEncryptedInTheChosenVaultOnce() {
		val vault = unlockedVault()
		val photos = listOf(media.add("cat.jpg", Random.nextBytes(5000), may2023), media.add("dog.png", Random.nextBytes(300), may2023 + 60_000))
		val chooser = Robolectric.buildActivity(AutoUploadChooseVaultActivity::class.java).setup().get()
		// The vault list is the fourth child of the fragment's root view and fills in
		// asynchronously, hence the wait for its single row.
		val vaults = (chooser.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.view as ViewGroup).getChildAt(3) as RecyclerView
		waitFor { vaults.childCount == 1 }
		// Choosing a row stores that vault as the backup target and closes the chooser.
		vaults.getChildAt(0).performClick()
		assertTrue(chooser.isFinishing)
		assertEquals(vault.id, settings.photoUploadVault())

		settingsScreen().findPreference<Preference>("photoUploadNow")!!.performClick()
		// Back up now must leave job 24 pending, which runJob checks before starting it.
		runJob(24)
		assertEquals("2/2 photos and videos verified", status())
		assertEquals(VaultListActivity::class.java.name, shadowOf(notifications.getNotification(94875).contentIntent).savedIntent.component!!.className)
		val device = app.getSharedPreferences("calomba-photo-backup", 0).getString("device", null)
		// Builds the expected remote names: the fingerprint of device id, media URI, modified
		// time, size, vault id and backup folder, joined with bars, is passed through remoteName
		// together with the original name.
		val names = photos.associateBy { PhotoBackupStore.remoteName(PhotoBackupStore.Item(PhotoBackupStore.fingerprint("$device|${it.uri}|${it.modified}|${it.bytes.size}|${vault.id}|/Photo Backup"), it.uri, it.name, 0, 0, 0)) }
		val month = repository.resolve(component.cloudRepository().decryptedViewOf(vault), "/Photo Backup/2023/05")
		val stored = repository.list(month).map { it as CloudFile }
		assertEquals(names.keys, stored.map { it.name }.toSet())
		// Reading through the vault's decrypted view must return each photo's exact bytes.
		stored.forEach { assertArrayEquals(names.getValue(it.name).bytes, read(it)) }

		val before = server.requests().size
		runJob(24)
		assertEquals("2/2 photos and videos verified", status())
		// A second run finds both photos already verified and sends no upload or folder-creating
		// request.
		assertTrue(server.requests().drop(before).none { it.startsWith("PUT") || it.startsWith("POST") || it.startsWith("MKCOL") })
	}

	@Test
	fun aLockedVaultIsAskedForAndPauseStopsTheBackup() {
		val vault = unlockedVault()
		media.add("cat.jpg", Random.nextBytes(100), may2023)
		settings.setPhotoUploadVault(vault.id, "")
		component.cloudRepository().lock(vault)
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SharedPreferencesHandler.PHOTO_UPLOAD, true).commit()
		PhotoContentJob.scheduleJob(app)
		PhotoContentJob.runNow(app)
		// With the target vault locked, the job reports that it needs unlocking instead of
		// uploading.
		runJob(24)
		assertEquals("Unlock your backup vault to continue. Progress is saved.", status())

		// The notification's Pause action
		PendingIntent.getBroadcast(app, 0, Intent(app, PhotoBackupPauseReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
		// FLAG_NO_CREATE returns only an intent the app has already created, so the send above
		// proves that the Pause action exists. Idling delivers the broadcast, which turns backup
		// off, cancels the jobs and removes the notification.
		shadowOf(Looper.getMainLooper()).idle()
		assertFalse(settings.usePhotoUpload())
		assertTrue(scheduler.allPendingJobs.isEmpty())
		assertNull(status())
	}

	@Test
	fun aPhotoIsAcceptedOnlyWhenItsCopyInTheVaultReadsBackTheSame() {
		val root = repository.root(component.cloudRepository().decryptedViewOf(unlockedVault()))
		val transfer = PhotoBackupTransfer(app, repository, AtomicBoolean())
		val photo = media.add("a.jpg", "first".toByteArray(), may2023)
		// The source reads through the media URI, so it sees whatever bytes the photo holds at
		// each open.
		val source = UriBasedDataSource.from(photo.uri)
		transfer.store(root, "a.jpg", source, sha256(photo.bytes)) {}
		// A file left by an earlier attempt is not written again, and what it holds decides; one
		// that differs is refused, and the retry writes it again.
		photo.bytes = "second".toByteArray()
		// The copy already in the vault still holds first, which does not match the hash of
		// second.
		assertThrows(IllegalStateException::class.java) { transfer.store(root, "a.jpg", source, sha256(photo.bytes)) {} }
		transfer.store(root, "a.jpg", source, sha256(photo.bytes)) {}
		assertArrayEquals("second".toByteArray(), read(repository.file(root, "a.jpg")))
		// Storing into the drive's own root, outside the vault's decrypted view, is refused.
		assertThrows(IllegalStateException::class.java) { transfer.store(repository.root(drive), "a.jpg", source, sha256(photo.bytes)) {} }
	}
}
