/*
 * Builds the cloud settings screen: a card for the drive service with continue and manage buttons,
 * a link to other providers, and a list of stored connections. Button taps go to the presenter,
 * except manage accounts, which starts CloudConnectionListActivity directly. The presenter pushes
 * state back through render(), update() and showCalombaAccounts().
 */
package org.ixrato.presentation.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.FragmentCloudSettingsBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.presenter.CloudSettingsPresenter
import org.ixrato.presentation.ui.activity.CloudConnectionListActivity
import org.ixrato.presentation.ui.adapter.CloudSettingsAdapter

/** The Drive card with its account count, and the other stored connections below it. */
class CloudSettingsFragment : BaseFragment() {

	@Inject
	lateinit var cloudSettingsPresenter: CloudSettingsPresenter

	@Inject
	lateinit var cloudSettingsAdapter: CloudSettingsAdapter

	/**
	 * Set in onCreateView, so showCalombaAccounts() may only be called after the view exists.
	 */
	private lateinit var binding: FragmentCloudSettingsBinding

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentCloudSettingsBinding.inflate(inflater, container, false)
		binding.rvCloudSettings.root.layoutManager = LinearLayoutManager(requireContext())
		binding.rvCloudSettings.root.adapter = cloudSettingsAdapter
		binding.calombaDriveCard.calombaContinue.setOnClickListener { cloudSettingsPresenter.connectDrive() }
		binding.calombaDriveCard.calombaManageAccounts.setOnClickListener { startActivity(Intent(requireContext(), CloudConnectionListActivity::class.java)) }
		binding.calombaOtherProviders.setOnClickListener { cloudSettingsPresenter.chooseOtherProvider() }
		return binding.root
	}

	fun render(clouds: List<CloudModel>) {
		cloudSettingsAdapter.replaceAll(clouds)
	}

	fun update(cloud: CloudModel) {
		cloudSettingsAdapter.update(cloud)
	}

	fun showCalombaAccounts(count: Int) {
		// Zero shows the empty text. Otherwise the plural resource gets the count twice, once to
		// pick the form and once as the format argument; for example, 3 picks the plural form and
		// fills it with 3.
		binding.calombaDriveCard.calombaConnectionDetail.text =
			if (count == 0) getString(R.string.calomba_drive_empty) else resources.getQuantityString(R.plurals.calomba_drive_accounts, count, count)
		// Manage accounts is hidden when there are no accounts, since there is nothing to list.
		binding.calombaDriveCard.calombaManageAccounts.visibility = if (count == 0) View.GONE else View.VISIBLE
	}
}
