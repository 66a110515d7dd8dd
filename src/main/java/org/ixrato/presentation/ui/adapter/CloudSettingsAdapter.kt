/*
 * Shows stored connections from the base adapter's items, each with its type's image, name and
 * username. update swaps in a changed connection by matching the domain cloud's id, so an edited
 * name or address still finds its row. The rows have no click handling, so the callback type is
 * Unit.
 */
package org.ixrato.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import org.ixrato.presentation.databinding.ItemCloudSettingBinding
import org.ixrato.presentation.model.CloudModel

/** The rows of the Connections tab: one stored connection each, with its kind, address and user. */
class CloudSettingsAdapter @Inject constructor(context: Context) : RecyclerViewBaseAdapter<CloudModel, Unit, CloudSettingsAdapter.CloudSettingViewHolder, ItemCloudSettingBinding>() {

	/**
	 * Passing false lets RecyclerView attach the row itself.
	 */
	override fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemCloudSettingBinding = ItemCloudSettingBinding.inflate(inflater, parent, false)

	override fun createViewHolder(binding: ItemCloudSettingBinding, viewType: Int) = CloudSettingViewHolder(binding)

	/** Shows the changed connection in place of the row of the same stored cloud. */
	fun update(cloud: CloudModel) {
		// Matching by id, not by model equality, finds the row even after its name or address
		// changed.
		val position = getItems().indexOfFirst { it.toCloud().id() == cloud.toCloud().id() }
		// When no row has that id, nothing is added.
		if (position >= 0) replace(position, cloud)
	}

	inner class CloudSettingViewHolder(private val binding: ItemCloudSettingBinding) : ItemViewHolder(binding.root) {

		override fun bind(position: Int) {
			val cloud = getItem(position)
			// The image comes from the connection's type, not from the connection itself.
			binding.cloudImage.setImageResource(cloud.cloudType().cloudImageResource)
			binding.cloudName.text = cloud.name()
			binding.cloudUsername.text = cloud.username()
		}
	}
}
