/*
 * Keeps the activity passed at construction and provides that same instance, scoped @PerView, to
 * the component built with the module.
 */
package org.ixrato.presentation.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import org.ixrato.domain.di.PerView;

/** The activity an ActivityComponent is built for. */
@Module
public class ActivityModule {

	private final Activity activity;

	public ActivityModule(Activity activity) {
		this.activity = activity;
	}

	@Provides
	@PerView
	Activity activity() {
		return activity;
	}
}
