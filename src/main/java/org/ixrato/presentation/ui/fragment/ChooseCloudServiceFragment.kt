/*
 * Fills the injected cloud list with every CloudTypeModel value and sends a tapped type to the
 * presenter. The Drive card's Continue goes to connectDrive instead. The click listener is set
 * before the rows are added and before the list is attached.
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.ixrato.presentation.databinding.FragmentChooseCloudServiceBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.model.CloudTypeModel
import org.ixrato.presentation.presenter.ChooseCloudServicePresenter
import org.ixrato.presentation.ui.adapter.CloudsAdapter

/** The Drive card, then every other kind of cloud; a tap goes to the presenter. */
class ChooseCloudServiceFragment : BaseFragment() {

	@Inject
	lateinit var chooseCloudServicePresenter: ChooseCloudServicePresenter

	@Inject
	lateinit var cloudsAdapter: CloudsAdapter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = FragmentChooseCloudServiceBinding.inflate(inflater, container, false)
		// Set before the rows go in, so no row binds without it.
		cloudsAdapter.callback = object : CloudsAdapter.OnItemClickListener {
			override fun onCloudClicked(cloudTypeModel: CloudTypeModel) {
				chooseCloudServicePresenter.cloudTypeSelected(cloudTypeModel)
			}
		}
		// Every enum value, in declaration order; replaceAll discards any earlier rows.
		cloudsAdapter.replaceAll(CloudTypeModel.values().toList())
		binding.rvChooseCloudService.root.layoutManager = LinearLayoutManager(requireContext())
		binding.rvChooseCloudService.root.adapter = cloudsAdapter
		// Drive bypasses the list and has its own presenter call.
		binding.calombaDriveCard.calombaContinue.setOnClickListener { chooseCloudServicePresenter.connectDrive() }
		// This card only connects; the other list rows and the Drive screen are elsewhere.
		binding.calombaDriveCard.calombaManageAccounts.visibility = View.GONE
		binding.calombaOtherProviders.visibility = View.GONE
		return binding.root
	}
}
