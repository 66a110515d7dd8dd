/*
 * Lets the add-or-change presenter drive its screen. It starts the browser sign-in, reports errors
 * either globally or per form field, and returns the stored account.
 */
package org.ixrato.presentation.ui.activity.view

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import net.openid.appauth.AuthorizationRequest
import org.ixrato.domain.WebDavCloud

interface WebDavAddOrChangeView : View {

	/** Opens the request in the browser; its answer comes back to the presenter. */
	fun startCalombaSignIn(request: AuthorizationRequest)

	/**
	 * message is a string resource id, not text, as the annotation requires.
	 */
	fun showCalombaSignInError(@StringRes message: Int)

	/** Shows the message at the WebDAV form's field with this id. */
	fun showWebDavFormError(@IdRes field: Int, @StringRes message: Int)

	/** Hands the stored account to the screen that asked for it. */
	fun finishWithResult(cloud: WebDavCloud)
}
