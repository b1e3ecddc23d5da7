package eu.lantetix.androidmvp.base;

import eu.lantetix.androidmvp.Presenter;
import eu.lantetix.androidmvp.UpdatableView;

/**
 * Basic implementation of Presenter which only keeps a reference to the bound view.
 *
 * @param <V> type of view, which is to be updated by presenter.
 */
public class BasePresenter<V extends UpdatableView> implements Presenter<V> {

    /**
     * Null whenever no view is bound. isViewBound relies on this.
     */
    private V mView;

    @Override
    public void bindView(V view) {
        // Replaces any previously bound view without unbinding it first. Passing null acts like
        // unbindView.
        mView = view;
    }

    @Override
    public V getUpdatableView() {
        return mView;
    }

    @Override
    public boolean isViewBound() {
        return mView != null;
    }

    @Override
    public void unbindView() {
        // Drops the reference, so the presenter no longer holds on to the view.
        mView = null;
    }

}
