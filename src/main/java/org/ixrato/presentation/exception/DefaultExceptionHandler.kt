/*
 * Turns a throwable into a message for the user. handle logs the throwable and shows the message
 * as a long toast on the view's context. message uses ExceptionUtil to look for known exception
 * types in e.
 */
package org.ixrato.presentation.exception

import android.content.Context
import android.widget.Toast
import javax.inject.Inject
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException
import org.ixrato.domain.exception.NetworkConnectionException
import org.ixrato.domain.exception.NoSuchCloudFileException
import org.ixrato.domain.exception.VaultProtectedException
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.presentation.R
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.ExceptionUtil
import timber.log.Timber

/** Tells the user what went wrong, in words, for any error no other handler took. */
class DefaultExceptionHandler @Inject constructor(private val context: Context) {

	fun handle(view: View, e: Throwable) {
		Timber.tag("DefaultExceptionHandler").w(e)
		// The toast uses the view's context, while the message strings come from the injected
		// context.
		Toast.makeText(view.context(), message(e), Toast.LENGTH_LONG).show()
	}

	fun message(e: Throwable): String {
		val vaultProtected = ExceptionUtil.extract(e, VaultProtectedException::class.java).orElse(null)
		val alreadyExists = ExceptionUtil.extract(e, CloudNodeAlreadyExistsException::class.java).orElse(null)
		// The first match wins, so a protected vault or an existing node is reported before
		// authentication or network errors. The fallback is the throwable's own message, or the
		// generic string when it has none.
		return when {
			// The too-large flag chooses between two strings, and the vault path fills each
			// string's placeholder.
			vaultProtected != null -> context.getString(if (vaultProtected.isTooLargeToCheck) R.string.error_too_large_to_check_for_vaults else R.string.error_vault_protected, vaultProtected.vaultPath)
			alreadyExists != null -> context.getString(R.string.calomba_already_exists, alreadyExists.message)
			ExceptionUtil.contains(e, AuthenticationException::class.java) -> context.getString(R.string.error_authentication)
			ExceptionUtil.contains(e, NetworkConnectionException::class.java) -> context.getString(R.string.error_no_network)
			ExceptionUtil.contains(e, NoSuchCloudFileException::class.java) -> context.getString(R.string.error_no_such_file)
			else -> e.message ?: context.getString(R.string.error_generic)
		}
	}
}
