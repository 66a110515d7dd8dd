/*
 * Lets the component build FolderNameBlacklist on request. create() returns the factory, and both
 * get() and the static newInstance() call the no-argument constructor, so no instance is cached.
 */
package org.ixrato.presentation.util;

import dagger.internal.Factory;

/**
 * Dagger factory for FolderNameBlacklist; each get() builds a new instance.
 */
public final class FolderNameBlacklist_Factory implements Factory<FolderNameBlacklist> {
  private FolderNameBlacklist_Factory() {
  }

  @Override
  public FolderNameBlacklist get() {
    return newInstance();
  }

  public static FolderNameBlacklist_Factory create() {
    return new FolderNameBlacklist_Factory();
  }

  public static FolderNameBlacklist newInstance() {
    return new FolderNameBlacklist();
  }
}
