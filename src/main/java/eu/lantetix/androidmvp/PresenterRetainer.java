package eu.lantetix.androidmvp;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple implementation of the Presenters retaining mechanism.
 *
 * <p>Basically retainer is a map which stores Presenters under keys.</p>
 */
public class PresenterRetainer {

    /**
     * Keys are presenter tags. Adding under an existing tag replaces the earlier presenter.
     */
    private final Map<String, Presenter> mPresenterCache = new HashMap<>();

    /**
     * The cast is unchecked, so asking for the wrong presenter type fails later, where the result
     * is used.
     */
    @SuppressWarnings("unchecked")
    public <P extends Presenter> P findPresenter(String presenterTag) {
        // Returns null when nothing was stored under this tag, and also for a null tag that was
        // never stored.
        return (P) mPresenterCache.get(presenterTag);
    }

    public <P extends Presenter> void addPresenter(P presenter, String presenterTag) {
        mPresenterCache.put(presenterTag, presenter);
    }
}
