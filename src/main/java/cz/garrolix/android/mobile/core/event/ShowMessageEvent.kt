/*
 * Describes a message to show: a Type plus optional text and an optional exception, each set once
 * by one of three constructors.
 */
package cz.garrolix.android.mobile.core.event

class ShowMessageEvent {
    val type: Type
    val message: String?
    val exception: Throwable?

    constructor(type: Type, message: String?, exception: Throwable?) {
        this.type = type
        this.message = message
        this.exception = exception
    }

    constructor(type: Type, message: String) {
        this.type = type
        this.message = message
        this.exception = null
    }

    /**
     * An event built from an exception alone is always ERROR and has no message text.
     */
    constructor(exception: Throwable?) {
        this.type = Type.ERROR
        this.message = null
        this.exception = exception
    }

    enum class Type {
        NOTICE,
        IMPORTANT_NOTICE,
        WARNING,
        ERROR
    }
}
