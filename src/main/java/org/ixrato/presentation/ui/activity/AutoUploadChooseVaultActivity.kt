package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter

/** Part of the activity component; no job of this app gives it work yet, so it only opens. */
@Activity
class AutoUploadChooseVaultActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: AutoUploadChooseVaultPresenter
}
