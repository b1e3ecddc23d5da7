package eu.lantetix.androidmvp;

/**
 * Presenter wraps logic behind one screen. It can be bound to {@code UpdatableView} and
 * unbound again, so a view may be rebound to the same presenter more than once, typically
 * through {@link PresenterRetainer}.
 */
public interface Presenter<V extends UpdatableView> {
    void bindView(V view);
    /**
     * True while a view is held, meaning between bindView and unbindView.
     */
    boolean isViewBound();
    void unbindView();
    V getUpdatableView();
}
