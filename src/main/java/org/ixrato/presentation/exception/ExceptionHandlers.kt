/*
 * Sends a presenter's error to the authentication handler first. Only when that handler declines
 * does the error reach the default handler, which logs it and shows a toast. Each instance builds
 * its own authentication handler.
 */
package org.ixrato.presentation.exception

import android.content.Context
import javax.inject.Inject
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler

/** The errors presenters show go through here; what needs more than a message is taken first. */
class ExceptionHandlers @Inject constructor(
		context: Context,
		private val defaultExceptionHandler: DefaultExceptionHandler,
) {

	// Made here: the activity component gives this class only the two arguments above.
	private val authenticationExceptionHandler = AuthenticationExceptionHandler(CloudModelMapper())

	fun handle(view: View, e: Throwable) {
		// A false return means the authentication handler did not take the error.
		if (!authenticationExceptionHandler.handleAuthenticationException(view, e)) {
			defaultExceptionHandler.handle(view, e)
		}
	}
}
