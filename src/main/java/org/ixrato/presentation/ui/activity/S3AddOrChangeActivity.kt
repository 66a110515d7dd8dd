/*
 * Declares an activity with an injected presenter and an intent holder but no setupView override.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.S3AddOrChangeIntent
import org.ixrato.presentation.presenter.S3AddOrChangePresenter

/** Part of the activity component; nothing in this app gives it work, so it only opens. */
@Activity
class S3AddOrChangeActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var s3AddOrChangePresenter: S3AddOrChangePresenter

	/**
	 * This field is not injected; S3AddOrChangeActivity_MembersInjector sets only the presenter.
	 */
	lateinit var s3AddOrChangeIntent: S3AddOrChangeIntent
}
