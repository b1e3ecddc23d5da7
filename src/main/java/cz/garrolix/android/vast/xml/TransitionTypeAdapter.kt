/*
 * Converts Transition to and from XML for TikXml. fromXml expects its caller to have opened the
 * element. It consumes every attribute first, routing known names through attributeBinders into a
 * per-call ValueHolder. It then consumes child elements and text, handing MediaFile to the
 * config's XmlMediaFile adapter, and stops at the end of the element's content. Unknown content is
 * skipped or raises IOException depending on config.exceptionOnUnreadXml(). toXml writes the
 * attributes and child back under a caller-chosen or default tag.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `Transition$$TypeAdapter` : TypeAdapter<Transition> {
    /**
     * Keyed by the exact attribute name; filled once in init and only read while parsing, so one
     * adapter serves every Transition element.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()


    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): Transition {
        // Fresh for each element, because Transition is immutable and its values arrive in
        // document order, not constructor order.
        val valueHolder = ValueHolder()

        while (reader.hasAttribute()) {
            val attribute = reader.nextAttributeName()
            val binder = attributeBinders[attribute]
            if (binder != null) {
                binder.fromXml(reader, config, valueHolder)
            } else if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attribute + "' at path " + reader.path +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            } else {
                // The unread value is consumed so the loop can move on to the next attribute name.
                reader.skipAttributeValue()
            }
        }

        while (true) {
            if (reader.hasElement()) {
                // The child is opened and named here. A matched binder parses its content and
                // endElement closes it. skipRemainingElement consumes an unmatched child through
                // its end, so no endElement follows on that path.
                reader.beginElement()

                val elementName = reader.nextElementName()
                val binder = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, config, valueHolder)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.path +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path +
                                " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Reached when the element has no content left; its own closing tag is left to
                // whoever called fromXml.
                break
            }
        }

        // Absent attributes or child leave their fields null; a repeated MediaFile child
        // overwrites the earlier one.
        return Transition(valueHolder.placement, valueHolder.duration, valueHolder.mediaFile)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: Transition?, elementName: String?) {
        // A null Transition produces no element at all, not an empty one.
        if (value == null) return

        if (elementName == null) {
            writer.beginElement("transition")
        } else {
            writer.beginElement(elementName)
        }

        // Null attributes are left out, so reading the output back gives null again.
        if (value.duration != null) {
            writer.attribute("duration", value.duration)
        }
        if (value.placement != null) {
            writer.attribute("placement", value.placement)
        }
        if (value.mediaFile != null) {
            // Written under the tag MediaFile, the same name the reading binder is registered
            // under, so written output reads back into the same field.
            config.getTypeAdapter(XmlMediaFile::class.java).toXml(writer, config, value.mediaFile, "MediaFile")
        }

        writer.endElement()
    }

    private class ValueHolder {
        var duration: String? = null
        var placement: String? = null
        var mediaFile: XmlMediaFile? = null
    }

    /**
     * Only the names registered here are mapped; every other name takes the skip-or-throw branches
     * of fromXml.
     */
    init {
        attributeBinders["duration"] = object : AttributeBinder<ValueHolder> {

            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.duration = reader.nextAttributeValue()
            }
        }
        attributeBinders["placement"] = object : AttributeBinder<ValueHolder> {

            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.placement = reader.nextAttributeValue()
            }
        }

        childElementBinders["MediaFile"] = object : ChildElementBinder<ValueHolder> {

            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                val typeAdapter = config.getTypeAdapter(XmlMediaFile::class.java)
                // The nested adapter reads the child's whole content; the loop in fromXml then
                // closes the element.
                value.mediaFile = typeAdapter.fromXml(reader, config) as XmlMediaFile
            }
        }
    }
}
