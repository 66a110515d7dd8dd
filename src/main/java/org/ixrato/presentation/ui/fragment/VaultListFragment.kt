/*
 * Shows the vault list and the add button. Row taps and row action taps go to the presenter
 * through the adapter callback. The add button opens a two-item chooser whose choice picks between
 * creating a new vault and adding an existing one. The presenter pushes the vaults back through
 * showVaults().
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.FragmentVaultListBinding
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.presenter.VaultListPresenter
import org.ixrato.presentation.ui.adapter.VaultsAdapter

/** The vaults, one row each, or the hint to add one when there are none; adding creates or adds one. */
class VaultListFragment : BaseFragment() {

	@Inject
	lateinit var vaultListPresenter: VaultListPresenter

	@Inject
	lateinit var vaultsAdapter: VaultsAdapter

	/**
	 * Set in onCreateView. showVaults() reads it, so it must not run before the view is created.
	 */
	private lateinit var binding: FragmentVaultListBinding

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentVaultListBinding.inflate(inflater, container, false)
		binding.rvVaults.root.layoutManager = LinearLayoutManager(requireContext())
		binding.rvVaults.root.adapter = vaultsAdapter
		vaultsAdapter.callback = object : VaultsAdapter.OnItemClickListener {

			override fun onVaultClicked(vault: VaultModel) = vaultListPresenter.onVaultClicked(vault)

			override fun onVaultActionClicked(vault: VaultModel) = vaultListPresenter.onVaultActionClicked(vault)
		}
		binding.calombaAddVault.setOnClickListener {
			// Item positions follow the array: 0 is create new, and any other index is add
			// existing. Reordering the array means changing the test as well.
			MaterialAlertDialogBuilder(requireContext())
				.setItems(arrayOf(getString(R.string.calomba_create_new_vault), getString(R.string.calomba_add_existing_vault))) { _, which ->
					if (which == 0) vaultListPresenter.onCreateNewVaultClicked() else vaultListPresenter.onAddExistingVaultClicked()
				}
				.show()
		}
		return binding.root
	}

	fun showVaults(vaults: List<VaultModel>) {
		vaultsAdapter.replaceAll(vaults)
		// The creation hint shows only for an empty list: zero vaults shows it, and one vault
		// hides it.
		binding.rlCreationHint.root.visibility = if (vaults.isEmpty()) View.VISIBLE else View.GONE
	}
}
