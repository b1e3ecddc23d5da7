/*
 * Writes the given string into the activity's resources-info text view.
 */
package cz.garrolix.android.activity

private class ResourcesInfoTextSetter(private val activity: MainActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.binding.resourcesInfoText.text = it
    }
}
