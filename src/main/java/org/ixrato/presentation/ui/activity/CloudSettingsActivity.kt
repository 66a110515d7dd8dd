/*
 * Sets up the toolbar and the bottom navigation with the connections tab selected, and hosts
 * CloudSettingsFragment. Each CloudSettingsView call from the presenter is relayed to that
 * fragment, and the activity keeps no state of its own.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.databinding.ActivityLayoutObscureAwareBinding
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.presenter.CloudSettingsPresenter
import org.ixrato.presentation.ui.activity.view.CloudSettingsView
import org.ixrato.presentation.ui.fragment.CloudSettingsFragment

/** The Connections tab. */
@Activity
class CloudSettingsActivity : BaseActivity<ActivityLayoutObscureAwareBinding>(ActivityLayoutObscureAwareBinding::inflate), CloudSettingsView {

	@Inject
	lateinit var cloudSettingsPresenter: CloudSettingsPresenter

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		CalombaNavigation.setup(this, binding.mtToolbar.toolbar, binding.calombaNavigation.bottomNavigation, R.id.calomba_tab_connections)
		cloudSettingsFragment()
	}

	override fun update(cloud: CloudModel?) {
		// A null cloud is ignored, so the fragment only ever receives non-null updates.
		cloud?.let { cloudSettingsFragment().update(it) }
	}

	override fun render(cloudModels: List<CloudModel>) {
		cloudSettingsFragment().render(cloudModels)
	}

	override fun showCalombaAccounts(count: Int) {
		cloudSettingsFragment().showCalombaAccounts(count)
	}

	/**
	 * Every relay goes through this lookup, so render, update and showCalombaAccounts all reach
	 * the fragment in fragment_container.
	 */
	private fun cloudSettingsFragment() = fragmentIn(R.id.fragment_container) { CloudSettingsFragment() }
}
