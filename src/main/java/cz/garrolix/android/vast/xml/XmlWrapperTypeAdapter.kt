/*
 * Converts XmlWrapper to and from XML through TikXml's TypeAdapter contract. Reading first fills a
 * mutable ValueHolder. Attribute binders handle the element's own attributes. Child-element
 * binders, keyed by tag name, then consume each child while the reader is inside it, handing
 * nested types to adapters looked up from the config. When the element has no content left, the
 * holder is copied into an immutable XmlWrapper. Writing emits the attribute and then each
 * non-null child. Unknown attributes, elements and text either throw IOException or are skipped,
 * depending on exceptionOnUnreadXml.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlWrapper$$TypeAdapter` : TypeAdapter<XmlWrapper> {
    /**
     * Keyed by exact attribute name; fromXml looks up each attribute of the element here and
     * rejects or skips any name without an entry.
     */
    private var attributeBinders = mutableMapOf<String, AttributeBinder<ValueHolder>>()
    /**
     * Keyed by child tag name; each binder reads only the child's content, because fromXml has
     * already begun the element and read its name and calls endElement afterwards.
     */
    private var childElementBinders = mutableMapOf<String, ChildElementBinder<ValueHolder>>()

    init {
        attributeBinders["allowMultipleAds"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, instance: ValueHolder) {
                // If the attribute appears more than once, the last value read is kept.
                instance.allowMultipleAds = reader.nextAttributeValueAsBoolean()
            }
        }

        childElementBinders["Creatives"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, instance: ValueHolder) {
                // The nested adapter reads the Creatives content; a second Creatives child
                // replaces the first.
                instance.creatives = config.getTypeAdapter(XmlCreatives::class.java).fromXml(reader, config) as XmlCreatives
            }
        }

        childElementBinders["Impression"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, instance: ValueHolder) {
                // The list is created lazily, so the field stays null rather than empty when no
                // Impression child appears. Each occurrence is appended in document order, so
                // three Impression children give a list of three.
                if (instance.impressions == null) {
                    instance.impressions = mutableListOf<XmlImpression>()
                }
                instance.impressions!!.add(config.getTypeAdapter(XmlImpression::class.java).fromXml(reader, config) as XmlImpression)
            }
        }

        childElementBinders["Extensions"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, instance: ValueHolder) {
                // As with Creatives, a later Extensions child overwrites an earlier one.
                instance.extensions = config.getTypeAdapter(XmlExtensions::class.java).fromXml(reader, config) as XmlExtensions
            }
        }

        childElementBinders["VASTAdTagURI"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, instance: ValueHolder) {
                // Attributes of a text-only element are not mapped and get skipped
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    // Namespace declarations starting with xmlns are skipped even in strict mode.
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Repeated VASTAdTagURI children leave only the last text.
                instance.vastAdTagURI = reader.nextTextContent()
            }
        }

        childElementBinders["AdSystem"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, instance: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Repeated AdSystem children leave only the last text.
                instance.adSystem = reader.nextTextContent()
            }
        }
    }

    /**
     * Expects the reader positioned at this element's attributes. Attributes must be consumed
     * before children, so the order of the two loops matters. The method never closes the element
     * itself.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlWrapper {

        val instance = ValueHolder()

        while (reader.hasAttribute()) {
            val attrName= reader.nextAttributeName()

            val attrBinder  = attributeBinders[attrName]

            if (attrBinder != null) {
                attrBinder.fromXml(reader, config, instance)
            } else  if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '" + attrName +
                        "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                  reader.skipAttributeValue()
            }
        }

        // Alternates between runs of child elements and stray text, so text between two children
        // is handled and reading resumes with the next child. The loop ends once neither an
        // element nor text remains.
        while (true) {
            while (reader.hasElement()) {
                reader.beginElement()

                val elementTagName = reader.nextElementName()
                val childElementBinder = childElementBinders[elementTagName]

                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, instance)
                    // Closes the child only after its binder has read it; binders rely on the
                    // element already being begun.
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path '" +
                            reader.getPath() +
                            "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // This consumes the whole unknown child including its end, so no endElement
                    // call follows.
                    reader.skipRemainingElement()
                }
            }


            if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" +                         reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "                         +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                break
            }
        }

        // The !! throws a NullPointerException when no Creatives child was read, so Creatives is
        // required on input while every other field may stay null.
        return XmlWrapper(
            allowMultipleAds = instance.allowMultipleAds,
            adSystem = instance.adSystem,
            vastAdTagURI = instance.vastAdTagURI,
            impressions = instance.impressions,
            creatives = instance.creatives!!,
            extensions = instance.extensions
        )
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, xmlElement: XmlWrapper?, elementName: String?) {
        // A null value writes nothing at all, not even an empty element.
        if (xmlElement == null) return;

        if (elementName == null) {
            // Without a caller-supplied name the element is written as xmlWrapper.
            writer.beginElement("xmlWrapper")
        } else {
            writer.beginElement(elementName)
        }
        // Output order is fixed as attribute, Creatives, Impression, Extensions, VASTAdTagURI,
        // AdSystem, whatever order the source document used.
        if (xmlElement.allowMultipleAds != null) {
            writer.attribute("allowMultipleAds", xmlElement.allowMultipleAds)
        }
        if (xmlElement.creatives != null) {
            config.getTypeAdapter(XmlCreatives::class.java).toXml(
                writer,
                config,
                xmlElement.creatives,
                "Creatives"
            )
        }
        if (xmlElement.impressions != null) {
            with(xmlElement.impressions) {
                (0 until size).forEach {
                    config.getTypeAdapter(XmlImpression::class.java).toXml(
                        writer,
                        config,
                        get(it),
                        "Impression"
                    )
                }
            }
        }
        if (xmlElement.extensions != null) {
            config.getTypeAdapter(XmlExtensions::class.java).toXml(
                writer,
                config,
                xmlElement.extensions,
                "Extensions"
            )
        }
        if (xmlElement.vastAdTagURI != null) {
            // Text-only children are written inline with begin, text and end rather than through a
            // nested adapter, mirroring how they are read.
            writer.beginElement("VASTAdTagURI")
            xmlElement.vastAdTagURI?.let { writer.textContent(it) }
            writer.endElement()
        }
        if (xmlElement.adSystem != null) {
            writer.beginElement("AdSystem")
            xmlElement.adSystem?.let { writer.textContent(it) }
            writer.endElement()
        }
        // Closes the element opened under elementName or xmlWrapper above.
        writer.endElement()
    }
    /**
     * Mutable accumulator for fromXml. Every field starts null, so any part that never appears in
     * the XML stays null unless the final copy rejects it.
     */
    class ValueHolder {
        var allowMultipleAds: Boolean? = null
        var adSystem: String? = null
        var vastAdTagURI: String? = null
        var impressions: MutableList<XmlImpression>? = null
        var creatives: XmlCreatives? = null
        var extensions: XmlExtensions? = null
    }
}
