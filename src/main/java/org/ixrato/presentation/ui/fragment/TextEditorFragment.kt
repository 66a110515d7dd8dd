/*
 * Holds a lateinit TextEditorPresenter that is set when inject() passes this fragment to the
 * activity component; reading it earlier throws.
 */
package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.TextEditorPresenter

/** Part of the activity component; nothing in this app gives it work. */
class TextEditorFragment : BaseFragment() {

	@Inject
	lateinit var textEditorPresenter: TextEditorPresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
