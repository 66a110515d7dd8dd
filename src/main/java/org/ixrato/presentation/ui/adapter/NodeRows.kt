/*
 * Picks the node a list row shows after a refresh. rowNode keeps the old instance when the name
 * and document id match, and for files the size, date, upload state, thumbnail and offline flag
 * too. Otherwise the new node takes over the old selection and, if it has no progress of its own,
 * the old progress.
 */
package org.ixrato.presentation.ui.adapter

import org.ixrato.domain.CachedVaultFile
import org.ixrato.domain.CachedVaultFolder
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.model.CloudNodeModel
import org.ixrato.presentation.model.FileProgressStateModel
import org.ixrato.presentation.model.ProgressModel
import org.ixrato.presentation.model.ProgressStateModel

// Reuses the old row if nothing visible changed, otherwise carries selection and progress over to the new node
fun rowNode(
	old: CloudNodeModel<*>?,
	node: CloudNodeModel<*>
): CloudNodeModel<*> {
	if (old == null) return node
	if (old.showsSameNode(node)) return old

	// Two nodes that both have a null documentId count as the same document here, so they keep the
	// selection.
	node.isSelected = old.isSelected && old.documentId() == node.documentId()
	// a finished upload must not keep showing the old upload progress
	node.progress = node.progress ?: old.progress?.takeUnless {
		// Example: the old node shows UPLOAD progress and the new file's upload is no longer
		// PENDING, so the progress is dropped and stays null.
		node is CloudFileModel && node.upload != CachedVaultFile.Upload.PENDING && isUploadProgress(it)
	}

	return node
}

private fun CloudNodeModel<*>.showsSameNode(other: CloudNodeModel<*>): Boolean =
	name == other.name &&
		documentId() == other.documentId() &&
		(this !is CloudFileModel ||
			(other is CloudFileModel &&
				size == other.size &&
				modified == other.modified &&
				upload == other.upload &&
				thumbnail == other.thumbnail &&
				keptOffline == other.keptOffline))

fun isUploadProgress(progress: ProgressModel): Boolean {
	val state = progress.state()
	return when {
		state === ProgressStateModel.UPLOAD_PENDING -> true
		state is FileProgressStateModel -> state.`is`("ENCRYPTION") || state.`is`("UPLOAD")
		else -> false
	}
}

/**
 * Any node type other than these two gives null.
 */
private fun CloudNodeModel<*>.documentId(): String? = when (val node = toCloudNode()) {
	is CachedVaultFolder -> node.getDocumentId()
	is CachedVaultFile -> node.getDocumentId()
	else -> null
}
