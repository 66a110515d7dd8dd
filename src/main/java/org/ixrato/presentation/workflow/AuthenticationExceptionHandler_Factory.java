/*
 * Builds AuthenticationExceptionHandler for the dependency graph. create keeps the
 * CloudModelMapper provider without calling it, get asks that provider for a mapper on every call,
 * and newInstance runs the constructor for callers that already hold a mapper.
 */
package org.ixrato.presentation.workflow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.model.mappers.CloudModelMapper;

/**
 * Dagger factory for AuthenticationExceptionHandler; each get() builds a new instance.
 */
public final class AuthenticationExceptionHandler_Factory implements Factory<AuthenticationExceptionHandler> {
  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private AuthenticationExceptionHandler_Factory(Provider<CloudModelMapper> cloudModelMapperProvider) {
    this.cloudModelMapperProvider = cloudModelMapperProvider;
  }

  @Override
  public AuthenticationExceptionHandler get() {
    // Whether handlers share one mapper depends on the provider given to create.
    return newInstance(cloudModelMapperProvider.get());
  }

  public static AuthenticationExceptionHandler_Factory create(Provider<CloudModelMapper> cloudModelMapperProvider) {
    return new AuthenticationExceptionHandler_Factory(cloudModelMapperProvider);
  }

  public static AuthenticationExceptionHandler newInstance(CloudModelMapper cloudModelMapper) {
    return new AuthenticationExceptionHandler(cloudModelMapper);
  }
}
