/*
 * Builds MessageRepository for Dagger from a single Api provider. get fetches the Api on every
 * call and passes it to newInstance, which calls the constructor, so each get returns a new
 * repository.
 */
package cz.garrolix.android.repository;

import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<Api> apiProvider;

  public MessageRepository_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MessageRepository_Factory create(Provider<Api> apiProvider) {
    return new MessageRepository_Factory(apiProvider);
  }

  public static MessageRepository newInstance(Api api) {
    return new MessageRepository(api);
  }
}
