/*
 * Passes the single required channel-list argument, a ChannelType under the key "type", between
 * navigation and the fragment. It converts it to and from a Bundle or a SavedStateHandle. Each
 * direction checks whether ChannelType is Parcelable or Serializable and picks the matching way to
 * store or read it. The readers reject a missing or null value, so any built instance always holds
 * a non-null type.
 */
package cz.garrolix.android.screens.channels

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.playbase.Channel.ChannelType
import java.io.Serializable

public data class ChannelListFragmentArgs(
  public val type: ChannelType
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the ChannelType class, not on the value, so every call takes the same
    // branch; Parcelable is tried first when the type is both.
    if (Parcelable::class.java.isAssignableFrom(ChannelType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ChannelType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChannelType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ChannelType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChannelListFragmentArgs {
      // The Bundle's class loader is set before reading so a Parcelable or Serializable
      // ChannelType can be unmarshalled with the app's classes.
      bundle.setClassLoader(ChannelListFragmentArgs::class.java.classLoader)
      val __type : ChannelType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelType::class.java)) {
          // The value is read untyped and cast, which covers both the Parcelable and the
          // Serializable way of storing it.
          __type = bundle.get("type") as ChannelType?
        } else {
          throw UnsupportedOperationException(ChannelType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, separately from a missing key below.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a Bundle without "type" always fails rather than falling back to a
        // value.
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ChannelListFragmentArgs(__type)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelListFragmentArgs {
      val __type : ChannelType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelType::class.java)) {
          // The indexed get infers ChannelType? from the declared variable, so no explicit cast is
          // needed here.
          __type = savedStateHandle["type"]
        } else {
          throw UnsupportedOperationException(ChannelType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ChannelListFragmentArgs(__type)
    }
  }
}
