/*
 * Names an operation's state with a string; shared constants stand for each state.
 */
package org.ixrato.presentation.model;

import java.io.Serializable;

/** What a running operation is doing. */
public class ProgressStateModel implements Serializable {

	public static final ProgressStateModel COMPLETED = new ProgressStateModel("COMPLETED");
	public static final ProgressStateModel UPLOAD_PENDING = new ProgressStateModel("UPLOAD_PENDING");
	/** A move or delete that is running; it has no percentage. */
	public static final ProgressStateModel WORKING = new ProgressStateModel("WORKING");

	private final String name;

	/**
	 * Package-private so FileProgressStateModel can extend it; equals is not overridden, so states
	 * compare by identity.
	 */
	ProgressStateModel(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}
}
