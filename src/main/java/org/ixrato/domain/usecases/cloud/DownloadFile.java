/*
 * A pair of a cloud file and the output stream its bytes are written to, read back through two
 * getters.
 */
package org.ixrato.domain.usecases.cloud;

import java.io.OutputStream;
import org.ixrato.domain.CloudFile;

/** A file to download and where its bytes go; the stream is closed after the download. */
public class DownloadFile {

	private final CloudFile downloadFile;
	private final OutputStream dataSink;

	public DownloadFile(CloudFile downloadFile, OutputStream dataSink) {
		this.downloadFile = downloadFile;
		this.dataSink = dataSink;
	}

	public CloudFile getDownloadFile() {
		return downloadFile;
	}

	public OutputStream getDataSink() {
		return dataSink;
	}
}
