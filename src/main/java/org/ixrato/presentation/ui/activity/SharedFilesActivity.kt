/*
 * Declares an activity whose only member is an injected presenter, with no setupView override.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.presenter.SharedFilesPresenter

/** Part of the activity component; nothing in this app gives it work, so it only opens. */
@Activity
class SharedFilesActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: SharedFilesPresenter
}
