package org.ixrato.presentation.ui.fragment

import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.presenter.TextEditorPresenter

/** Part of the activity component; no job of this app gives it work yet. */
class TextEditorFragment : BaseFragment() {

	@Inject
	lateinit var textEditorPresenter: TextEditorPresenter

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)
}
