package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.WebDavAddOrChangeIntent
import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter

/** Part of the activity component; the Drive sign-in job gives it work, so it only opens. */
@Activity
class WebDavAddOrChangeActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var webDavAddOrChangePresenter: WebDavAddOrChangePresenter

	lateinit var webDavAddOrChangeIntent: WebDavAddOrChangeIntent
}
