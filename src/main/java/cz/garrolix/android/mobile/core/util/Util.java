package cz.garrolix.android.mobile.core.util;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class Util {

  /**
   * Transformer for specified schedulers for observables
   */
  public static <T> ObservableTransformer<T, T> applySchedulers() {
    // This creates a "breadcrumb" by instantiating an exception at the call site,
    // giving information about where the transformer was requested along the stack trace.
    BreadcrumbException breadcrumb = new BreadcrumbException();
    // Work runs on the IO scheduler and results come back on the main thread. The breadcrumb is
    // created when the transformer is built, so its stack trace points to the caller.
    return upstream -> upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        // Use the breadcrumb to change ugly observable errors into useful stack trace errors.
        .onErrorResumeNext((Function<Throwable, ObservableSource<? extends T>>) throwable -> {
          // Every error is rethrown paired with the breadcrumb, so the subscriber sees both the
          // cause and the requesting site.
          throw new CompositeException(throwable, breadcrumb);
        });
  }

  /**
   * Same threading as applySchedulers but with no breadcrumb on errors.
   */
  public static <T> SingleTransformer<T, T> applySingleSchedulers() {
    return upstream -> upstream.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Carries only a stack trace; it is never thrown alone.
   */
  public static class BreadcrumbException extends Exception {
  }

}
