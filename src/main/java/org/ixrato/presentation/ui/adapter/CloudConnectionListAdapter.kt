/*
 * Lists stored accounts from the base adapter's items, one row each with the username and a button
 * relabelled for removal. A tap on the button hands that row's CloudModel to the Callback. The
 * callback must be set before the first bind.
 */
package org.ixrato.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ItemCalombaDriveAccountBinding
import org.ixrato.presentation.model.CloudModel

/** One row per stored account: its user and a Remove button. */
class CloudConnectionListAdapter(context: Context) : RecyclerViewBaseAdapter<CloudModel, CloudConnectionListAdapter.Callback, CloudConnectionListAdapter.ConnectionViewHolder, ItemCalombaDriveAccountBinding>() {

	/**
	 * Only the button reports clicks; tapping the rest of the row does nothing.
	 */
	interface Callback {

		fun onRemoveClicked(cloud: CloudModel)
	}

	/**
	 * Passing false lets RecyclerView attach the row itself.
	 */
	override fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemCalombaDriveAccountBinding = ItemCalombaDriveAccountBinding.inflate(inflater, parent, false)

	override fun createViewHolder(binding: ItemCalombaDriveAccountBinding, viewType: Int) = ConnectionViewHolder(binding)

	inner class ConnectionViewHolder(private val binding: ItemCalombaDriveAccountBinding) : ItemViewHolder(binding.root) {

		// Every view is set on each bind, so a recycled row shows nothing from its earlier
		// account.
		override fun bind(position: Int) {
			val cloud = getItem(position)
			binding.driveAccount.text = cloud.username()
			// The layout's open button is relabelled, so here its click means removal.
			binding.driveOpen.setText(R.string.calomba_remove_account)
			// Captures this bind's cloud; rebinding replaces the listener.
			binding.driveOpen.setOnClickListener { callback.onRemoveClicked(cloud) }
		}
	}
}
