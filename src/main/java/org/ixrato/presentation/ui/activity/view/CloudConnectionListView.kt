/*
 * Lets a presenter show the stored accounts and tell the user when removing an account left
 * something behind in Drive.
 */
package org.ixrato.presentation.ui.activity.view

import org.ixrato.presentation.model.CloudModel

interface CloudConnectionListView : View {

	/**
	 * Each call hands over the full current list of accounts.
	 */
	fun showConnections(clouds: List<CloudModel>)

	/** Drive kept the removed account's app password: the user removes the one named [davName] there. */
	fun showRemoveInDrive(davName: String)

	/** Drive's answer to revoking the removed account's device was not understood. */
	fun showRevokeFailed()
}
