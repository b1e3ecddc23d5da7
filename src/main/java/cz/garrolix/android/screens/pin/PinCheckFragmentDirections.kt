/*
 * Navigation directions from the PIN check screen to the forgotten-PIN screen. The companion
 * factory is the only way to build the action, which carries the method id array as a string array
 * argument.
 */
package cz.garrolix.android.screens.pin

import android.os.Bundle

import androidx.navigation.NavDirections

import cz.garrolix.android.R

import java.util.Arrays

/**
 * The private constructor leaves the companion as the only entry point.
 */
class PinCheckFragmentDirections private constructor() {
  companion object {
    fun actionPinCheckFragmentToForgottenPinFragment(forgottenPinMethods: Array<String>):
        NavDirections = ActionPinCheckFragmentToForgottenPinFragment(forgottenPinMethods)
  }

  private data class ActionPinCheckFragmentToForgottenPinFragment(
    val forgottenPinMethods: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.action_pinCheckFragment_to_forgottenPinFragment

    /**
     * A new Bundle is built on each read, under the key "forgottenPinMethods".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("forgottenPinMethods", this.forgottenPinMethods)
      return result
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is ActionPinCheckFragmentToForgottenPinFragment &&
            forgottenPinMethods == other.forgottenPinMethods)

    /**
     * The hash is computed from the array contents.
     */
    override fun hashCode(): Int = forgottenPinMethods.contentHashCode()

    /**
     * Arrays.toString prints the elements rather than the array reference.
     */
    override fun toString(): String =
        "ActionPinCheckFragmentToForgottenPinFragment(forgottenPinMethods=${Arrays.toString(this.forgottenPinMethods)})"
  }
}
