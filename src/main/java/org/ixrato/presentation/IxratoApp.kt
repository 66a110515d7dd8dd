/*
 * Holds the process-wide object graph and a static handle on the application. The constructor
 * records the instance, and onCreate builds the graph and then releases a latch. awaitComponent
 * lets threads that run earlier block on that latch.
 */
package org.ixrato.presentation

import android.app.Application
import android.content.Context
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import org.ixrato.presentation.calomba.CalombaDevices
import org.ixrato.presentation.di.component.ApplicationComponent
import org.ixrato.presentation.di.component.DaggerApplicationComponent

/** The application: it builds the application-wide object graph when it starts. */
class IxratoApp : Application() {

	/**
	 * With a count of one it is released exactly once, after graph is assigned, so a woken
	 * awaitComponent always finds the graph set; calls after that return at once.
	 */
	private val built = CountDownLatch(1)

	@Volatile
	private var graph: ApplicationComponent? = null

	/** The application graph; it exists once onCreate has run. */
	val component: ApplicationComponent
		get() = checkNotNull(graph) { "The application graph is built in onCreate" }

	init {
		// Set in the constructor, before onCreate, so applicationContext works even for code that
		// runs before the graph exists.
		instance = this
	}

	override fun onCreate() {
		super.onCreate()
		graph = DaggerApplicationComponent.builder().context(this).build()
		built.countDown()
		// The Drive devices' presence beacon makes network calls; CalombaDevices sends it once a day at most.
		Schedulers.io().scheduleDirect { CalombaDevices.reportSeen(this) }
	}

	/**
	 * The application graph, waiting for onCreate to build it: content providers start, and may
	 * be called on other threads, before it runs.
	 */
	fun awaitComponent(): ApplicationComponent {
		built.await()
		return component
	}

	companion object {

		@Volatile
		private var instance: IxratoApp? = null

		@JvmStatic
		fun applicationContext(): Context = checkNotNull(instance) { "The application has not started" }
	}
}
