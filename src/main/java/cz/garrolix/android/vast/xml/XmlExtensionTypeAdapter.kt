/*
 * Converts between XML and XmlExtension using the TikXml reader and writer. fromXml reads the type
 * attribute first. It then routes each child by exact name to a binder that asks the config for
 * that child type's adapter and stores the result in a ValueHolder, which becomes the data class
 * at the end. toXml writes the attribute and then the children in its own fixed order, so children
 * read in any order come back in that one.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlExtension$$TypeAdapter` : TypeAdapter<XmlExtension>{

    /**
     * Collects fields while parsing; each starts null and stays so unless its attribute or child
     * occurs, and transition is the only one that grows.
     */
    class ValueHolder {
        var type: String? = null
        var dateRange: XmlDaterange? = null
        var seekOver: XmlSeekOver? = null
        var skipControl: XmlSkipControl? = null
        var transition: MutableList<Transition>? = null
        var context: Context? = null
    }

    /**
     * Keyed by exact XML names: the dateRange property is bound to <Daterange>, so a <DateRange>
     * child finds no binder and counts as unread.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
    private val childElementBinders = HashMap<String,  ChildElementBinder<ValueHolder>>()

    init {
        this.attributeBinders["type"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.type = reader.nextAttributeValue()
            }
        }
        // Context, SkipControl, SeekOver and Daterange each hold one value, so a repeated child
        // replaces the earlier one.
        this.childElementBinders["Context"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.context = config.getTypeAdapter(Context::class.java).fromXml(reader, config)
            }
        }
        this.childElementBinders["SkipControl"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.skipControl = config.getTypeAdapter(XmlSkipControl::class.java).fromXml(reader, config)
            }
        }
        this.childElementBinders["SeekOver"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.seekOver = config.getTypeAdapter(XmlSeekOver::class.java).fromXml(reader, config)
            }
        }
        this.childElementBinders["Transition"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // Each <Transition> is appended in document order; with none present the field
                // stays null instead of an empty list.
                if(value.transition == null) value.transition = mutableListOf()
                value.transition!!.add(config.getTypeAdapter(Transition::class.java).fromXml(reader, config))
            }
        }
        this.childElementBinders["Daterange"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.dateRange = config.getTypeAdapter(XmlDaterange::class.java).fromXml(reader, config)
            }
        }
    }

    /**
     * Starts just past the element name and leaves the end tag to the caller; attributes are
     * drained first because the loop below only handles children and text.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlExtension {
        val valueHolder = ValueHolder()


        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val attributeBinder = attributeBinders[attributeName]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, valueHolder)
            } else {
                // Throws only with exceptionOnUnreadXml on and a name not starting with xmlns;
                // otherwise the value is skipped so it is consumed before the next name is read.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '$attributeName' at path ${reader.getPath()} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else { // Simply ignore the attribute
                    reader.skipAttributeValue()
                }
            }
        }


        // Child elements and text content may be interleaved
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val childElementBinder  = childElementBinders[elementName]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, valueHolder)
                    // The child is closed only after its binder has parsed it; an unmatched child
                    // is finished by skipRemainingElement with no endElement after it.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <$elementName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    } else {
                        reader.skipRemainingElement() // Ignore the unread xml element
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside the extension has no mapped field, so it is unread XML.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '${reader.getPath()} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                // No child and no text left means the content is over; the end tag stays for the
                // caller.
                break
            }
        }

        // Absent parts arrive as null: for <Extension
        // type="x"><Transition/><Transition/></Extension> the result has type x, two transition
        // entries and the other four fields null.
        return XmlExtension(
                type = valueHolder.type,
                dateRange = valueHolder.dateRange,
                seekOver = valueHolder.seekOver,
                skipControl = valueHolder.skipControl,
                transition = valueHolder.transition,
                context = valueHolder.context)
    }

    /**
     * A null value emits no element; with no elementName the element is called xmlExtension.
     */
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlExtension?, elementName: String?) {
        if (value == null) {
            return
        }

        if (elementName == null) {
            writer.beginElement("xmlExtension")
        } else {
            writer.beginElement(elementName)
        }


        // Writing attributes

        if (value.type != null) {
            // Written before any child because it belongs to the start tag; a null type is left
            // out.
            writer.attribute("type", value.type)
        }

        // Writing child elements

        if (value.context != null) {
            // Children go out as Context, SkipControl, SeekOver, Transition, Daterange whatever
            // the input order, so reading <Daterange/> before <Context/> and writing back swaps
            // them.
            config.getTypeAdapter(Context::class.java).toXml(writer, config, value.context, "Context")
        }

        if (value.skipControl != null) {
            config.getTypeAdapter(XmlSkipControl::class.java).toXml(writer, config, value.skipControl, "SkipControl")
        }

        if (value.seekOver != null) {
            config.getTypeAdapter(XmlSeekOver::class.java).toXml(writer, config, value.seekOver, "SeekOver")
        }

        if (value.transition != null) {
            // Each list item becomes its own Transition element; null and empty lists both write
            // none.
            for (transitionItem in value.transition) {
                config.getTypeAdapter(Transition::class.java).toXml(writer, config, transitionItem, "Transition")
            }
        }

        if (value.dateRange != null) {
            config.getTypeAdapter(XmlDaterange::class.java).toXml(writer, config, value.dateRange, "Daterange")
        }

        writer.endElement()

    }

}
