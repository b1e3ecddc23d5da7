// Stand-in for the androidmvp library's presenter fragment (the library is not served by a registry).
package eu.lantetix.androidmvp;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose presenter is created once by {@link #createPresenter()} and kept in the
 * activity's {@link PresenterRetainer} (when the activity is a {@link PresenterRetainerActivity}),
 * so that a fragment created again under the same tag gets the same presenter back.
 */
public abstract class PresenterFragment<P extends Presenter> extends Fragment {

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        if (presenter == null) {
            PresenterRetainer retainer = getActivity() instanceof PresenterRetainerActivity
                    ? ((PresenterRetainerActivity) getActivity()).getPresenterRetainer() : null;
            String key = getClass().getName() + ":" + getTag();
            presenter = retainer == null ? null : retainer.<P>findPresenter(key);
            if (presenter == null) {
                presenter = createPresenter();
                if (retainer != null) {
                    retainer.addPresenter(presenter, key);
                }
            }
        }
        return presenter;
    }
}
