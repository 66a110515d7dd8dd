/*
 * Writes the two fields every screen reads in BaseActivity.onCreate: the exception handlers and
 * the preferences. The wildcard accepts a screen with any binding, and the private constructor
 * leaves only the static methods.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Sets the injected fields declared on BaseActivity; every activity's injection calls these first.
 */
public final class BaseActivity_MembersInjector {

  private BaseActivity_MembersInjector() {
  }

  public static void injectExceptionMappings(BaseActivity<?> instance, ExceptionHandlers exceptionMappings) {
    instance.exceptionMappings = exceptionMappings;
  }

  public static void injectSharedPreferencesHandler(BaseActivity<?> instance, SharedPreferencesHandler sharedPreferencesHandler) {
    instance.sharedPreferencesHandler = sharedPreferencesHandler;
  }
}
