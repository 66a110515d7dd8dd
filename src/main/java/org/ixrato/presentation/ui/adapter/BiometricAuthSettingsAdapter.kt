package org.ixrato.presentation.ui.adapter

/** Built by the activity component; nothing in this app gives it rows. */
class BiometricAuthSettingsAdapter
