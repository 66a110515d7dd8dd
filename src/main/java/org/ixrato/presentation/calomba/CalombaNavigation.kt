/*
 * Wires the bottom tab bar shared by the main screens and suppresses window animations between
 * tabs. setup clears the toolbar title and adds the brand view once, then it and setupNested both
 * select the given tab, show the bar's parent and install a listener. That listener starts the
 * matching activity, reordered to the front, with a transition extra set. receiveTabIntent copies
 * that extra onto the current intent. animatePendingContent clears it and makes the tab content
 * fully opaque, while finishContentTransition only restores opacity. All three act only on main
 * destinations, which include BrowseFilesActivity when isCalombaDriveExplorer is true.
 */
package org.ixrato.presentation.calomba

import android.app.ActivityOptions
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.ixrato.presentation.R
import org.ixrato.presentation.ui.activity.BrowseFilesActivity
import org.ixrato.presentation.ui.activity.CalombaDriveActivity
import org.ixrato.presentation.ui.activity.CloudSettingsActivity
import org.ixrato.presentation.ui.activity.SettingsActivity
import org.ixrato.presentation.ui.activity.VaultListActivity

object CalombaNavigation {
	/**
	 * Intent extra marking a start that came from a tab tap.
	 */
	private const val CONTENT_TRANSITION = "com.calomba.vault.extra.TAB_TRANSITION"

	fun setup(activity: AppCompatActivity, toolbar: Toolbar, navigation: BottomNavigationView, selected: Int) {
		toolbar.title = null
		toolbar.subtitle = null
		activity.supportActionBar?.setDisplayShowTitleEnabled(false)
		// Keeps repeated setup calls on the same toolbar from adding a second brand view.
		if (toolbar.findViewById<View>(R.id.calomba_brand) == null) {
			toolbar.addView(
				LayoutInflater.from(activity).inflate(R.layout.view_calomba_brand, toolbar, false),
				Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL)
			)
		}
		showBar(activity, navigation, selected, nested = false)
	}

	fun setupNested(activity: AppCompatActivity, navigation: BottomNavigationView, selected: Int) {
		showBar(activity, navigation, selected, nested = true)
	}

	private fun showBar(activity: AppCompatActivity, navigation: BottomNavigationView, selected: Int, nested: Boolean) {
		navigation.selectedItemId = selected
		// Skips the selection animation so the preset tab shows as selected at once.
		navigation.jumpDrawablesToCurrentState()
		(navigation.parent as View).visibility = View.VISIBLE
		navigation.setOnItemSelectedListener { item ->
			if (item.itemId == selected && !nested) return@setOnItemSelectedListener true
			val destination = when (item.itemId) {
				R.id.calomba_tab_vaults -> VaultListActivity::class.java
				R.id.calomba_tab_drive -> CalombaDriveActivity::class.java
				R.id.calomba_tab_connections -> CloudSettingsActivity::class.java
				R.id.calomba_tab_settings -> SettingsActivity::class.java
				else -> return@setOnItemSelectedListener false
			}
			activity.startActivity(
				Intent(activity, destination)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
					.putExtra(CONTENT_TRANSITION, true),
				ActivityOptions.makeCustomAnimation(activity, R.anim.calomba_no_window_animation, R.anim.calomba_no_window_animation).toBundle()
			)
			// Returning false leaves the highlighted tab in this activity unchanged.
			false
		}
	}

	fun receiveTabIntent(activity: AppCompatActivity, intent: Intent) {
		// With REORDER_TO_FRONT, an existing activity gets the new intent separately, so the extra
		// is copied onto activity.intent where later calls see it.
		if (isMainDestination(activity) && intent.getBooleanExtra(CONTENT_TRANSITION, false)) {
			activity.intent.putExtra(CONTENT_TRANSITION, true)
		}
	}

	fun animatePendingContent(activity: AppCompatActivity) {
		if (!isMainDestination(activity)) return
		activity.intent.removeExtra(CONTENT_TRANSITION)
		// Cancels any running fade and forces full opacity, so the content is not left partly
		// transparent.
		activity.findViewById<View>(R.id.calomba_tab_content)?.run {
			animate().cancel()
			alpha = 1f
		}
	}

	fun finishContentTransition(activity: AppCompatActivity) {
		if (!isMainDestination(activity)) return
		activity.findViewById<View>(R.id.calomba_tab_content)?.run {
			animate().cancel()
			alpha = 1f
		}
	}

	private fun isMainDestination(activity: AppCompatActivity): Boolean =
		activity is VaultListActivity || activity is CalombaDriveActivity || activity is CloudSettingsActivity ||
			activity is SettingsActivity || (activity is BrowseFilesActivity && activity.isCalombaDriveExplorer)
}
