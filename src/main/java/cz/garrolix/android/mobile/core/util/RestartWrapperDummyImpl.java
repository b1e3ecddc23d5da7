/*
 * RestartWrapper whose restart does not restart anything: it only shows a long toast asking the
 * user to end the app process and start the app again, and it ignores the withSignifier argument.
 */
package cz.garrolix.android.mobile.core.util;

import android.widget.Toast;

import cz.garrolix.android.utils.ToastFactory;

import javax.inject.Inject;

public class RestartWrapperDummyImpl implements RestartWrapper {
  private final ToastFactory mToastFactory;

  @Inject
  RestartWrapperDummyImpl(ToastFactory toastFactory) {
    mToastFactory = toastFactory;
  }

  @Override
  public void restart(boolean withSignifier) {
    mToastFactory.make(
        "Please terminate the app process and start the app again."
            + " (Restarting is not implemented in debug builds because"
            + " it conflicts with Instant Run.)",
        Toast.LENGTH_LONG).show();
  }
}
