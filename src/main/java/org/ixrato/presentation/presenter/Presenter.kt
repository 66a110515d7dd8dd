/*
 * Keeps what all presenters share: the attached view, the use cases to cancel at teardown, and
 * tables keyed by request code that route a finished screen's result back to a callback.
 * requestActivityResult stores a callback under a fresh code before it starts the screen, and
 * onActivityResult removes that callback and delivers only RESULT_OK results. The Default handlers
 * send failures to showError. Once destroy() has cleared the view, showError, startIntent and
 * requestActivityResult all do nothing.
 */
package org.ixrato.presentation.presenter

import android.app.Activity
import android.content.Intent
import org.ixrato.domain.usecases.ProgressAwareResultHandler
import org.ixrato.domain.usecases.ResultHandler
import org.ixrato.domain.usecases.cloud.Progress
import org.ixrato.generator.Unsubscribable
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.IntentBuilder
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.ActivityResult

/**
 * Base of the presenters. BaseActivity sets the view, calls [resumed] on every resume and
 * [destroy] when the activity is destroyed. The Java fields below are saved and restored with the
 * screen by InstanceStates.
 */
abstract class Presenter<V : View>(private val exceptionMappings: ExceptionHandlers) {

	var view: V? = null

	private val unsubscribables = mutableListOf<Unsubscribable>()

	/** Request code -> what to do with the result of the screen started for it. */
	@JvmField
	var activityResultCallbacks = HashMap<Int, ActivityResultCallbacks.Callback>()

	@JvmField
	var permissionSnackbarText = HashMap<Int, Int>()

	@JvmField
	var permissionsResultCallbacks = HashMap<Int, ActivityResultCallbacks.Callback>()

	@JvmField
	var nextActivityForResultRequestCode = 0

	@JvmField
	var nextRequestPermissionsRequestCode = 0

	open fun resumed() {
	}

	/** The use cases given here are cancelled when the screen is destroyed. */
	fun unsubscribeOnDestroy(vararg unsubscribables: Unsubscribable) {
		this.unsubscribables += unsubscribables
	}

	fun destroy() {
		unsubscribables.forEach { it.unsubscribe() }
		view = null
	}

	fun startIntent(intent: IntentBuilder) {
		view?.let { intent.startActivity(it) }
	}

	/**
	 * Starts the screen for a result; a RESULT_OK result goes to [callback]. The request codes
	 * stay in the lower 16 bits, as activities require.
	 */
	fun requestActivityResult(callback: ActivityResultCallbacks.Callback, intent: IntentBuilder) {
		// Without a view, nothing is stored and the counter keeps its value.
		val view = view ?: return
		// The code is incremented, then masked. From 0 the first code is 1. After 65535 comes
		// 0x10000, and 0x10000 and 0xffff is 0, so codes wrap, and the put below overwrites any
		// callback still kept under a reused code.
		nextActivityForResultRequestCode = (nextActivityForResultRequestCode + 1) and 0xffff
		activityResultCallbacks[nextActivityForResultRequestCode] = callback
		view.activity().startActivityForResult(intent.build(view), nextActivityForResultRequestCode)
	}

	/** Returns false for a request code this presenter did not make. */
	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
		// remove() lets each callback fire at most once. A code that is not in the map, including
		// one already handled, gives false.
		val callback = activityResultCallbacks.remove(requestCode) ?: return false
		if (resultCode == Activity.RESULT_OK) {
			// Any other result code drops the callback without calling it. Missing data becomes an
			// empty Intent, so deliver never gets null.
			callback.deliver(this, ActivityResult(data ?: Intent()))
		}
		return true
	}

	/** Shows the error to the user. */
	fun showError(e: Throwable) {
		view?.let { exceptionMappings.handle(it, e) }
	}

	/** Shows errors to the user; the other results are left to the subclass. */
	open inner class DefaultResultHandler<T> : ResultHandler<T> {

		override fun onSuccess(result: T) {
		}

		override fun onError(e: Throwable) {
			showError(e)
		}

		override fun onFinished() {
		}
	}

	open inner class DefaultProgressAwareResultHandler<R, S> : DefaultResultHandler<R>(), ProgressAwareResultHandler<R, S> {

		override fun onProgress(progress: Progress<S>) {
		}
	}
}
