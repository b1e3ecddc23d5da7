/*
 * Holds the required channel type argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "type". When writing, it checks ChannelType's class at runtime to
 * choose Parcelable or Serializable storage. When reading, it accepts either form and casts the
 * value back. Reading throws IllegalArgumentException if the key is missing or holds null, so
 * every instance built from a Bundle or handle has a type.
 */
package cz.garrolix.android.screens.channels

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.playbase.Channel
import java.io.Serializable

public data class ChannelGridFragmentArgs(
  public val type: Channel.ChannelType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. A Java
    // enum implements Serializable, so an enum takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      // Thrown only when ChannelType implements neither interface.
      throw UnsupportedOperationException(Channel.ChannelType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same branch order as toBundle, so both outputs store the value the same way.
    if (Parcelable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(Channel.ChannelType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChannelGridFragmentArgs {
      // Uses this class's loader so that Parcelable values of app classes can be unmarshalled from
      // the bundle.
      bundle.setClassLoader(ChannelGridFragmentArgs::class.java.classLoader)
      val __type : Channel.ChannelType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(Channel.ChannelType::class.java) ||
            Serializable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
          // The same read works whichever way the value was stored. The cast fails if the key
          // holds some other class.
          __type = bundle.get("type") as Channel.ChannelType?
        } else {
          throw UnsupportedOperationException(Channel.ChannelType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, as is a missing key below.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ChannelGridFragmentArgs(__type)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelGridFragmentArgs {
      val __type : Channel.ChannelType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(Channel.ChannelType::class.java) ||
            Serializable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
          // The stored value is cast to the declared nullable ChannelType.
          __type = savedStateHandle["type"]
        } else {
          throw UnsupportedOperationException(Channel.ChannelType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return ChannelGridFragmentArgs(__type)
    }
  }
}
