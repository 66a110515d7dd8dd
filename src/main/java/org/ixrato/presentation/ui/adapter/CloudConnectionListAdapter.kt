package org.ixrato.presentation.ui.adapter

import android.content.Context

/** Built by the activity component; no job of this app gives it rows yet. */
class CloudConnectionListAdapter(context: Context)
