/*
 * Sets up every screen in onCreate in a fixed order: component, intent, injection and presenter,
 * then the platform's restore, the presenter's saved state, window flags and layout, and finally
 * setupView. After that it forwards lifecycle events to the presenter and lets the presenter claim
 * activity results first. CalombaNavigation's hooks run around new intents, resume and pause.
 * Subclasses only name their binding and override setupView.
 */
package org.ixrato.presentation.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import org.ixrato.presentation.IxratoApp
import org.ixrato.presentation.calomba.CalombaNavigation
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.di.component.DaggerActivityComponent
import org.ixrato.presentation.di.module.ActivityModule
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.presenter.InstanceStates
import org.ixrato.presentation.presenter.Presenter
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.SharedPreferencesHandler

/**
 * Base of the app's screens: builds the activity's component, injects the activity through
 * Activities, gives the presenter its view, its lifecycle and its saved state, and applies the
 * secure screen and obscured-touch settings.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity(), View {

	@Inject
	lateinit var exceptionMappings: ExceptionHandlers

	@Inject
	lateinit var sharedPreferencesHandler: SharedPreferencesHandler

	lateinit var binding: VB

	/** Fragments are injected through their activity's component, so they share its presenter. */
	lateinit var activityComponent: ActivityComponent

	/**
	 * Null when Activities.initializePresenter returns none, and then every forwarding call below
	 * is skipped.
	 */
	private var presenter: Presenter<*>? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// All of this comes before super.onCreate, which restores fragments that inject through
		// the component. setIntent comes before initializePresenter, which copies intents over.
		activityComponent = DaggerActivityComponent.builder()
			.applicationComponent((application as IxratoApp).awaitComponent())
			.activityModule(ActivityModule(this))
			.build()
		Activities.setIntent(this)
		Activities.inject(activityComponent, this)
		presenter = Activities.initializePresenter(this)
		super.onCreate(savedInstanceState)
		// Presenter state is restored only on recreation, when a bundle exists.
		presenter?.let { presenter -> savedInstanceState?.let { InstanceStates.restore(presenter, it) } }
		// The setting is read once per creation, and this code only ever adds the flag, never
		// clears it.
		if (sharedPreferencesHandler.secureScreen()) {
			window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
		}
		binding = inflate(layoutInflater)
		setContentView(binding.root)
		// With the setting on, touches are dropped while another window covers the screen.
		binding.root.filterTouchesWhenObscured = sharedPreferencesHandler.disableAppWhenObscured()
		// Runs last, so subclasses can use binding, their injected fields and their intent.
		setupView()
	}

	/** Called once the layout is set. */
	open fun setupView() {
	}

	/** The fragment in the container: the one restored with the activity, else a new one added now. */
	@Suppress("UNCHECKED_CAST")
	fun <F : Fragment> fragmentIn(containerId: Int, create: () -> F): F =
		supportFragmentManager.findFragmentById(containerId) as F? ?: create().also {
			// commitNow adds the fragment synchronously, so the caller can use it as soon as this
			// returns.
			supportFragmentManager.beginTransaction().replace(containerId, it).commitNow()
		}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// A tab intent reaching an existing screen is handed on, and the activity's own intent is
		// not replaced.
		CalombaNavigation.receiveTabIntent(this, intent)
	}

	override fun onResume() {
		super.onResume()
		CalombaNavigation.animatePendingContent(this)
		// The presenter hears of the resume after the pending content animation has started.
		presenter?.resumed()
	}

	override fun onPause() {
		// The transition is finished before the platform pauses the screen.
		CalombaNavigation.finishContentTransition(this)
		super.onPause()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Presenter state goes in after the platform's, into the same bundle that onCreate later
		// hands to InstanceStates.restore.
		presenter?.let { InstanceStates.save(it, outState) }
	}

	@Deprecated("The presenters start screens for a result with startActivityForResult")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A result the presenter handles, by returning true, stops here. A false return or a
		// missing presenter passes it to the platform.
		if (presenter?.onActivityResult(requestCode, resultCode, data) != true) {
			@Suppress("DEPRECATION")
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onDestroy() {
		// The presenter is destroyed while the activity is still whole.
		presenter?.destroy()
		super.onDestroy()
	}

	override fun context(): Context = this

	override fun activity(): Activity = this
}
