/*
 * Supplies DrmUrlUtil to Dagger, resolving its only dependency, a StringTemplateEvaluator, from a
 * provider each time get() runs.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmUrlUtil_Factory implements Factory<DrmUrlUtil> {
  private final Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider;

  public DrmUrlUtil_Factory(
      Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider) {
    this.stringTemplateEvaluatorProvider = stringTemplateEvaluatorProvider;
  }

  @Override
  public DrmUrlUtil get() {
    return newInstance(stringTemplateEvaluatorProvider.get());
  }

  public static DrmUrlUtil_Factory create(
      Provider<StringTemplateEvaluator> stringTemplateEvaluatorProvider) {
    return new DrmUrlUtil_Factory(stringTemplateEvaluatorProvider);
  }

  /**
   * Skips the provider: the caller passes the evaluator directly, and get() builds its result
   * through this same method.
   */
  public static DrmUrlUtil newInstance(StringTemplateEvaluator stringTemplateEvaluator) {
    return new DrmUrlUtil(stringTemplateEvaluator);
  }
}
