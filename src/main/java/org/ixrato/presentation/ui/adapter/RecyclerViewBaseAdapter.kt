/*
 * Holds the rows in one mutable list that every subclass reads through getItem and getItems.
 * Subclasses supply the row binding and the holder, and each holder binds itself by position.
 * replaceAll notifies the whole list, replace notifies a single position. The callback is set by
 * the host before rows are bound.
 */
package org.ixrato.presentation.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base of the list adapters: holds the items, inflates a row's binding and binds the row by
 * position. [callback] receives what the user does with a row.
 */
abstract class RecyclerViewBaseAdapter<Item, Callback : Any, VH : RecyclerViewBaseAdapter.ItemViewHolder, VB : ViewBinding> : RecyclerView.Adapter<VH>() {

	/**
	 * The single source of rows; getItemCount and getItem both read it.
	 */
	private val items = mutableListOf<Item>()

	/**
	 * Must be set before the first bind; reading it earlier throws.
	 */
	lateinit var callback: Callback

	abstract fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

	abstract fun createViewHolder(binding: VB, viewType: Int): VH

	/**
	 * Inflates with the parent's context, so rows take its theme.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createViewHolder(getItemBinding(LayoutInflater.from(parent.context), parent, viewType), viewType)

	override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(position)

	override fun getItemCount() = items.size

	fun getItem(position: Int): Item = items[position]

	/**
	 * Returns the live backing list, not a copy; callers that replace rows must copy it first, as
	 * map, filter and + do.
	 */
	fun getItems(): List<Item> = items

	/**
	 * Calling notifyDataSetChanged rebinds every row without item animations, which is why the
	 * lint check is suppressed.
	 */
	@SuppressLint("NotifyDataSetChanged")
	fun replaceAll(newItems: List<Item>) {
		items.clear()
		items.addAll(newItems)
		notifyDataSetChanged()
	}

	/**
	 * An out-of-range position throws IndexOutOfBoundsException.
	 */
	fun replace(position: Int, item: Item) {
		items[position] = item
		notifyItemChanged(position)
	}

	/**
	 * Rows bind by position and read the item from the adapter, so a holder keeps no item of its
	 * own.
	 */
	abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		abstract fun bind(position: Int)
	}
}
