package cz.garrolix.android.videoinfo;

/**
 * Wrapper class for the resources contained in this module.
 */
public final class R {

  private R() {
    // Cannot be instantiated.
  }
}
