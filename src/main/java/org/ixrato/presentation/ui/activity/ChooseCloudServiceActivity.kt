/*
 * Sets the toolbar as the action bar, titles it with the other-providers string, and places
 * ChooseCloudServiceFragment in the fragment container. The activity itself handles no choice.
 */
package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.ChooseCloudServiceIntent
import org.ixrato.presentation.presenter.ChooseCloudServicePresenter
import org.ixrato.presentation.ui.fragment.ChooseCloudServiceFragment

/** Choosing the kind of cloud to connect to. */
@Activity
class ChooseCloudServiceActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate) {

	@Inject
	lateinit var presenter: ChooseCloudServicePresenter

	lateinit var chooseCloudServiceIntent: ChooseCloudServiceIntent

	override fun setupView() {
		// The toolbar must become the support action bar first. Otherwise supportActionBar may be
		// null, and the safe call on the next line would skip the title.
		setSupportActionBar(binding.mtToolbar.toolbar)
		supportActionBar?.setTitle(R.string.calomba_other_providers)
		fragmentIn(R.id.fragment_container) { ChooseCloudServiceFragment() }
	}
}
