/*
 * Tells the toolbar to keep its title, remove it, or change it to the given title and optional
 * subtitle. The public constructors ensure that only CHANGE carries a title.
 */
package cz.garrolix.android.util

class ToolbarTitle private constructor(val state: State, val title: String?, val subtitle: String?) {

    enum class Action {
        KEEP,
        REMOVE
    }

    enum class State {
        KEEP,
        REMOVE,
        CHANGE,
    }

    constructor(title: String) : this(State.CHANGE, title, null)

    constructor(title: String, subtitle: String?) : this(State.CHANGE, title, subtitle)

    /**
     * Action has no CHANGE value, so a CHANGE state cannot be built without a title.
     */
    constructor(action: Action) : this(action.toState(), null, null)

    companion object {
        private fun Action.toState() =
            when (this) {
                Action.KEEP -> State.KEEP
                Action.REMOVE -> State.REMOVE
            }
    }
}
