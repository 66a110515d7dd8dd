package org.ixrato.presentation.ui.adapter

import org.ixrato.presentation.util.DateHelper
import org.ixrato.presentation.util.FileSizeHelper
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.util.ThumbnailLoader
import org.ixrato.util.SharedPreferencesHandler
import org.ixrato.util.file.MimeTypes

/** Built by the activity component; the Drive browsing job brings its rows. */
class BrowseFilesAdapter(dateHelper: DateHelper, fileSizeHelper: FileSizeHelper, fileUtil: FileUtil, sharedPreferencesHandler: SharedPreferencesHandler, thumbnailLoader: ThumbnailLoader, mimeTypes: MimeTypes)
