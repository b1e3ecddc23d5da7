package eu.lantetix.androidmvp;

/**
 * Marker interface for views which can be bound to a {@link Presenter}.
 */
public interface UpdatableView {
}
