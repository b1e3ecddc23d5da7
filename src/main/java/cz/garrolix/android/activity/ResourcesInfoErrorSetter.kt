/*
 * Replaces the resources-info text with a fixed error message, ignoring the throwable.
 */
package cz.garrolix.android.activity

private class ResourcesInfoErrorSetter(private val activity: MainActivity) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        activity.binding.resourcesInfoText.text = "Error retrieving resources usage"
    }
}
