/*
 * Builds ShareFileHelper for the component. create() stores the MimeTypes provider, and each get()
 * asks that provider for a value at that moment. It passes the value to newInstance(), which calls
 * the constructor directly.
 */
package org.ixrato.presentation.util;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.util.file.MimeTypes;

/**
 * Dagger factory for ShareFileHelper; each get() builds a new instance.
 */
public final class ShareFileHelper_Factory implements Factory<ShareFileHelper> {
  private final Provider<MimeTypes> mimeTypesProvider;

  private ShareFileHelper_Factory(Provider<MimeTypes> mimeTypesProvider) {
    this.mimeTypesProvider = mimeTypesProvider;
  }

  @Override
  public ShareFileHelper get() {
    return newInstance(mimeTypesProvider.get());
  }

  public static ShareFileHelper_Factory create(Provider<MimeTypes> mimeTypesProvider) {
    return new ShareFileHelper_Factory(mimeTypesProvider);
  }

  public static ShareFileHelper newInstance(MimeTypes mimeTypes) {
    return new ShareFileHelper(mimeTypes);
  }
}
