package org.ixrato.presentation.ui.activity.view

import org.ixrato.domain.CloudFolder
import org.ixrato.domain.WebDavCloud

interface CalombaDriveView : View {

	fun showAccounts(accounts: List<WebDavCloud>)

	/**
	 * Returns a Boolean that the caller receives for the given account.
	 */
	fun openInAndroidFiles(account: WebDavCloud): Boolean

	fun browse(folder: CloudFolder)

	/** Tells that Drive disconnected this device from these accounts. */
	fun showDisconnectedAccounts(usernames: List<String>)
}
