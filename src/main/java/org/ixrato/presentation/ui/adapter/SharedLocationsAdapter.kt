package org.ixrato.presentation.ui.adapter

/** Built by the activity component; no job of this app gives it rows yet. */
class SharedLocationsAdapter
