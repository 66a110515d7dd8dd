/*
 * Dagger factory that builds a LicenseEnforcer from a provider of SharedPreferencesHandler, asking
 * the provider anew for each instance.
 */
package org.ixrato.presentation.licensing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.util.SharedPreferencesHandler;

/**
 * Dagger factory for LicenseEnforcer; each get() builds a new instance.
 */
public final class LicenseEnforcer_Factory implements Factory<LicenseEnforcer> {
  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  /**
   * Private, so instances come only from create, which wraps the given provider.
   */
  private LicenseEnforcer_Factory(Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  @Override
  public LicenseEnforcer get() {
    // Asking the provider on every call lets the provider decide whether each enforcer shares one
    // handler or gets its own.
    return newInstance(sharedPreferencesHandlerProvider.get());
  }

  public static LicenseEnforcer_Factory create(Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    return new LicenseEnforcer_Factory(sharedPreferencesHandlerProvider);
  }

  public static LicenseEnforcer newInstance(SharedPreferencesHandler sharedPreferencesHandler) {
    return new LicenseEnforcer(sharedPreferencesHandler);
  }
}
