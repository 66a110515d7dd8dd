/*
 * Reads a content URI through the context's ContentResolver. Nothing is opened until size() or
 * open() is called. close() releases nothing, so whoever takes the stream from open() has to close
 * it.
 */
package org.ixrato.presentation.presenter

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.InputStream
import org.ixrato.domain.usecases.cloud.DataSource

/** The bytes behind a content URI, such as a file picked in the system picker or a photo. */
class UriBasedDataSource private constructor(private val uri: Uri) : DataSource {

	/**
	 * The size comes first from the provider's SIZE column. If the query gives no cursor, no row
	 * or a null size, the file descriptor's length is used instead. A negative length, which means
	 * the length is unknown, gives null.
	 */
	override fun size(context: Context): Long? =
		context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
			if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
		} ?: context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.takeIf { length -> length >= 0 } }

	override fun open(context: Context): InputStream? = context.contentResolver.openInputStream(uri)

	override fun close() {
	}

	companion object {
		@JvmStatic
		fun from(uri: Uri) = UriBasedDataSource(uri)
	}
}
