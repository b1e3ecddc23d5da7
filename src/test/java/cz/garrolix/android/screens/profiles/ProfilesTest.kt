/*
 * Exercises the profile view models against the account fixture's server, whose profile list
 * starts with Demo and Kids. ProfileCreateViewModel is built once per test and initialised in
 * init, which waits until profile types and avatars are loaded, because both tests select from
 * them. A counting RestartWrapper shows when the app asks to restart. The server's profiles and
 * userPin are read back to confirm each change. Errors from the create view model and the PIN view
 * model go into one list.
 */
package cz.garrolix.android.screens.profiles

import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.profile.ProfileBus
import cz.garrolix.android.repository.profile.ProfileManager
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.repository.session.SessionData
import cz.garrolix.android.screens.AccountFixture
import cz.garrolix.android.screens.profiles.adapter.ProfileWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile list, creation, child lock and PIN, removal, against the server stand-in (profiles Demo and Kids). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfilesTest {
    private val f = AccountFixture()
    private val profiles = ProfileRepository(f.base, f.api)
    private val users = UserRepository(f.base, f.api, SessionData())
    private val manager = ProfileManager(users, profiles, ProfileBus(), f.preferences)
    /**
     * Counts restart requests: creating a profile asks for one, and the removal below does not.
     */
    private var restarts = 0
    private val restart = object : RestartWrapper {
        override fun restart(flushCollector: Boolean) {
            restarts++
        }
    }
    private val create = ProfileCreateViewModel(f.strings, f.errors, profiles, users, manager, restart)
    private val errors = mutableListOf<String>()
    /**
     * Declared as a getter, so each read sees the server's current profile list.
     */
    private val serverProfiles get() = f.server.state.profiles

    init {
        create.errorEvent.observeForever { errors += it }
        create.init()
        // Waiting here lets type() and avatars.value!! be read in every test.
        f.until { create.types.value != null && create.avatars.value != null }
    }

    @After
    fun stop() = f.stop()

    /**
     * first throws if the server offers no type with this id.
     */
    private fun type(id: String) = create.types.value!!.first { it.id == id }

    @Test
    fun lockedChildProfileIsCreatedAndPickedWithItsPin() {
        val list = ProfileViewModel(f.strings, f.errors, profiles, manager, restart, f.preferences, f.bus)
        list.loadProfiles()
        f.until { list.profiles.value != null }
        assertEquals(listOf("Demo", "Kids"), list.profiles.value!!.filterIsInstance<ProfileWrapper.ProfileItem>().map { it.data.name })
        // The add-profile entry comes after the profile items.
        assertEquals(ProfileWrapper.AddProfileItem, list.profiles.value!!.last())

        create.selectedTypeState.value = type("child")
        create.selectedAvatarState.value = create.avatars.value!!.last()
        create.childLockCheckedState.value = true
        create.createProfile("Guest")
        // Creation ends with a restart, so the counter shows that the server has stored the
        // profile.
        f.until { restarts == 1 }
        val guest = serverProfiles.last()
        // The new profile is last on the server. Its pinBlock is true because the type is child
        // and the lock was checked.
        assertEquals(listOf("Guest", "child", true, create.avatars.value!!.last().id), listOf(guest["name"], guest["type"], guest["pinBlock"], guest["avatarId"]))
        // The created profile becomes the last-used profile in preferences.
        assertEquals(guest["id"], f.preferences.lastProfileId)

        val pin = SetChildPinViewModel(f.strings, f.errors, profiles)
        var pinSet = 0
        pin.pinSetSuccessEvent.observeForever { pinSet++ }
        pin.setPin("5678")
        f.until { pinSet == 1 }
        // The child PIN is stored as the user's PIN on the server.
        assertEquals("5678", f.server.state.userPin)

        // Removing a profile that is not the active one closes the screen without a restart.
        var back = 0
        create.backEvent.observeForever { back++ }
        // The argument 2 removes Kids, which leaves Demo and Guest.
        create.removeProfile(2)
        f.until { back == 1 }
        assertEquals(listOf("Demo", "Guest"), serverProfiles.map { it["name"] })
        assertEquals(1, restarts)
    }

    @Test
    fun typeIsRequiredAndOnlyChildProfilesKeepTheLock() {
        create.createProfile("No type")
        // Without a selected type, createProfile sets no loading state.
        assertNull(create.loadingState.value)

        create.selectedTypeState.value = type("adult")
        create.childLockCheckedState.value = true
        create.createProfile("Grown-up")
        f.until { restarts == 1 }
        // An adult profile is saved with pinBlock false, even though the lock box was checked.
        assertEquals(listOf("Grown-up", false), serverProfiles.last().let { listOf(it["name"], it["pinBlock"]) })

        // A child PIN shorter than four digits is refused before any request.
        val pin = SetChildPinViewModel(f.strings, f.errors, profiles)
        pin.errorEvent.observeForever { errors += it }
        pin.setPin("12")
        // The refusal is reported as WRONG_PIN, and the server's PIN stays 1234.
        assertEquals(listOf("WRONG_PIN"), errors)
        assertEquals("1234", f.server.state.userPin)
    }
}
