/*
 * A one-method interface, so callers can get a Context without knowing the concrete holder type.
 */
package org.ixrato.presentation.presenter

import android.content.Context

/** Gives the context that intents are built and started with. */
interface ContextHolder {

	fun context(): Context
}
