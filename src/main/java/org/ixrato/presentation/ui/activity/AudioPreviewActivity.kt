/*
 * Plays one audio file given as a content URI, with a play/pause button, a seek bar and a time
 * label. MediaPlayer is created, prepared, started, paused, seeked and released on the background
 * `worker` thread through `playback`. UI fields change only inside `show`, which posts to the main
 * thread and drops the work once the activity is closed. `playerPrepared` guards player calls on
 * the worker and `prepared` guards the controls on the UI. `onResume` and `onPause` gate playback
 * and a half-second position tick, and `position` and `shouldPlay` survive recreation through the
 * saved state.
 */
package org.ixrato.presentation.ui.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.FileNotFoundException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityAudioPreviewBinding
import org.ixrato.util.SharedPreferencesHandler
import org.ixrato.util.file.MimeTypeMap
import org.ixrato.util.file.MimeTypes

class AudioPreviewActivity : AppCompatActivity() {

	/** Binding to the audio preview layout. */
	private lateinit var binding: ActivityAudioPreviewBinding
	/** Background thread on which all MediaPlayer work runs. */
	private val worker = HandlerThread("CalombaAudio")
	/** Queue of [worker]; every MediaPlayer call is posted here. */
	private lateinit var playback: Handler
	/** Main-thread UI poster; all MediaPlayer mutations are done on [playback]. */
	private val ui = Handler(Looper.getMainLooper())
	/** Player released on load failure and on destroy. */
	private var player: MediaPlayer? = null
	/** Focus request gaining media focus; focus is abandoned on pause, completion and failure. */
	private lateinit var focus: AudioFocusRequest
	/** System AudioManager request/abandon boundary for the playback focus lifetime. */
	private lateinit var audioManager: AudioManager
	/** Cancels in-flight metadata queries and descriptor opening on destroy. */
	private val cancelled = CancellationSignal()
	/** Set on destroy; stops pending UI updates, the tick and playback. */
	private val closed = AtomicBoolean(false)
	/** Playback position, refreshed while foreground and saved in instance state. */
	private var position = 0
	/** Duration supplied only by the prepared player. */
	private var duration = 0
	/** UI-side flag, true once the player has been prepared. */
	private var prepared = false
	/** Mirrors Android MediaPlayer state for play/pause controls. */
	private var playing = false
	/** Player-thread flag guarding MediaPlayer calls that require a prepared player. */
	private var playerPrepared = false
	/** Keeps the seek thumb authoritative while the user drags it. */
	private var dragging = false
	/** Foreground gate; playback and the position tick only run while visible. */
	private var visible = false
	/** Encodes the user's last explicit play/pause intent across preparation and focus changes. */
	private var shouldPlay = true
	/** Content URI of the audio to play. */
	private var source: Uri? = null

	/**
	 * Reads the position on the worker and hands it to the UI through `show`. It reposts itself
	 * every 500 ms whether or not that read succeeds, and stops once the activity is closed or no
	 * longer visible. An IllegalStateException is ignored, so the next tick simply tries again.
	 */
	private val tick = object : Runnable {
		override fun run() {
			if (!closed.get() && visible) {
				playback.post {
					val active = player
					if (active != null && playerPrepared)
						try {
							val next = active.currentPosition
							val isPlaying = active.isPlaying
							show {
								position = next
								playing = isPlaying
								updateControls()
							}
						} catch (_: IllegalStateException) {
						}
				}
				ui.postDelayed(this, 500)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityAudioPreviewBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setTitle(R.string.calomba_audio_player)
		ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, inset ->
			val systemBars = inset.getInsets(WindowInsetsCompat.Type.systemBars())
			view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
			inset
		}
		val preferences = SharedPreferencesHandler(this)
		binding.root.filterTouchesWhenObscured = preferences.disableAppWhenObscured()
		if (preferences.secureScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
		// `worker.looper` is only available once the thread has started, so the thread must be
		// started before the handler is built.
		worker.start()
		playback = Handler(worker.looper)
		audioManager = getSystemService(AudioManager::class.java)
		// Any focus change other than a gain, transient losses included, clears `shouldPlay`.
		// Playback therefore stays paused when focus comes back.
		focus = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
			.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
			.setOnAudioFocusChangeListener { if (it != AudioManager.AUDIOFOCUS_GAIN) { shouldPlay = false; pauseAudio() } }
			.build()
		// Without a saved bundle these default to 0 and true, so a fresh launch starts playing as
		// soon as the player is prepared.
		position = savedInstanceState?.getInt("position") ?: 0
		shouldPlay = savedInstanceState?.getBoolean("shouldPlay") ?: true
		binding.audioPlay.setOnClickListener { if (playing) { shouldPlay = false; pauseAudio() } else { shouldPlay = true; playAudio() } }
		binding.audioSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onStartTrackingTouch(seekBar: SeekBar) { dragging = true }
			// While the user drags, only the label follows the thumb; `updateControls` leaves the
			// progress and label alone until `dragging` is cleared.
			override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) { if (fromUser) binding.audioTime.text = time(value) + " / " + time(duration) }
			// The progress is copied into a local before posting, so the worker seeks to the value
			// at release even if `position` changes afterwards.
			override fun onStopTrackingTouch(seekBar: SeekBar) { position = seekBar.progress; val target = position; playback.post { try { if (playerPrepared) player?.seekTo(target.toLong(), MediaPlayer.SEEK_CLOSEST) } catch (_: IllegalStateException) {} }; dragging = false }
		})
		binding.audioOpenWith.setOnClickListener { openWith() }
		val uri = intent.data
		// Only content URIs are accepted. Any other scheme leaves `source` null, shows the
		// unavailable message and disables "open with".
		if (uri?.scheme == "content") {
			source = uri
			binding.audioName.text = intent.getStringExtra(NAME) ?: getString(R.string.calomba_audio_player)
			load(position)
		} else {
			failed(getString(R.string.calomba_audio_unavailable))
			binding.audioOpenWith.isEnabled = false
		}
	}

	/**
	 * Runs entirely on the worker: an optional name lookup, then player creation, data source and
	 * async prepare. Cancellation is checked between steps, so a destroy during the query stops
	 * before a player exists.
	 */
	private fun load(initialPosition: Int) {
		playback.post {
			try {
				cancelled.throwIfCanceled()
				// The display name lookup is best effort; failures still continue to playback.
				try {
					contentResolver.query(source!!, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null, cancelled)?.use {
						if (it.moveToFirst() && !it.isNull(0)) {
							// A name passed in the intent wins over the provider's display name.
							val name = intent.getStringExtra(NAME) ?: it.getString(0)
							show { binding.audioName.text = name }
						}
					}
				} catch (_: Exception) {
				}
				cancelled.throwIfCanceled()
				val created = MediaPlayer()
				// Stored before the data source is set, so the catch below can release a
				// half-built player.
				player = created
				created.setAudioAttributes(focus.audioAttributes)
				created.setOnPreparedListener {
					playerPrepared = true
					// An unknown duration is negative and becomes 0 here, which keeps the seek bar
					// disabled in `updateControls`.
					val readyDuration = created.duration.coerceAtLeast(0)
					// Restores the saved position; for example, 90000 ms after rotation resumes at
					// 01:30.
					if (initialPosition > 0) created.seekTo(initialPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
					show { prepared = true; duration = readyDuration; binding.audioLoading.visibility = View.GONE; binding.audioStatus.setText(R.string.calomba_audio_ready); updateControls(); if (visible && shouldPlay) playAudio() }
				}
				// Sets the position to the full duration so the label reads, for example, 03:20 /
				// 03:20. Clearing `shouldPlay` stops `onResume` from restarting the track.
				created.setOnCompletionListener { show { playing = false; shouldPlay = false; position = duration; binding.audioStatus.setText(R.string.calomba_audio_ready); audioManager.abandonAudioFocusRequest(focus); updateControls() } }
				// Returning true marks the error as handled, so MediaPlayer does not also call the
				// completion listener.
				created.setOnErrorListener { _, _, _ -> playerPrepared = false; show { failed(getString(R.string.calomba_audio_unsupported)) }; true }
				// A null descriptor is treated as a missing file and lands in the catch below.
				contentResolver.openAssetFileDescriptor(source!!, "r", cancelled)?.use { created.setDataSource(it) } ?: throw FileNotFoundException()
				cancelled.throwIfCanceled()
				created.prepareAsync()
			} catch (_: Exception) {
				// Any failure, cancellation included, clears the worker flag and drops the player
				// before the UI shows the unavailable message.
				playerPrepared = false
				player?.release(); player = null
				show { failed(getString(R.string.calomba_audio_unavailable)) }
			}
		}
	}

	/**
	 * The UI-side checks run first, then focus is requested. If focus is denied, a message is
	 * shown and the player is never started.
	 */
	private fun playAudio() {
		if (!prepared || !visible || closed.get()) return
		if (audioManager.requestAudioFocus(focus) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			binding.audioStatus.setText(R.string.calomba_audio_focus)
			return
		}
		playback.post {
			if (!playerPrepared) return@post
			try {
				player?.let {
					// After completion the position sits at the end, so pressing play restarts
					// from 0. An unknown duration is negative and never counts as the end.
					if (it.duration > 0 && it.currentPosition >= it.duration) it.seekTo(0)
					it.start()
					show { playing = true; binding.audioStatus.setText(R.string.calomba_audio_playing); updateControls() }
				}
			} catch (_: IllegalStateException) {
				playerPrepared = false
				show { failed(getString(R.string.calomba_audio_unsupported)) }
			}
		}
	}

	private fun pauseAudio() {
		// The pause and the UI update happen on the worker, in that order. Focus is abandoned
		// right away on the calling thread.
		playback.post { try { if (playerPrepared && player?.isPlaying == true) player?.pause() } catch (_: IllegalStateException) {}; show { playing = false; if (prepared) binding.audioStatus.setText(R.string.calomba_audio_ready); updateControls() } }
		audioManager.abandonAudioFocusRequest(focus)
	}

	/**
	 * `max` is at least 1, so a zero duration never gives the seek bar an empty range.
	 */
	private fun updateControls() {
		binding.audioPlay.isEnabled = prepared
		binding.audioSeek.isEnabled = prepared && duration > 0
		binding.audioSeek.max = duration.coerceAtLeast(1)
		if (!dragging) { binding.audioSeek.progress = position; binding.audioTime.text = "${time(position)} / ${time(duration)}" }
		binding.audioPlay.setText(if (playing) R.string.calomba_audio_pause else R.string.calomba_audio_play)
	}

	/**
	 * Clears `shouldPlay` so a later resume does not try to play a failed source.
	 */
	private fun failed(message: String) {
		prepared = false; playing = false; shouldPlay = false
		audioManager.abandonAudioFocusRequest(focus)
		binding.audioLoading.visibility = View.GONE
		binding.audioStatus.text = message
		updateControls()
	}

	private fun openWith() {
		val uri = source ?: return
		val type = MimeTypes(MimeTypeMap()).fromFilename(binding.audioName.text.toString())?.toString() ?: intent.type ?: "audio/*"
		// The read grant and clip data pass URI access to the chosen app, and this activity is
		// excluded from the chooser.
		val chooser = Intent(Intent.ACTION_VIEW)
			.setDataAndType(uri, type)
			.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			.apply { clipData = ClipData.newRawUri("Audio", uri) }
			.let { Intent.createChooser(it, getString(R.string.calomba_audio_open_with)) }
			.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf<Parcelable>(ComponentName(this, AudioPreviewActivity::class.java)))
		try { startActivity(chooser) } catch (_: ActivityNotFoundException) { binding.audioStatus.setText(R.string.calomba_audio_no_player) }
	}

	/**
	 * Every worker-to-UI hand-off goes through here; after destroy the queued action is skipped.
	 */
	private fun show(action: () -> Unit) { ui.post { if (!closed.get()) action() } }

	/**
	 * Minutes are not capped at 59: 125000 gives 02:05, and 3700000 gives 61:40.
	 */
	private fun time(milliseconds: Int): String = String.format(Locale.ROOT, "%02d:%02d", milliseconds / 60_000, milliseconds / 1000 % 60)

	override fun onResume() { super.onResume(); visible = true; ui.post(tick); if (prepared && shouldPlay) playAudio() }

	/**
	 * `visible` is cleared first, so the tick stops and `playAudio` refuses to start while the
	 * activity is in the background.
	 */
	override fun onPause() { visible = false; ui.removeCallbacks(tick); pauseAudio(); super.onPause() }

	override fun onSaveInstanceState(outState: Bundle) { outState.putInt("position", position); outState.putBoolean("shouldPlay", shouldPlay); super.onSaveInstanceState(outState) }

	/**
	 * `closed` is set first so that any queued `show` actions do nothing. The release is posted
	 * before `quitSafely`, so it still runs on the worker before the thread exits.
	 */
	override fun onDestroy() {
		closed.set(true)
		cancelled.cancel()
		ui.removeCallbacksAndMessages(null)
		playback.post { player?.release(); player = null }
		worker.quitSafely()
		super.onDestroy()
	}

	override fun onSupportNavigateUp(): Boolean { finish(); return true }

	companion object {
		private const val NAME = "audioName"

		fun intent(context: Context, uri: Uri, name: String): Intent {
			val type = MimeTypes(MimeTypeMap()).fromFilename(name)?.toString() ?: "audio/*"
			return Intent(context, AudioPreviewActivity::class.java)
				.setDataAndType(uri, type)
				.putExtra(NAME, name)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				.apply { clipData = ClipData.newRawUri(name, uri) }
		}
	}
}
