/*
 * Lists vaults from the base adapter's items, showing a lock or unlocked icon and the name above
 * the path. The callback is a plain function value that receives the tapped row's vault.
 * AutoUploadChooseVaultFragment assigns it as a lambda.
 */
package org.ixrato.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ItemCloudBinding
import org.ixrato.presentation.model.VaultModel

/** Vaults to put something into, one row each (name and path); tapping a row hands its vault to the callback. */
class SharedLocationsAdapter : RecyclerViewBaseAdapter<VaultModel, (VaultModel) -> Unit, SharedLocationsAdapter.LocationViewHolder, ItemCloudBinding>() {

	/**
	 * Passing false lets RecyclerView attach the row itself.
	 */
	override fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemCloudBinding = ItemCloudBinding.inflate(inflater, parent, false)

	override fun createViewHolder(binding: ItemCloudBinding, viewType: Int) = LocationViewHolder(binding)

	inner class LocationViewHolder(private val binding: ItemCloudBinding) : ItemViewHolder(binding.root) {

		override fun bind(position: Int) {
			val vault = getItem(position)
			// The icon follows isLocked as it is when bound; a change shows only after a rebind.
			binding.cloudImage.setImageResource(if (vault.isLocked) R.drawable.ic_lock else R.drawable.ic_unlocked)
			// Name and path share one text view on two lines.
			binding.cloudName.text = "${vault.name}\n${vault.path}"
			// Captures this bind's vault, so a recycled row never reports an earlier one.
			itemView.setOnClickListener { callback(vault) }
		}
	}
}
