/*
 * Builds the handler for loading all stored clouds; on success it replaces the presenter's account
 * list and shows it.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.Cloud
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.ui.activity.view.CalombaDriveView

fun calombaDriveResumedResultHandler(
		presenter: CalombaDrivePresenter,
): Presenter<CalombaDriveView>.DefaultResultHandler<List<Cloud>> = presenter.run {
	object : Presenter<CalombaDriveView>.DefaultResultHandler<List<Cloud>>() {

		override fun onSuccess(clouds: List<Cloud>) {
			// Only saved WebDAV entries with a Drive URL are kept, since the presenter matches
			// accounts by id.
			presenter.accounts = clouds.filterIsInstance<WebDavCloud>().filter { CalombaProtocol.isDrive(it.url()) && it.id() != null }

			presenter.view?.showAccounts(presenter.accounts)
		}
	}
}
