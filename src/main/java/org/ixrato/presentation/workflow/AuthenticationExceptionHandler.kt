/*
 * Turns a failure into a new sign-in when its cause chain holds an AuthenticationException for a
 * WebDAV cloud at a Drive URL. It does this by mapping that cloud to its model and starting the
 * authentication screen from the given view.
 */
package org.ixrato.presentation.workflow

import javax.inject.Inject
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.ExceptionUtil

/** Refused credentials of a Drive account lead to signing in to that account again. */
class AuthenticationExceptionHandler @Inject constructor(private val cloudModelMapper: CloudModelMapper) {

	/** Returns false when the error is not a Drive account's refused credentials, which are left to the caller. */
	fun handleAuthenticationException(view: View, e: Throwable): Boolean {
		val cloud = ExceptionUtil.extract(e, AuthenticationException::class.java).orElse(null)?.cloud
		// With no such exception in the chain the cloud is null, and null fails the WebDavCloud
		// check as well.
		if (cloud !is WebDavCloud || !CalombaProtocol.isDrive(cloud.url())) {
			return false
		}
		Intents.authenticateCloudIntent().withCloud(cloudModelMapper.toModel(cloud)).startActivity(view)
		return true
	}
}
