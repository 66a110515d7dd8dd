package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.ixrato.presentation.databinding.FragmentVaultListBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.presenter.VaultListPresenter
import org.ixrato.presentation.ui.adapter.VaultsAdapter

/** The vaults, one row each, or the hint to add one when there are none. */
class VaultListFragment : BaseFragment() {

	@Inject
	lateinit var vaultListPresenter: VaultListPresenter

	@Inject
	lateinit var vaultsAdapter: VaultsAdapter

	private lateinit var binding: FragmentVaultListBinding

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentVaultListBinding.inflate(inflater, container, false)
		binding.rvVaults.root.layoutManager = LinearLayoutManager(requireContext())
		binding.rvVaults.root.adapter = vaultsAdapter
		return binding.root
	}

	fun showVaults(vaults: List<VaultModel>) {
		vaultsAdapter.replaceAll(vaults)
		binding.rlCreationHint.root.visibility = if (vaults.isEmpty()) View.VISIBLE else View.GONE
	}
}
