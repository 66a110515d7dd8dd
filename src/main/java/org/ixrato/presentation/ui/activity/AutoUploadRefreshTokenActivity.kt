/*
 * Inflates the shared layout through BaseActivity and gets its presenter injected. It overrides
 * nothing, so its setupView does nothing.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.presenter.AutoUploadRefreshTokenPresenter

/** Part of the activity component; nothing in this app gives it work, so it only opens. */
@Activity
class AutoUploadRefreshTokenActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: AutoUploadRefreshTokenPresenter
}
