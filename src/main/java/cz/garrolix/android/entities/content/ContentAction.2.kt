package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonClass

/**
 * Object representing an action available on content.
 *
 * See {@link ActionType} for different types of action.
 *
 * @property [title] Action title.
 * @property [type] Action type.
 * @property [arguments] Action arguments.
 * @property [validTo] Valid to date.
 */
@JsonClass(generateAdapter = true)
data class ContentAction(
        val title: String?,
        val type: ActionType?,
        val arguments: List<ContentActionArgument>?,
        val validTo: Double?)

/**
 * Fetches [List] of [ContentActionArgument] for value of the 'contentID' argument, if available.
 *
 * @return contentID value or null
 */
val List<ContentActionArgument>.contentIdValue get() = firstOrNull { it.name == "contentID" }?.value

/**
 * Fetches [List] of [ContentActionArgument] for value of the 'action' argument, if available.
 *
 * @return action value or null
 */
val List<ContentActionArgument>.actionValue get() = firstOrNull { it.name == "action" }?.value
