package org.ixrato.presentation.exception

import android.content.Context
import javax.inject.Inject
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.ExceptionUtil

/** The errors presenters show go through here; what needs more than a message is taken first. */
class ExceptionHandlers @Inject constructor(
		context: Context,
		private val defaultExceptionHandler: DefaultExceptionHandler,
) {

	fun handle(view: View, e: Throwable) {
		val cloud = ExceptionUtil.extract(e, AuthenticationException::class.java).orElse(null)?.cloud
		if (cloud is WebDavCloud && CalombaProtocol.isDrive(cloud.url())) {
			// A Drive account whose credentials were refused signs in again, for the same account.
			Intents.webDavAddOrChangeIntent().withCalombaDrive(true).withExpectedCalombaAccount(cloud.username()).startActivity(view)
			return
		}
		defaultExceptionHandler.handle(view, e)
	}
}
