/*
 * Keeps a folder's rows in the base adapter's list and matches rows to incoming nodes by path.
 * show rebuilds the whole list, while addOrReplace and progress touch one position. The holder
 * shows a node's size and offline state, or its running progress. Clicks go to a Callback that the
 * host sets before the list is bound.
 */
package org.ixrato.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.ixrato.presentation.R
import org.ixrato.presentation.databinding.ItemBrowseFilesNodeBinding
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.model.CloudNodeModel
import org.ixrato.presentation.model.FileProgressStateModel
import org.ixrato.presentation.model.ProgressModel
import org.ixrato.presentation.util.DateHelper
import org.ixrato.presentation.util.FileSizeHelper
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.util.ThumbnailLoader
import org.ixrato.util.SharedPreferencesHandler
import org.ixrato.util.file.MimeTypes

/** The rows of a folder: folders and files with their size, offline state or running progress. */
class BrowseFilesAdapter(
	dateHelper: DateHelper,
	private val fileSizeHelper: FileSizeHelper,
	fileUtil: FileUtil,
	sharedPreferencesHandler: SharedPreferencesHandler,
	thumbnailLoader: ThumbnailLoader,
	mimeTypes: MimeTypes
) : RecyclerViewBaseAdapter<CloudNodeModel<*>, BrowseFilesAdapter.Callback, BrowseFilesAdapter.NodeViewHolder, ItemBrowseFilesNodeBinding>() {

	/** The folder's rows; a row whose node shows the same keeps its model, selection and progress. */
	fun show(nodes: List<CloudNodeModel<*>>) {
		// Indexes the current rows by path so each incoming node can find its old row; if two rows
		// share a path, associateBy keeps the last one.
		val old = getItems().associateBy { it.path }
		// map builds a new list before replaceAll clears the live items, so the source is never
		// emptied early. Example: rows /a and /b, nodes /b and /c give rowNode(old /b, new /b) and
		// rowNode(null, /c), and /a is dropped.
		replaceAll(nodes.map { rowNode(old[it.path], it) })
	}

	/**
	 * Matches by path. A new path is appended through show, which rebinds every row. A known path
	 * rebinds only its own position.
	 */
	fun addOrReplace(node: CloudNodeModel<*>) {
		val position = getItems().indexOfFirst { it.path == node.path }
		// getItems() + node is a copy, so replaceAll can clear the backing list safely.
		if (position < 0) show(getItems() + node) else replace(position, rowNode(getItem(position), node))
	}

	/**
	 * An empty paths collection keeps every row but still rebinds the whole list through show.
	 */
	fun remove(paths: Collection<String>) {
		show(getItems().filter { it.path !in paths })
	}

	/** Sets the progress of the node's row; null hides it. */
	fun progress(node: CloudNodeModel<*>, progress: ProgressModel?) {
		// A node that is no longer listed is ignored instead of failing.
		val position = getItems().indexOfFirst { it.path == node.path }
		if (position < 0) return
		// Changes the row's model in place, so only this position needs rebinding.
		getItem(position).progress = progress
		notifyItemChanged(position)
	}

	/**
	 * Passing false lets RecyclerView attach the row itself; the parent only supplies layout
	 * params.
	 */
	override fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = ItemBrowseFilesNodeBinding.inflate(inflater, parent, false)

	override fun createViewHolder(binding: ItemBrowseFilesNodeBinding, viewType: Int) = NodeViewHolder(binding)

	/**
	 * Inner so it can reach the adapter's getItem and callback.
	 */
	inner class NodeViewHolder(private val binding: ItemBrowseFilesNodeBinding) : ItemViewHolder(binding.root) {

		override fun bind(position: Int) {
			val node = getItem(position)
			val context = itemView.context
			// Copied into a local val so the null check below can smart-cast it; Kotlin cannot
			// smart-cast the mutable property itself.
			val progress = node.progress
			binding.nodeName.text = node.name
			binding.nodeImage.setImageResource(if (node is CloudFileModel) R.drawable.ic_file else R.drawable.ic_folder)
			// Without progress, a file shows its size plus the offline label, and a folder gets
			// null, which clears the text. Example: a file kept offline reads "<size> · <offline
			// text>".
			binding.nodeDetails.text = when {
				progress == null -> (node as? CloudFileModel)?.let { file ->
					listOfNotNull(fileSizeHelper.getFormattedFileSize(file.size), context.getString(R.string.calomba_drive_available_offline).takeIf { file.keptOffline }).joinToString(" · ")
				}
				// maxOf clamps negative progress to 0, so -1 is shown as 0.
				progress.state() === FileProgressStateModel.DOWNLOAD -> context.getString(R.string.calomba_downloading, maxOf(progress.progress(), 0))
				else -> context.getString(R.string.calomba_working)
			}
			// callback is lateinit, so binding a row before the host sets it throws.
			binding.nodeSettings.visibility = if (callback.canChange()) View.VISIBLE else View.GONE
			// The listeners capture the node bound now, and rebinding replaces them, so a recycled
			// row never reports an earlier node.
			binding.root.setOnClickListener { callback.onNodeClicked(node) }
			binding.nodeSettings.setOnClickListener { callback.onNodeSettingsClicked(node) }
		}
	}

	/**
	 * BrowseFilesFragment casts its host activity to this type, so that activity must implement
	 * it.
	 */
	interface Callback {

		fun onNodeClicked(node: CloudNodeModel<*>)

		fun onNodeSettingsClicked(node: CloudNodeModel<*>)

		/** False in a chooser, whose rows only open. */
		fun canChange(): Boolean
	}
}
