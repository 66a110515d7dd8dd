package org.ixrato.presentation.ui.layout

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Root of activity_layout_obscure_aware; touches are filtered by the activity when the setting asks for it. */
class ObscuredAwareCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout(context, attrs)
