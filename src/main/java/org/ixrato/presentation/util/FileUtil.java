/*
 * Works with local copies of cloud files. tempFile() picks an unused name in the cache's decrypted
 * folder, contentUriForFile() turns such a file into a content URI through FileProvider, and
 * fileInfo() pairs a name with its MIME type.
 */
package org.ixrato.presentation.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import javax.inject.Inject;

import org.ixrato.util.file.MimeType;
import org.ixrato.util.file.MimeTypes;

/**
 * Local copies of cloud files: temporary files in the app's cache, the MIME type of a name, and
 * content URIs that hand a copy to other apps.
 */
public class FileUtil {

	public static final String FILE_PROVIDER_AUTHORITY = "com.vendor.vault.android.fileprovider";
	private static final String OCTET_STREAM = "application/octet-stream";

	private final Context context;
	private final MimeTypes mimeTypes;

	@Inject
	public FileUtil(Context context, MimeTypes mimeTypes) {
		this.context = context;
		this.mimeTypes = mimeTypes;
	}

	/** A new, empty file in the app's cache whose name ends with the given name. */
	public File tempFile(String name) {
		File directory = new File(context.getCacheDir(), "decrypted");
		// Creates the folder on first use; when it already exists, this does nothing.
		directory.mkdirs();
		int suffix = 0;
		File file = new File(directory, name);
		// Prefixes a counter until the name is free. For example, with report.txt and 1-report.txt
		// present, the result is 2-report.txt. The file is only named here, not created.
		while (file.exists()) {
			file = new File(directory, ++suffix + "-" + name);
		}
		return file;
	}

	/** A content URI for a file under the cache, shown to other apps with the given name. */
	public Uri contentUriForFile(File file, String displayName) {
		// The file must lie under a path the provider is set up to share; otherwise getUriForFile
		// throws.
		return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file, displayName);
	}

	public FileInfo fileInfo(String name) {
		MimeType mimeType = mimeTypes.fromFilename(name);
		// Names with no known type fall back to application/octet-stream, so getMimeType() never
		// returns null.
		return new FileInfo(name, mimeType != null ? mimeType : new MimeType(OCTET_STREAM));
	}

	public static class FileInfo {

		private final String name;
		private final MimeType mimeType;

		FileInfo(String name, MimeType mimeType) {
			this.name = name;
			this.mimeType = mimeType;
		}

		public String getName() {
			return name;
		}

		public MimeType getMimeType() {
			return mimeType;
		}
	}
}
