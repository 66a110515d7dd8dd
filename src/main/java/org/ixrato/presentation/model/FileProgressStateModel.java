/*
 * Names the transfer steps with three fixed instances of ProgressStateModel.
 */
package org.ixrato.presentation.model;

/** A step of a file transfer: "DOWNLOAD", "UPLOAD" or "ENCRYPTION". */
public class FileProgressStateModel extends ProgressStateModel {

	public static final FileProgressStateModel DOWNLOAD = new FileProgressStateModel("DOWNLOAD");
	public static final FileProgressStateModel UPLOAD = new FileProgressStateModel("UPLOAD");
	public static final FileProgressStateModel ENCRYPTION = new FileProgressStateModel("ENCRYPTION");

	/**
	 * Private, so these three are the only instances.
	 */
	private FileProgressStateModel(String name) {
		super(name);
	}

	/**
	 * Compares by name, case-sensitively: UPLOAD.is("UPLOAD") is true, while UPLOAD.is("upload")
	 * and is(null) are false.
	 */
	public boolean is(String step) {
		return name().equals(step);
	}
}
