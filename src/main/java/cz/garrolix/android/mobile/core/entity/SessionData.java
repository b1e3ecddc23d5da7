/*
 * Holds three mutable session flags with plain getters and setters; a new instance starts logged
 * out, not logging in, and with the first-check flag set.
 */
package cz.garrolix.android.mobile.core.entity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionData {

  private boolean mIsLoggedIn;

  private boolean mIsLoggingIn;

  private boolean mFirstCheck;

  @Inject public SessionData() {
    mIsLoggedIn = false;
    mIsLoggingIn = false;
    // This is the only flag that starts true, and only its setter can clear it.
    mFirstCheck = true;
  }

  public boolean isFirstCheck() {
    return mFirstCheck;
  }

  public boolean isLoggedIn() {
    return mIsLoggedIn;
  }

  public boolean isLoggingIn() {
    return mIsLoggingIn;
  }

  public void setFirstCheck(boolean firstCheck) {
    mFirstCheck = firstCheck;
  }

  public void setLoggedIn(boolean loggedIn) {
    mIsLoggedIn = loggedIn;
  }

  public void setLoggingIn(boolean loggingIn) {
    mIsLoggingIn = loggingIn;
  }
}
