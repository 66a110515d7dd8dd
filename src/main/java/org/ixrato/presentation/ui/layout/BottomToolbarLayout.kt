package org.ixrato.presentation.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Bar below the file list of fragment_browse_files. */
class BottomToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
