/*
 * Injects every fragment when it attaches, through its host activity's component. Each subclass
 * picks the matching component overload. Injected fields are therefore ready in onCreate and
 * onCreateView.
 */
package org.ixrato.presentation.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import javax.inject.Inject
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.BaseActivity

/** Base of the app's fragments: they are injected through their activity's component. */
abstract class BaseFragment : Fragment() {

	@Inject
	lateinit var exceptionMappings: ExceptionHandlers

	/**
	 * Attach happens before onCreate, so injection here comes before any view is built.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Requires the host to be a BaseActivity; any other host throws ClassCastException.
		inject((requireActivity() as BaseActivity<*>).activityComponent)
	}

	/** Calls the component's overload for the concrete fragment type. */
	protected abstract fun inject(activityComponent: ActivityComponent)
}
