/*
 * Lets Dagger build CreateHubDeviceUseCase on demand. The factory holds one provider per
 * constructor argument, and each get() pulls a value from every provider and hands them to the
 * constructor through newInstance. The constructor is private, so callers obtain a factory only
 * through create.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.HubRepository;

public final class CreateHubDeviceUseCase_Factory implements Factory<CreateHubDeviceUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private CreateHubDeviceUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<HubRepository> hubRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  /**
   * Nothing is cached here, so every call yields a new use case. The providers are asked in
   * constructor order: executor, post-execution thread, then repository.
   */
  @Override
  public CreateHubDeviceUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), hubRepositoryProvider.get());
  }

  public static CreateHubDeviceUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<HubRepository> hubRepositoryProvider) {
    return new CreateHubDeviceUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, hubRepositoryProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without going through any provider.
   */
  public static CreateHubDeviceUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, HubRepository hubRepository) {
    return new CreateHubDeviceUseCase(threadExecutor, postExecutionThread, hubRepository);
  }
}
