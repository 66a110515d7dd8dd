/*
 * Lets the component build FileNameBlacklist on request. create() returns the factory, and both
 * get() and the static newInstance() call the no-argument constructor, so nothing is cached.
 */
package org.ixrato.presentation.util;

import dagger.internal.Factory;

/**
 * Dagger factory for FileNameBlacklist; each get() builds a new instance.
 */
public final class FileNameBlacklist_Factory implements Factory<FileNameBlacklist> {
  private FileNameBlacklist_Factory() {
  }

  @Override
  public FileNameBlacklist get() {
    return newInstance();
  }

  public static FileNameBlacklist_Factory create() {
    return new FileNameBlacklist_Factory();
  }

  public static FileNameBlacklist newInstance() {
    return new FileNameBlacklist();
  }
}
