/*
 * Declares one method that injects fields into a NetworkChangeReceiver instance.
 */
package cz.garrolix.android;

public interface NetworkChangeReceiver_GeneratedInjector {
  void injectNetworkChangeReceiver(NetworkChangeReceiver networkChangeReceiver);
}
