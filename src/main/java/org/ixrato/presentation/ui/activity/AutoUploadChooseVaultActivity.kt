/*
 * Sets the toolbar and title, makes sure the vault list fragment is in its container, and passes
 * the presenter's vaults on to that fragment.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter
import org.ixrato.presentation.ui.activity.view.AutoUploadChooseVaultView
import org.ixrato.presentation.ui.fragment.AutoUploadChooseVaultFragment

/** Choosing the photo backup's vault and the folder inside it; it closes once they are chosen. */
@Activity
class AutoUploadChooseVaultActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), AutoUploadChooseVaultView {

	@Inject
	lateinit var presenter: AutoUploadChooseVaultPresenter

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		supportActionBar?.setTitle(R.string.settings_photo_upload_vault)
		// Called for its effect: after a fresh start it adds the fragment, and after recreation it
		// finds the restored one.
		fragment()
	}

	override fun showVaults(vaults: List<VaultModel>) = fragment().showVaults(vaults)

	/**
	 * Looked up on every call, so showVaults reaches the current instance.
	 */
	private fun fragment() = fragmentIn(R.id.fragment_container) { AutoUploadChooseVaultFragment() }
}
