/*
 * Base row for files and folders: reads name and path from the wrapped node, and keeps selection
 * and progress on the model, which change while the node stays fixed.
 */
package org.ixrato.presentation.model;

import java.io.Serializable;

import org.ixrato.domain.CloudNode;

/** A file or folder as a list row shows it: the node, whether it is selected, and its progress. */
public abstract class CloudNodeModel<T extends CloudNode> implements Serializable {

	private final T cloudNode;
	private boolean selected;
	/**
	 * Null until a progress is set; selection starts false.
	 */
	private ProgressModel progress;

	CloudNodeModel(T cloudNode) {
		this.cloudNode = cloudNode;
	}

	public String getName() {
		return cloudNode.getName();
	}

	public String getPath() {
		return cloudNode.getPath();
	}

	public T toCloudNode() {
		return cloudNode;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ProgressModel getProgress() {
		return progress;
	}

	public void setProgress(ProgressModel progress) {
		this.progress = progress;
	}
}
