/*
 * Declares an activity holding an injected presenter, a license enforcer and an intent holder.
 * There is no setupView override to use them.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.TextEditorIntent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.presenter.TextEditorPresenter

/** Part of the activity component; nothing in this app gives it work, so it only opens. */
@Activity
class TextEditorActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var textEditorPresenter: TextEditorPresenter

	@Inject
	lateinit var licenseEnforcer: LicenseEnforcer

	/**
	 * This field is not injected; TextEditorActivity_MembersInjector sets only the presenter and
	 * the enforcer.
	 */
	lateinit var textEditorIntent: TextEditorIntent
}
