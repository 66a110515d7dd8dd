package org.ixrato.presentation.ui.activity

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.databinding.ActivitySettingsBinding
import org.ixrato.presentation.presenter.SettingsPresenter

/** The Settings tab. Its preferences come with the photo backup job. */
@Activity
class SettingsActivity : BaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate) {

	@Inject
	lateinit var presenter: SettingsPresenter

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		CalombaNavigation.setup(this, binding.mtToolbar.toolbar, binding.calombaNavigation.bottomNavigation, R.id.calomba_tab_settings)
		fragmentIn(R.id.settings_fragment) { SettingsFragment() }
	}

	class SettingsFragment : PreferenceFragmentCompat() {

		override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
			preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
		}
	}
}
