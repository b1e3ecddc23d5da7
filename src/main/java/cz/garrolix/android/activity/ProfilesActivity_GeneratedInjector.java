/*
 * Declares how a ProfilesActivity receives its injected dependencies.
 */
package cz.garrolix.android.activity;

public interface ProfilesActivity_GeneratedInjector {
  void injectProfilesActivity(ProfilesActivity profilesActivity);
}
