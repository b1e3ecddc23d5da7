package cz.garrolix.android.screenmanager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.screens.HomeScreen
import cz.garrolix.android.screens.left_drawer.LeftDrawerFragment

import dagger.hilt.android.scopes.ActivityScoped

import java.util.Stack

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * This manager is responsible for managing screen's history.
 * It is implemented using a [FragmentManager] and a [Stack].
 * Screens which are stacked to this Screen Manager are hidden or removed.
 *
 * @property addScreen Add a [Screen] to the history of the screens.
 * @property goBack Go back to previous screen.
 * @property goBackUntil Go back to first encountered Screen with specified [ScreenType] tag. Popped screens are removed.
 * @property closeStackedScreenType Remove all stacked screens with specified [ScreenType] tag on the top of the screen stack.
 * @property goHome Go to [HomeFragment], all screens are removed.
 * @property suspendTopScreen Hide a top Screen if any screen exists.
 * @property wakeScreen Add a previously suspended screen back to the history on the top.
 * @property isScreenSuspended Check if Screen with specified [ScreenType] tag is suspended.
 * @property clearHistory Clear whole history. It stores the home screen.
 * @property topScreen Get top Screen from history.
 * @property isScreenOnTop Check if specific [ScreenType] is currently on top of the screens' stack.
 * @property initialize Display [HomeFragment]. Needs to be called only once as an initial call.
 * @property destroy Remove [HomeFragment] and clear [screenHistory] Stack.
 * @property showDialog Display [DialogFragment]. It is not added to the history.
 * @property leftDrawerFragment Get [LeftDrawerFragment]. It requires refactoring.
 *
 * @property fragmentManager [FragmentManager] used to manipulate with the [Fragment]s
 * @property screenHistory A [Stack] data structure used for storing [Screen]s
 */
@ActivityScoped
class MainActivityScreenManager @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val homeScreen: HomeScreen,
    activity: FragmentActivity,
    @Named("mainActivityFragmentContainerId")
    private val containerId: Int
) {
    private val mainActivityViewModel = ViewModelProvider(activity).get(MainActivityViewModel::class.java)

    /**
     * The home screen is never pushed here; an empty stack means home is the visible screen.
     */
    private val screenHistory = Stack<Screen<*>>()
    /**
     * Only one suspended screen is kept per tag; suspending a second one with the same tag
     * replaces the first.
     */
    private val suspendedScreens = mutableMapOf<ScreenType, Screen<*>>()
    /**
     * Back actions are keyed by tag and run once the last screen with that tag has left the
     * history.
     */
    private val backActions = mutableMapOf<ScreenType, () -> Unit>()

    /**
     * Add a [Screen] to the history of the screens.
     * If the [Screen] is [Screen.isUnique] and a [Screen] with its tag already exists in the history,
     * the old one is removed and the new one is added to the "top".
     *
     * This method goes through the following steps in order to add a [Screen]:
     * * Hide previous [Screen].
     * * Call [Screen.onBeforeCreate].
     * * Call [Screen.onBeforeShow].
     * * Add: [containerId] (fragmentContainerId) and the respective [Fragment] obtained from the [Screen].
     * * Call [Screen.onCreate].
     * * Call [Screen.onShow].
     */
    fun <T : Fragment> addScreen(screen: Screen<T>, backAction: (() -> Unit)? = null) {
        // For unique screens, the nearest existing copy from the top is removed and the screens
        // above it are restored in their original order.
        if (screen.isUnique && getScreen(screen.tag) != null) {
            // screen with this tag already exists and it has to be removed first
            val tempStack = Stack<Screen<*>>()

            while (!screenHistory.isEmpty()) {
                val oldScreen = screenHistory.pop()

                if (oldScreen.tag == screen.tag) {
                    removeScreen(oldScreen)
                    break
                }

                tempStack.push(oldScreen)
            }

            while (!tempStack.isEmpty()) {
                screenHistory.push(tempStack.pop())
            }
        }

        // Home stands in as the previous screen when the history is empty.
        val oldScreen = if (!screenHistory.isEmpty()) screenHistory.peek() else homeScreen
        hideScreen(oldScreen)

        // A later screen with the same tag overwrites an earlier back action.
        backAction?.let { backActions[screen.tag] = it }

        insertScreen(screen, true)
    }

    /**
     * Go back to previous screen. The top [Screen] is removed.
     *
     * @return True if there was a screen in the history. False otherwise.
     */
    fun goBack(): Boolean {
        if (!screenHistory.isEmpty()) {
            val screen = screenHistory.pop()
            val screenTag = screen.tag

            removeScreen(screen)

            if (!screenHistory.isEmpty()) {
                showScreen(screenHistory.peek())
            } else {
                showScreen(homeScreen)
            }

            // check if there are remaining occurrences of this screen in the history
            if (backActions[screenTag] != null && !hasScreen(screenTag)) {
                val backAction = backActions.remove(screenTag)
                backAction?.invoke()
            }

            return true
        }

        return false
    }

    /**
     * Go back to first encountered [Screen] with specified [ScreenType] tag. Popped screens are removed.
     */
    fun goBackUntil(tag: ScreenType): Screen<*> {
        // Returns the home screen when no screen with the tag is found, since the whole history
        // has been popped by then.
        while (!screenHistory.isEmpty() && topScreen.tag != tag) {
            goBack()
        }

        return topScreen
    }

    /**
     * Remove all stacked screens with specified [ScreenType] tag on the top of the screen stack.
     */
    fun closeStackedScreenType(tag: ScreenType) {
        // Stops at the first screen with a different tag; matching screens deeper in the stack
        // stay.
        while (!screenHistory.isEmpty() && topScreen.tag == tag) {
            goBack()
        }
    }

    /**
     * Go to [HomeFragment].
     *
     * @return True if history is not empty but is cleared afterwards. False otherwise.
    */
    fun goHome(): Boolean {
        val isHistoryNotEmpty = !screenHistory.isEmpty()

        clearHistory()
        showScreen(homeScreen)

        return isHistoryNotEmpty
    }

    /**
     * Hide a top [Screen] if any screen exists.
     */
    fun suspendTopScreen(): Boolean {
        // Returns false and changes nothing when only home is showing.
        if (!screenHistory.isEmpty()) {
            val screen = screenHistory.pop()

            val tag = screen.tag
            // The fragment is hidden, not removed, so it can be shown again by wakeScreen.
            suspendedScreens[tag] = screen

            hideScreen(screen)

            if (!screenHistory.isEmpty()) {
                showScreen(screenHistory.peek())
            } else {
                showScreen(homeScreen)
            }

            return true
        }

        return false
    }

    /**
     * Add a previously [suspendTopScreen]ed screen back to the [screenHistory] on the top.
     * This method does not add any missing [Screen]s except for a previously suspended one.
     *
     * @param tag Tag of the screen which has been suspended previously
     */
    fun wakeScreen(tag: ScreenType): Boolean {
        // Returns false when nothing with this tag was suspended.
        val suspendedScreen = suspendedScreens[tag]

        if (suspendedScreen != null) {
            // The screen below is hidden first so that only the woken screen is visible.
            val oldScreen = if (!screenHistory.isEmpty()) screenHistory.peek() else homeScreen
            hideScreen(oldScreen)

            suspendedScreens.remove(tag)

            screenHistory.push(suspendedScreen)
            showScreen(suspendedScreen)

            return true
        }

        return false
    }

    /**
     * Check if [Screen] with specified [ScreenType] tag is suspended.
     */
    fun isScreenSuspended(tag: ScreenType) = suspendedScreens.containsKey(tag)

    /**
     * Clear whole history. It stores the home screen.
     */
    @JvmOverloads
    fun clearHistory(screensToKeep: List<Screen<*>>? = listOf()) {
        // Back actions are dropped without being run.
        backActions.clear()

        // pop all screens to keep into temporary stack
        // all other screens are removed
        val tempStack = Stack<Screen<*>>()

        while (!screenHistory.isEmpty()) {
            val screen = screenHistory.pop()

            // A null or empty list keeps nothing, so every screen is removed. Screens are matched
            // by tag, not by instance.
            if (screensToKeep?.firstOrNull { it.tag == screen.tag } != null) {
                tempStack.push(screen)
            } else {
                removeScreen(screen)
            }
        }

        // move kept screens back into screen history
        while (!tempStack.isEmpty()) {
            screenHistory.push(tempStack.pop())
        }
    }

    val topScreen: Screen<*>
        get() = if (screenHistory.isEmpty()) homeScreen else screenHistory.peek()

    fun isScreenOnTop(tag: ScreenType) = topScreen.tag == tag

    fun getScreen(tag: ScreenType): Screen<*>? = screenHistory.firstOrNull { it.tag == tag }

    fun hasScreen(tag: ScreenType) = getScreen(tag) != null

    /**
     * Same result as hasScreen.
     */
    fun hasMoreScreens(tag: ScreenType) = screenHistory.any { it.tag == tag }

    /**
     * Display [HomeFragment]. Needs to be called only once as an initial call.
     */
    fun initialize() {
        // Home is added to the container but never to the history stack.
        insertScreen(homeScreen, false)
    }

    /**
     * Remove [HomeFragment] and clear [screenHistory] Stack.
     */
    fun destroy() {
        clearHistory()
        removeScreen(homeScreen)
    }

    /**
     * Display [DialogFragment]. It is not added to the history.
     */
    fun showDialog(fragment: DialogFragment, tag: String) {
        var existingFragment: Fragment? = fragmentManager.findFragmentByTag(tag)

        // Any dialog already shown under this tag is removed first, so at most one dialog per tag
        // exists.
        if (existingFragment != null) {
            fragmentManager.beginTransaction().remove(existingFragment).commit()
            // Pending transactions run right away, so the old dialog is gone before the new one is
            // added with the same tag.
            fragmentManager.executePendingTransactions()
        }

        fragmentManager.beginTransaction().add(fragment, tag).commit()
        fragmentManager.executePendingTransactions()
    }

    /**
     * Get [LeftDrawerFragment]. It requires refactoring.
     */
    @Deprecated(message = "To be replaced with ViewModels")
    fun getLeftDrawerFragment() = fragmentManager.findFragmentById(R.id.left_drawer) as LeftDrawerFragment

    /**
     * Update [MainActivity] with the properties which are defined in [Screen].
     */
    private fun <T : Fragment> updateMainActivity(screen: Screen<T>) {
        // postValue is used, so observers see these values asynchronously on the main thread.
        mainActivityViewModel.apply {
            this.isToolbarDisplayed.postValue(screen.isToolbarDisplayed)
            this.toolbarTitle.postValue(screen.toolbarTitle)
            this.toolbarNavigationButtonIcon.postValue(screen.toolbarNavigationButtonIcon)
            this.toolbarNavigationButtonAction.postValue(screen.toolbarNavigationButtonAction)
            this.toolbarIcons.postValue(screen.toolbarIcons)
            this.isLeftDrawerOpenable.postValue(screen.isLeftDrawerOpenable)
            this.isRightDrawerOpenable.postValue(screen.isRightDrawerOpenable)
            this.isToolbarOverlapping.postValue(screen.isToolbarOverlapping)
        }
    }

    private fun <T : Fragment> insertScreen(screen: Screen<T>, addToHistory: Boolean) {
        screen.onBeforeCreate()
        screen.onBeforeShow()

        if (addToHistory) {
            // The screen is pushed before its fragment is added, so the stack already includes it
            // while the fragment starts.
            screenHistory.push(screen)
        }

        val fragment = screen.retrieveFragmentInstance()

        Timber.d("Creating and displaying %s", screen.tag)

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            add(containerId, fragment)
            commit()
        }

        // Running pending transactions keeps the fragment state in step with the stack before the
        // lifecycle callbacks below.
        fragmentManager.executePendingTransactions()

        updateMainActivity(screen)

        screen.onCreate()
        screen.onShow()
    }

    private fun <T : Fragment> removeScreen(screen: Screen<T>) {
        // The hide and destroy callbacks run before the fragment is removed and the
        // after-callbacks run only after removal has completed.
        screen.onHide()
        screen.onDestroy()

        val fragment = screen.retrieveFragmentInstance()

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            remove(fragment)
            commit()
        }

        fragmentManager.executePendingTransactions()

        screen.onAfterHide()
        screen.onAfterDestroy()
    }

    private fun <T : Fragment> showScreen(screen: Screen<T>) {
        // Showing does not call onCreate; the fragment is assumed to be in the container already
        // and only hidden.
        screen.onBeforeShow()

        val fragment = screen.retrieveFragmentInstance()

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            show(fragment)
            commit()
        }

        fragmentManager.executePendingTransactions()

        updateMainActivity(screen)

        screen.onShow()
    }

    private fun <T : Fragment> hideScreen(screen: Screen<T>) {
        screen.onHide()

        val fragment = screen.retrieveFragmentInstance()

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            hide(fragment)
            commit()
        }

        fragmentManager.executePendingTransactions()

        screen.onAfterHide()
    }
}
