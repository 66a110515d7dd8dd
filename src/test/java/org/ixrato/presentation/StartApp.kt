/*
 * Starts the app's vault list screen, then pumps the main looper until the list has content or ten
 * seconds pass. It prints the visible text tree from the window's root view.
 */
package org.ixrato.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.ixrato.presentation.ui.activity.VaultListActivity
import org.ixrato.stubs.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command, `mvn -B test -Dtest=StartApp`; the normal test run leaves
 * it out. It starts the stand-in (stubs/), the app (IxratoApp) and its launcher under Robolectric,
 * and prints the texts the screen shows, indented by their depth in the view tree.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

	@Test
	fun start() {
		// StandIn is not reset here, so whatever it already holds is shown.
		StandIn.start()
		val launcher = Robolectric.buildActivity(VaultListActivity::class.java).setup().get()
		// The vault list is read in the background; the screen settles when it arrives.
		val list = launcher.findViewById<View>(R.id.fragment_container)!!
		val deadline = System.currentTimeMillis() + 10_000
		// The wait ends when the creation hint shows, when the vault list has rows, or at the
		// deadline, whichever comes first.
		while (list.findViewById<View>(R.id.rl_creation_hint)?.isShown != true && (list.findViewById<ViewGroup>(R.id.rv_vaults)?.childCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
			Thread.sleep(10)
			// Idling the main looper delivers the results posted from the background.
			shadowOf(Looper.getMainLooper()).idle()
		}
		println("---- ${launcher.javaClass.simpleName} shows:")
		print(launcher.window.decorView, 0)
	}

	private fun print(view: View, depth: Int) {
		// A hidden view hides its whole subtree, so nothing below it is printed.
		if (!view.isShown) return
		if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + view.text)
		if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), depth + 1) }
	}
}
