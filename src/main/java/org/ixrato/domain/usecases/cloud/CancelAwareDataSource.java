/*
 * Wraps another data source and passes size and close straight through to it, while open returns a
 * stream that checks a cancel flag before every read.
 */
package org.ixrato.domain.usecases.cloud;

import android.content.Context;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;
import java.util.function.BooleanSupplier;

/**
 * A data source whose streams stop with a CancellationException once the upload is cancelled.
 */
public class CancelAwareDataSource implements DataSource {

	private final DataSource delegate;
	private final BooleanSupplier cancelled;

	private CancelAwareDataSource(DataSource delegate, BooleanSupplier cancelled) {
		this.delegate = delegate;
		this.cancelled = cancelled;
	}

	public static CancelAwareDataSource wrap(DataSource delegate, BooleanSupplier cancelled) {
		return new CancelAwareDataSource(delegate, cancelled);
	}

	@Override
	public Long size(Context context) {
		return delegate.size(context);
	}

	@Override
	public InputStream open(Context context) throws IOException {
		InputStream in = delegate.open(context);
		// A null stream from the delegate is returned as is, without the cancel check.
		if (in == null) {
			return null;
		}
		// Single-byte and ranged reads are guarded. FilterInputStream's read(byte[]) calls the
		// ranged form, so that read is covered too.
		return new FilterInputStream(in) {
			@Override
			public int read() throws IOException {
				checkCancelled();
				return super.read();
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				checkCancelled();
				return super.read(b, off, len);
			}
		};
	}

	private void checkCancelled() {
		if (cancelled.getAsBoolean()) {
			// CancellationException is unchecked, so it escapes catch blocks that handle only
			// IOException.
			throw new CancellationException();
		}
	}

	@Override
	public void close() throws IOException {
		delegate.close();
	}
}
