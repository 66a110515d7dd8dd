package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.presenter.CreateVaultPresenter

/** Part of the activity component; the vaults job gives it work, so it only opens. */
@Activity
class CreateVaultActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var createVaultPresenter: CreateVaultPresenter
}
