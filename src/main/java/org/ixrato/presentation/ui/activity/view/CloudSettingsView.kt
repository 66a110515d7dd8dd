/*
 * Screen contract for cloud settings: refresh one cloud entry, render the whole list, show an
 * account count.
 */
package org.ixrato.presentation.ui.activity.view

import org.ixrato.presentation.model.CloudModel

interface CloudSettingsView : View {

	fun update(cloud: CloudModel?)

	fun render(cloudModels: List<CloudModel>)

	fun showCalombaAccounts(count: Int)
}
