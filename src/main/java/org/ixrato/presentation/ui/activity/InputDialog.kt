/*
 * Builds a Material dialog with a vertical column of EditText fields. Its buttons are wired so
 * that only cancelling closes it by itself. Callers may keep the returned fields to show errors
 * later, as UnlockVaultActivity does once its presenter answers.
 */
package org.ixrato.presentation.ui.activity

import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The dialog a screen asks its text in, one field per hint; returns the fields. OK hands them to
 * [onOk] and leaves the dialog open, so a refused entry can be shown on its field; cancelling
 * finishes [activity], and the dialog closes with it.
 */
internal fun inputDialog(activity: AppCompatActivity, title: CharSequence, hints: List<Int>, password: Boolean, onOk: (List<EditText>) -> Unit): List<EditText> {
	val fields = hints.map { hint ->
		EditText(activity).apply {
			setHint(hint)
			// The text class bit and the password variation must be OR-ed together; the variation
			// alone does not make a text field.
			inputType = InputType.TYPE_CLASS_TEXT or if (password) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
		}
	}
	val form = LinearLayout(activity).apply {
		orientation = LinearLayout.VERTICAL
		// These padding values are raw pixels, not dp.
		setPadding(48, 16, 48, 0)
		fields.forEach(::addView)
	}
	val dialog = MaterialAlertDialogBuilder(activity)
		.setTitle(title)
		.setView(form)
		.setPositiveButton(android.R.string.ok, null)
		.setNegativeButton(android.R.string.cancel) { _, _ -> activity.finish() }
		.setOnCancelListener { activity.finish() }
		.show()
	// This is set after show(), when the button exists. Replacing the default listener means OK no
	// longer dismisses the dialog.
	dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onOk(fields) }
	// ON_DESTROY dismisses the dialog, including when OK has led the caller to finish().
	activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
		if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
	})
	return fields
}
