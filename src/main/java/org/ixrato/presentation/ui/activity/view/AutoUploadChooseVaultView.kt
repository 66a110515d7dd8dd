/*
 * Lets a presenter hand this screen the vaults the user may choose from.
 */
package org.ixrato.presentation.ui.activity.view

import org.ixrato.presentation.model.VaultModel

interface AutoUploadChooseVaultView : View {

	fun showVaults(vaults: List<VaultModel>)
}
