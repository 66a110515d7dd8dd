/*
 * Pairs a ProgressStateModel with a percentage for display; ProgressModelMapper builds one from a
 * domain Progress.
 */
package org.ixrato.presentation.model;

import java.io.Serializable;

/** A progress as the view shows it: what is happening and how far, in percent. */
public class ProgressModel implements Serializable {

	/**
	 * Shared finished value: the COMPLETED state at 100 percent.
	 */
	public static final ProgressModel COMPLETED = new ProgressModel(ProgressStateModel.COMPLETED, 100);

	private final ProgressStateModel state;
	private final int progress;

	public ProgressModel(ProgressStateModel state, int progress) {
		this.state = state;
		this.progress = progress;
	}

	public ProgressModel(ProgressStateModel state) {
		// The one-argument form stores -1, the value that means indeterminate, as for a WORKING
		// state.
		this(state, -1);
	}

	public ProgressStateModel state() {
		return state;
	}

	/** 0 to 100, or -1 when the progress is indeterminate. */
	public int progress() {
		return progress;
	}
}
