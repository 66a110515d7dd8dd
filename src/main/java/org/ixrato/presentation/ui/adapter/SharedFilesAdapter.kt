package org.ixrato.presentation.ui.adapter

import android.content.Context
import org.ixrato.presentation.util.FileUtil

/** Built by the activity component; no job of this app gives it rows yet. */
class SharedFilesAdapter(fileUtil: FileUtil, context: Context)
