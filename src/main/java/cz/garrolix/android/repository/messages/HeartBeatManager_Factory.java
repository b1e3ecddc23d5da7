/*
 * Supplies HeartBeatManager objects: get reads the message and user repository providers and
 * passes both to newInstance, which calls the constructor.
 */
package cz.garrolix.android.repository.messages;

import cz.garrolix.android.repository.MessageRepository;
import cz.garrolix.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartBeatManager_Factory implements Factory<HeartBeatManager> {

  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public HeartBeatManager_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Returns a new manager on each call, built from whatever the two providers give at that moment.
   */
  @Override
  public HeartBeatManager get() {
    return newInstance(messageRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static HeartBeatManager_Factory create(Provider<MessageRepository> messageRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new HeartBeatManager_Factory(messageRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the manager without providers.
   */
  public static HeartBeatManager newInstance(MessageRepository messageRepository,
      UserRepository userRepository) {
    return new HeartBeatManager(messageRepository, userRepository);
  }
}
