package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.UnlockVaultIntent
import org.ixrato.presentation.presenter.UnlockVaultPresenter

/** Part of the activity component; the vaults job gives it work, so it only opens. */
@Activity
class UnlockVaultActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: UnlockVaultPresenter

	lateinit var unlockVaultIntent: UnlockVaultIntent
}
