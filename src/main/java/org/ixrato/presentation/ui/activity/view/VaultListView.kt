/*
 * Lets a presenter hand the vault list to its screen in one call.
 */
package org.ixrato.presentation.ui.activity.view

import org.ixrato.presentation.model.VaultModel

interface VaultListView : View {

	/** An empty list shows the hint to add a vault. */
	fun renderVaultList(vaults: List<VaultModel>)
}
