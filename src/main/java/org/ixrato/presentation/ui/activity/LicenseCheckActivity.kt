/*
 * Declares an activity holding an injected presenter, a license enforcer and an intent holder.
 * There is no setupView override.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.LicenseCheckIntent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.presenter.LicenseCheckPresenter

/** Part of the activity component; no job of this app gives it work yet, so it only opens. */
@Activity
class LicenseCheckActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var licenseCheckPresenter: LicenseCheckPresenter

	@Inject
	lateinit var licenseEnforcer: LicenseEnforcer

	/**
	 * This field is not injected; the injector sets only the presenter and the license enforcer.
	 */
	lateinit var licenseCheckIntent: LicenseCheckIntent
}
