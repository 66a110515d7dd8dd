/*
 * Lists cloud types as RecyclerView rows. Each row's binding is inflated by getItemBinding and
 * wrapped in a CloudViewHolder, whose bind fills the image and name from the item's resource ids.
 * Tapping a row passes its CloudTypeModel to the listener held in callback.
 */
package org.ixrato.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import org.ixrato.presentation.databinding.ItemCloudBinding
import org.ixrato.presentation.model.CloudTypeModel

class CloudsAdapter @Inject constructor() : RecyclerViewBaseAdapter<CloudTypeModel, CloudsAdapter.OnItemClickListener, CloudsAdapter.CloudViewHolder, ItemCloudBinding>() {

	override fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemCloudBinding {
		// Pass false so the row is not attached to parent here, because the RecyclerView adds rows
		// itself.
		return ItemCloudBinding.inflate(inflater, parent, false)
	}

	override fun createViewHolder(binding: ItemCloudBinding, viewType: Int): CloudViewHolder {
		return CloudViewHolder(binding)
	}

	inner class CloudViewHolder(private val binding: ItemCloudBinding) : ItemViewHolder(binding.root) {

		override fun bind(position: Int) {
			val item = getItem(position)
			binding.cloudImage.setImageResource(item.cloudImageResource)
			binding.cloudName.setText(item.displayNameResource)

			// The listener is set again on every bind, so a recycled holder reports the item it
			// shows now.
			binding.root.setOnClickListener {
				callback.onCloudClicked(item)
			}
		}
	}

	interface OnItemClickListener {

		fun onCloudClicked(cloudTypeModel: CloudTypeModel)
	}
}
