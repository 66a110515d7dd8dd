/*
 * Declares an activity with an injected presenter and an intent holder but no setupView override.
 * It shows only the plain layout handed to BaseActivity.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.ImagePreviewIntent
import org.ixrato.presentation.presenter.ImagePreviewPresenter

/** Part of the activity component; nothing in this app gives it work, so it only opens. */
@Activity
class ImagePreviewActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: ImagePreviewPresenter

	/**
	 * This field is not injected; ImagePreviewActivity_MembersInjector sets only presenter.
	 */
	lateinit var imagePreviewIntent: ImagePreviewIntent
}
