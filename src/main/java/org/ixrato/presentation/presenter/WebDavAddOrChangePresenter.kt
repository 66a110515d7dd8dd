/*
 * Adds a WebDAV account in one of two ways, and both end in store(cloud). In the Drive path, an
 * AppAuth code request with PKCE is built and opened by the view, and the returned code is
 * exchanged off the main thread through calombaExchange. In the form path, the fields are checked,
 * connectToWebDavUseCase reaches the server, and its result is stored. store saves through
 * addOrChangeCloudConnectionUseCase and finishes the view with the stored account. Whatever is
 * running is stopped when the presenter is destroyed.
 */
package org.ixrato.presentation.presenter

import android.net.Uri
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import org.ixrato.domain.Cloud
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.di.PerView
import org.ixrato.domain.exception.authentication.AuthenticationException
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.ConnectToWebDavUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.generator.Unsubscribable
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaDevices
import org.ixrato.presentation.calomba.CalombaExchange
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.WebDavAddOrChangeView
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.util.ExceptionUtil
import timber.log.Timber

/**
 * Connects a Drive account: the browser sign-in gives a code, CalombaExchange turns it into a
 * connection, which is stored as a WebDAV account on the Drive with its device registration.
 * Other WebDAV connections come from the form, stored once the server accepts them.
 */
@PerView
class WebDavAddOrChangePresenter @Inject constructor(
		private val addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		private val connectToWebDavUseCase: ConnectToWebDavUseCase,
		getCloudsUseCase: GetCloudsUseCase,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<WebDavAddOrChangeView>(exceptionMappings) {

	/**
	 * One exchanger serves the presenter's whole life, and destroying the presenter cancels it.
	 */
	private val calombaExchange = CalombaExchange()

	/**
	 * Holds the running code exchange, set by calombaSignInCompleted and disposed on destroy.
	 */
	private var exchange: Disposable? = null

	init {
		// Registering this callback with the use cases makes the presenter's destroy stop both the
		// exchange subscription and calombaExchange's own work.
		unsubscribeOnDestroy(addOrChangeCloudConnectionUseCase, connectToWebDavUseCase, Unsubscribable {
			exchange?.dispose()
			calombaExchange.cancel()
		})
	}

	/** AppAuth's code flow with PKCE, with the values CalombaExchange checks. */
	fun startCalombaSignIn() {
		// The verifier stays inside the request, so the AuthorizationResponse built from it still
		// carries the verifier when the code is exchanged. The S256 challenge sent to the browser
		// is derived from it, and state is a separate random token.
		val verifier = CalombaProtocol.randomToken()
		val configuration = AuthorizationServiceConfiguration(Uri.parse(AUTHORIZATION_ENDPOINT), Uri.parse(TOKEN_ENDPOINT))
		val request = AuthorizationRequest.Builder(configuration, CLIENT_ID, ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI))
			.setState(CalombaProtocol.randomToken())
			.setCodeVerifier(verifier, CalombaProtocol.challenge(verifier), "S256")
			.build()
		// With no view attached, the request is dropped and nothing starts.
		view?.startCalombaSignIn(request)
	}

	/**
	 * The browser's answer, null when the sign-in was cancelled or refused there. The connection
	 * must be for [expectedAccount] when one is given.
	 */
	fun calombaSignInCompleted(response: AuthorizationResponse?, expectedAccount: String?) {
		// No exchange is started, and the view only gets the cancelled message.
		if (response == null) {
			view?.showCalombaSignInError(R.string.calomba_sign_in_cancelled)
			return
		}
		// The exchange blocks, so it runs on the IO scheduler, and its result or error comes back
		// on the main thread, where the view is touched. Any error, whatever its cause, is logged
		// and shown as the one generic failure message.
		exchange = Single.fromCallable { calombaExchange.exchange(response, expectedAccount) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::store) { e ->
				Timber.tag("WebDavAddOrChangePresenter").w(e, "Calomba Drive connection refused")
				view?.showCalombaSignInError(R.string.calomba_sign_in_failed)
			}
	}

	private fun store(connection: CalombaProtocol.Connection) {
		// The stored account always points at CalombaProtocol.DAV with the exchanged username and
		// password, and no id is set here.
		val cloud = WebDavCloud.aWebDavCloud()
			.withUrl(CalombaProtocol.DAV)
			.withUsername(connection.username)
			.withPassword(connection.password)
			.build()
		// The device registration is saved only when the connection brings one, only after the
		// account is stored, and under the connection's username.
		store(cloud) { view -> connection.device?.let { CalombaDevices.save(view.context(), connection.username, it) } }
	}

	/** Stores the account (in place of the stored one it matches) and hands it back after [stored]. */
	private fun store(cloud: WebDavCloud, stored: (WebDavAddOrChangeView) -> Unit = {}) {
		addOrChangeCloudConnectionUseCase.withCloud(cloud).run(object : DefaultResultHandler<Cloud>() {
			override fun onSuccess(result: Cloud) {
				// If the view is gone when saving completes, the account stays saved, but the
				// device save and the finish are skipped.
				val view = view ?: return
				// stored runs before finishWithResult, so the device is recorded before the screen
				// closes.
				stored(view)
				view.finishWithResult(result as WebDavCloud)
			}
		})
	}

	/**
	 * The WebDAV form: an empty URL or username is refused on the form; otherwise the server is
	 * asked with these credentials, and the connection is stored (as the one with [id] when given).
	 */
	fun connectToWebDav(url: String, username: String, password: String, id: Long?) {
		// The checks run in order, so with both fields empty only the URL error shows. An empty
		// password is passed on to the server.
		when {
			url.isEmpty() -> view?.showWebDavFormError(R.id.webdav_url, R.string.error_empty_url)
			username.isEmpty() -> view?.showWebDavFormError(R.id.webdav_username, R.string.error_empty_username)
			else -> connectToWebDavUseCase.withCloud(WebDavCloud.aWebDavCloud().withId(id).withUrl(url).withUsername(username).withPassword(password).build())
				.run(object : DefaultResultHandler<Cloud>() {
					// The cloud returned by the connect use case, not the one typed, is what gets
					// stored.
					override fun onSuccess(result: Cloud) = store(result as WebDavCloud)

					override fun onError(e: Throwable) {
						Timber.tag("WebDavAddOrChangePresenter").w(e, "WebDAV connection refused")
						// An AuthenticationException that ExceptionUtil.contains finds in e marks
						// the password field. Every other failure, such as an unreachable host,
						// marks the URL field.
						if (ExceptionUtil.contains(e, AuthenticationException::class.java)) {
							view?.showWebDavFormError(R.id.webdav_password, R.string.error_authentication)
						} else {
							view?.showWebDavFormError(R.id.webdav_url, R.string.error_server_not_reached)
						}
					}
				})
		}
	}

	/**
	 * These are the client settings for the authorization request. The redirect is where the
	 * browser hands the code back to the app.
	 */
	private companion object {
		const val CLIENT_ID = "YOUR_CLIENT_ID"
		const val REDIRECT_URI = "vaultapp://oauth/callback"
		const val AUTHORIZATION_ENDPOINT = "https://vault.service.example/vault/oauth/start"
		const val TOKEN_ENDPOINT = "https://vault.service.example/vault/oauth/exchange"
	}
}
