/*
 * Checks AudioPreviewActivity under Robolectric's ShadowMediaPlayer. A content URI served by
 * AudioProvider is prepared, starts playing by itself and toggles between Playing and Ready. A
 * file URI leaves the screen showing Audio unavailable with its buttons disabled. waitFor polls
 * the status text because preparation and state changes arrive through the main looper.
 */
package org.ixrato.presentation.ui.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import org.ixrato.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioPreviewActivityTest {

	/** Serves one file, as a Drive or vault provider would. */
	class AudioProvider : ContentProvider() {
		override fun onCreate() = true
		/**
		 * 64 zero bytes are enough here, because the duration comes from the media info set in the
		 * test.
		 */
		override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
			ParcelFileDescriptor.open(File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(64)) }, ParcelFileDescriptor.MODE_READ_ONLY)
		override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) = null
		override fun getType(uri: Uri) = "audio/mpeg"
		override fun insert(uri: Uri, values: ContentValues?) = null
		override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
		override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
	}

	private fun waitFor(activity: AudioPreviewActivity, status: String) {
		val text = activity.findViewById<android.widget.TextView>(R.id.audio_status)!!
		// Runs up to 500 rounds of idle, check and 10 ms sleep, and on timeout the final assert
		// reports the status actually shown.
		repeat(500) {
			shadowOf(Looper.getMainLooper()).idle()
			if (text.text.toString() == status) return
			Thread.sleep(10)
		}
		assertEquals(status, text.text.toString())
	}

	@Test
	fun playsAContentUriAndTogglesPlayback() {
		// Every data source reports a duration of 125000 ms with no preparation delay, and that
		// duration becomes the seek bar's maximum.
		ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(125_000, 0) }
		// Registered under test.audio, the authority of the URI played below.
		Robolectric.buildContentProvider(AudioProvider::class.java).create("test.audio")
		val context = RuntimeEnvironment.getApplication()
		val intent = AudioPreviewActivity.intent(context, Uri.parse("content://test.audio/song.mp3"), "song.mp3")
		val activity = Robolectric.buildActivity(AudioPreviewActivity::class.java, intent).setup().get()
		val play = activity.findViewById<android.widget.Button>(R.id.audio_play)!!

		// prepared while visible, so playback starts by itself
		waitFor(activity, "Playing")
		assertEquals("Pause", play.text.toString())
		assertEquals("song.mp3", activity.findViewById<android.widget.TextView>(R.id.audio_name)!!.text.toString())
		assertEquals(125_000, activity.findViewById<android.widget.SeekBar>(R.id.audio_seek)!!.max)

		play.performClick()
		waitFor(activity, "Ready")
		assertEquals("Play", play.text.toString())

		play.performClick()
		waitFor(activity, "Playing")
		assertEquals("Pause", play.text.toString())
	}

	@Test
	fun otherUrisShowTheUnavailableState() {
		val context = RuntimeEnvironment.getApplication()
		// A file URI rather than a content URI, which the activity answers with its unavailable
		// state.
		val intent = AudioPreviewActivity.intent(context, Uri.fromFile(File("/sdcard/song.mp3")), "song.mp3")
		val activity = Robolectric.buildActivity(AudioPreviewActivity::class.java, intent).setup().get()

		waitFor(activity, "Audio unavailable")
		assertFalse(activity.findViewById<android.widget.Button>(R.id.audio_open_with)!!.isEnabled)
		assertFalse(activity.findViewById<android.widget.Button>(R.id.audio_play)!!.isEnabled)
	}
}
