/*
 * Sealed hierarchy of settings rows: section titles, buttons, text or number inputs, checkable
 * options, grouped option lists and a logo, each exposing an id, title and description.
 */
package cz.garrolix.android.screens.settings.data

sealed class OptionWrapper(open val id:String, open val title:String, open val description:String = "") {

    /**
     * Title reuses its text as its id, so two titles with the same text share an id.
     */
    data class Title(override val title:String):OptionWrapper(title,title)

    data class Button (
        override val id:String,
        override val title:String,
        override val description:String = "",
        var confirmationNeeded: Boolean = false) :OptionWrapper(id, title, description)

    data class Input (
        override val id:String,
        override val title:String,
        override val description:String = "",
        val value: String = "",
        val inputType: InputType = InputType.TEXT):OptionWrapper(id, title, description) {

        enum class InputType {
            TEXT,
            NUMBER
        }
    }

    data class SingleOption (
        override val id:String,
        override val title:String,
        var isChecked:Boolean,
        override val description:String = "",
        var confirmationNeeded: Boolean = false):OptionWrapper(id, title, description)


    data class MultiOption (
        override val id:String,
        override val title:String,
        override val description:String,
        val options:List<SingleOption>,
        val confirmationNeeded: Boolean = false):OptionWrapper(id, title) {

        /**
         * Copies the group's confirmationNeeded onto each child, changing the passed SingleOption
         * instances themselves, since their flag is a var.
         */
        init {
            options.forEach { it.confirmationNeeded = confirmationNeeded }
        }

    }


    /**
     * Every Logo gets the id "logo" and an empty title.
     */
    data class Logo (val logoUrl:String):OptionWrapper("logo","")
}
