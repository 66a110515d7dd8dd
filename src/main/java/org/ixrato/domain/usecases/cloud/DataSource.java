package org.ixrato.domain.usecases.cloud;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** The bytes of a file to upload. */
public interface DataSource extends Closeable {

	/** The size in bytes, or null when unknown. */
	Long size(Context context);

	/** A new stream over the bytes, or null when they are unavailable. */
	InputStream open(Context context) throws IOException;
}
