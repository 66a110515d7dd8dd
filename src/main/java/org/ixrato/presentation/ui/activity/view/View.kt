package org.ixrato.presentation.ui.activity.view

import android.app.Activity
import org.ixrato.presentation.presenter.ContextHolder

/** What a presenter sees of its screen; BaseActivity implements it for every activity. */
interface View : ContextHolder {

	/** The activity that starts screens for a result. */
	fun activity(): Activity
}
