/*
 * Immutable holder for one upload's target name, byte source and replace flag. UploadFiles reads
 * all three when it creates and writes the target file.
 */
package org.ixrato.domain.usecases.cloud;



/** A file to upload: its name in the target folder and its bytes. */
public class UploadFile {

	private final String fileName;
	private final DataSource dataSource;
	private final boolean replacing;

	/**
	 * No argument is checked here.
	 */
	public UploadFile(String fileName, DataSource dataSource, boolean replacing) {
		this.fileName = fileName;
		this.dataSource = dataSource;
		this.replacing = replacing;
	}

	public String getFileName() {
		return fileName;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	/** Whether an existing file of the same name is replaced rather than refused. */
	public boolean isReplacing() {
		return replacing;
	}
}
