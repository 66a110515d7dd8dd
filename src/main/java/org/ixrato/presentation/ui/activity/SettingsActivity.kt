/*
 * The fragment inflates the preference XML and sends the vault and back-up-now clicks to the
 * activity's presenter. It also tells the presenter when either photo upload switch changes. While
 * resumed, it listens to the default preferences and the separate status file, and redraws the
 * switch and two summaries after each change.
 */
package org.ixrato.presentation.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.databinding.ActivitySettingsBinding
import org.ixrato.presentation.presenter.SettingsPresenter
import org.ixrato.util.SharedPreferencesHandler

/** The Settings tab: photo backup, and the Drive and screen settings the other screens read. */
@Activity
class SettingsActivity : BaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate) {

	@Inject
	lateinit var presenter: SettingsPresenter

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		CalombaNavigation.setup(this, binding.mtToolbar.toolbar, binding.calombaNavigation.bottomNavigation, R.id.calomba_tab_settings)
		fragmentIn(R.id.settings_fragment) { SettingsFragment() }
	}

	/** Its switches write the default preferences, which SharedPreferencesHandler reads. */
	class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * Casts the host, so the fragment works only inside SettingsActivity and only while
		 * attached; otherwise requireActivity throws.
		 */
		private val settings get() = requireActivity() as SettingsActivity

		// Where PhotoContentJob keeps the last status it showed
		private val backupStatus get() = requireContext().getSharedPreferences("calomba-photo-backup", Context.MODE_PRIVATE)

		override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
			setPreferencesFromResource(R.xml.preferences, rootKey)
			// .let { true } drops the presenter's result and reports the click as handled.
			preference(VAULT).setOnPreferenceClickListener { settings.presenter.chooseBackupVault().let { true } }
			preference(BACK_UP_NOW).setOnPreferenceClickListener { settings.presenter.backUpNow().let { true } }
		}

		override fun onResume() {
			super.onResume()
			// Registered in onResume and removed in onPause, so no updates arrive while the screen
			// is hidden. showBackupState then catches up on anything missed.
			preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
			backupStatus.registerOnSharedPreferenceChangeListener(this)
			showBackupState()
		}

		override fun onPause() {
			preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
			backupStatus.unregisterOnSharedPreferenceChangeListener(this)
			super.onPause()
		}

		override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
			// Only the two upload switches notify the presenter; every key, including changes to
			// the status file, redraws the state.
			if (key == SharedPreferencesHandler.PHOTO_UPLOAD || key == SharedPreferencesHandler.PHOTO_UPLOAD_ONLY_USING_WIFI) {
				settings.presenter.photoBackupChanged()
			}
			showBackupState()
		}

		private fun showBackupState() {
			val handler = settings.sharedPreferencesHandler
			// Pause in the notification turns backup off behind the switch's back.
			(preference(SharedPreferencesHandler.PHOTO_UPLOAD) as SwitchPreferenceCompat).isChecked = handler.usePhotoUpload()
			// A vault id of 0 shows the none summary. Otherwise a blank folder displays as /Photo
			// Backup; for example, "" and "  " both show that default.
			preference(VAULT).summary = if (handler.photoUploadVault() == 0L) getString(R.string.settings_photo_upload_vault_none)
			else getString(R.string.settings_photo_upload_vault_chosen, handler.photoUploadVaultFolder().ifBlank { "/Photo Backup" })
			// This is null when no status has been stored, which leaves the summary empty.
			preference(BACK_UP_NOW).summary = backupStatus.getString("status", null)
		}

		/**
		 * Throws if the key is absent from R.xml.preferences.
		 */
		private fun preference(key: String): Preference = findPreference(key)!!
	}

	/**
	 * These keys must match the preference keys in R.xml.preferences.
	 */
	private companion object {
		const val VAULT = "photoUploadVault"
		const val BACK_UP_NOW = "photoUploadNow"
	}
}
