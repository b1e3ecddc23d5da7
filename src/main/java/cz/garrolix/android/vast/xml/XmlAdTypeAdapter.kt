/*
 * Reads and writes XmlAd for TikXml. fromXml first drains the attributes of the current Ad
 * element, storing id and skipping or rejecting the others. It then walks the children, handing
 * Wrapper and InLine to the adapters the config holds for those types and skipping or rejecting
 * anything else. Finally it builds an XmlAd from the collected values. Each call uses a fresh
 * ValueHolder, while the binder maps are filled once in init and only read afterwards. toXml is
 * the reverse and writes nothing for null.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlAd$$TypeAdapter` : TypeAdapter<XmlAd> {

    /**
     * Keys are the exact names in the VAST XML: the lowercase id attribute and the capitalized
     * Wrapper and InLine tags.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlAd {
        val valueHolder = ValueHolder()
        // Only id is bound. Any other attribute is skipped unless the config treats unread XML as
        // an error, and xmlns names are skipped in either case.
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
                reader.skipAttributeValue()
            }
        }
        // Each pass handles one child element or one text run; the loop ends once neither remains.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val binder = childElementBinders[elementName]
                if (binder != null) {
                    // When an Ad holds two children with the same tag, the later one overwrites
                    // the earlier value.
                    binder.fromXml(reader, config, valueHolder)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.path +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // Consumes an unmapped child through its end tag, which is why endElement is
                    // not called on this path.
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
                // The Ad's own end tag is not consumed here; the caller of fromXml closes it.
                break
            }
        }
        // An Ad with neither child yields null inLine and wrapper. VastXmlParser.parse keeps only
        // ads whose inLine is set, and parseWrapperEvents reads only wrapper.
        return XmlAd(valueHolder.id, valueHolder.inLine, valueHolder.wrapper)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlAd?, elementName: String?) {
        // A null XmlAd produces no element.
        if (value == null) { return }
        if (elementName == null) {
            // Used only when the caller names no tag.
            writer.beginElement("xmlAd")
        } else {
            writer.beginElement(elementName)
        }

        if (value.id != null) {
            writer.attribute("id", value.id)
        }
        // Wrapper is always written before InLine, whatever order the source document had.
        if (value.wrapper != null) {
            config.getTypeAdapter(XmlWrapper::class.java).toXml(writer, config, value.wrapper, "Wrapper")
        }
        if (value.inLine != null) {
            config.getTypeAdapter(XmlInLine::class.java).toXml(writer, config, value.inLine, "InLine")
        }
        writer.endElement()
    }

    private class ValueHolder {
        var id: String? = null
        var wrapper: XmlWrapper? = null
        var inLine: XmlInLine? = null
    }

    /**
     * The nested Wrapper and InLine adapters are fetched from the config for each child, not
     * stored in this adapter.
     */
    init {
        attributeBinders["id"] = object : AttributeBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.id = reader.nextAttributeValue()
            }
        }
        childElementBinders["Wrapper"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                val typeAdapter = config.getTypeAdapter(XmlWrapper::class.java)
                value.wrapper = typeAdapter.fromXml(reader, config)
            }
        }
        childElementBinders["InLine"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                val typeAdapter = config.getTypeAdapter(XmlInLine::class.java)
                value.inLine = typeAdapter.fromXml(reader, config)
            }
        }
    }
}
