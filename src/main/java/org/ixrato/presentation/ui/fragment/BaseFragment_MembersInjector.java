/*
 * Writes the ExceptionHandlers into a BaseFragment's field, which must stay non-private.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.exception.ExceptionHandlers;

/**
 * Sets the injected field declared on BaseFragment.
 */
public final class BaseFragment_MembersInjector {

  /**
   * The private constructor means no instance is ever made.
   */
  private BaseFragment_MembersInjector() {
  }

  public static void injectExceptionMappings(BaseFragment instance, ExceptionHandlers exceptionMappings) {
    instance.exceptionMappings = exceptionMappings;
  }
}
