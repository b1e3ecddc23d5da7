package cz.garrolix.android.repository.profile

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.rx.RxBusPersistentMessage
import cz.garrolix.android.entities.profile.Profile
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class for distributing active profile across the app.
 * 
 * @see ProfileInfo
 * @see ProfileManager
 */
@Singleton
class ProfileBus @Inject constructor() {

    /**
     * Persistent message holding the active profile.
     */
    val activeProfileMessage = ProfileRxBusMessage()

    /**
     * The subject holds null until the first post, which getValue reports as "not initialized"; a
     * posted empty Optional instead means "initialized, no active profile", so the two states stay
     * distinct.
     */
    class ProfileRxBusMessage
        : RxBusPersistentMessage<Optional<Profile>>() {

        /**
         * @return Current active profile, or null when there is none.
         * @throws IllegalStateException When profile is not initialized yet.
         */
        @Throws(IllegalStateException::class)
        fun getValue(): Profile? = (subject.value ?: throw IllegalStateException("Profiles not initialized yet")).getOrNull()
    }
}
