/*
 * Sets up the toolbar and the bottom navigation with the vaults tab selected, and hosts
 * VaultListFragment. Vault lists from the presenter are handed to that fragment through the
 * VaultListView callback. The license enforcer and intent holder are declared but not read in this
 * class.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.databinding.ActivityLayoutObscureAwareBinding
import org.ixrato.presentation.intent.VaultListIntent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.presenter.VaultListPresenter
import org.ixrato.presentation.ui.activity.view.VaultListView
import org.ixrato.presentation.ui.fragment.VaultListFragment

/** The launcher: the vault list under the brand, with the tab bar. */
@Activity
class VaultListActivity : BaseActivity<ActivityLayoutObscureAwareBinding>(ActivityLayoutObscureAwareBinding::inflate), VaultListView {

	@Inject
	lateinit var vaultListPresenter: VaultListPresenter

	@Inject
	lateinit var licenseEnforcer: LicenseEnforcer

	lateinit var vaultListIntent: VaultListIntent

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		CalombaNavigation.setup(this, binding.mtToolbar.toolbar, binding.calombaNavigation.bottomNavigation, R.id.calomba_tab_vaults)
		// The fragment is added at start; renderVaultList goes through the same lookup.
		vaultListFragment()
	}

	override fun renderVaultList(vaults: List<VaultModel>) {
		vaultListFragment().showVaults(vaults)
	}

	/**
	 * Both callers use this one lookup, so they address the fragment in fragment_container.
	 */
	private fun vaultListFragment() = fragmentIn(R.id.fragment_container) { VaultListFragment() }
}
