package org.ixrato.presentation.ui.layout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The tab bar of the main destinations (see CalombaNavigation). */
class CalombaBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BottomNavigationView(context, attrs)
