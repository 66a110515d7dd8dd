package org.ixrato.presentation.ui.adapter

import android.content.Context
import org.ixrato.presentation.util.FileUtil

/** Built by the activity component; nothing in this app gives it rows. */
class SharedFilesAdapter(fileUtil: FileUtil, context: Context)
