/*
 * Exposes a PresenterRetainer, where presenters are stored and found by tag.
 */
package eu.lantetix.androidmvp;

public interface PresenterRetainerActivity {
    PresenterRetainer getPresenterRetainer();
}
