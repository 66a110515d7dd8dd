package org.ixrato.presentation.ui.activity

import javax.inject.Inject
import org.ixrato.generator.Activity
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ActivityLayoutBinding
import org.ixrato.presentation.intent.BrowseFilesIntent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.presenter.BrowseFilesPresenter
import org.ixrato.presentation.ui.activity.view.BrowseFilesView
import org.ixrato.presentation.ui.fragment.BrowseFilesFragment

/** A folder's contents. The Drive browsing and vault jobs give it its work. */
@Activity
class BrowseFilesActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate), BrowseFilesView {

	@Inject
	lateinit var browseFilesPresenter: BrowseFilesPresenter

	@Inject
	lateinit var licenseEnforcer: LicenseEnforcer

	lateinit var browseFilesIntent: BrowseFilesIntent

	/** Opened from the Drive tab to explore a Drive account. */
	val isCalombaDriveExplorer: Boolean
		get() = browseFilesIntent.calombaDriveExplorer() == true

	override fun setupView() {
		setSupportActionBar(binding.mtToolbar.toolbar)
		supportActionBar?.title = browseFilesIntent.title() ?: browseFilesIntent.folder().name
		fragmentIn(R.id.fragment_container) { BrowseFilesFragment() }
	}

	override fun getFolder(): CloudFolderModel = browseFilesIntent.folder()
}
