/*
 * Wraps the returned Intent and hands back that same object from intent().
 */
package org.ixrato.presentation.workflow

import android.content.Intent

/** The data a screen started for a result handed back with RESULT_OK. */
class ActivityResult(private val intent: Intent) {

	fun intent(): Intent = intent
}
