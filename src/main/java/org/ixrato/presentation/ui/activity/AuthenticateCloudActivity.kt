package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.AuthenticateCloudIntent
import org.ixrato.presentation.presenter.AuthenticateCloudPresenter

/** Part of the activity component; no job of this app gives it work yet, so it only opens. */
@Activity
class AuthenticateCloudActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: AuthenticateCloudPresenter

	lateinit var authenticateCloudIntent: AuthenticateCloudIntent
}
