/*
 * Base TikXml TypeAdapter for flat elements. fromXml collects every attribute into a map and joins
 * the text content, skipping child elements, then passes both to create. toXml writes attributesOf
 * as attributes, leaving out null values, and then textOf as text. UrlTypeAdapter narrows this to
 * text-only elements, built and read back through two functions.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Adapter for elements made of attributes and text only; child elements are skipped.
 */
abstract class AttributesTypeAdapter<T : Any> : TypeAdapter<T> {

    /**
     * Attributes arrive as raw strings keyed by name, and a repeated name keeps its last value.
     * text is null when the trimmed content is empty.
     */
    protected abstract fun create(attributes: Map<String, String>, text: String?): T
    protected abstract fun attributesOf(value: T): Map<String, Any?>
    protected open fun textOf(value: T): String? = null

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): T {
        val attributes = mutableMapOf<String, String>()
        // All attributes are consumed before any content is read.
        while (reader.hasAttribute()) {
            attributes[reader.nextAttributeName()] = reader.nextAttributeValue()
        }
        val text = StringBuilder()
        while (true) {
            // Child elements are consumed along with their own children. The text around them is
            // joined, so "a<b/>c" yields "ac".
            if (reader.hasElement()) {
                reader.beginElement()
                reader.nextElementName()
                reader.skipRemainingElement()
            } else if (reader.hasTextContent()) {
                text.append(reader.nextTextContent())
            } else {
                break
            }
        }
        // Trimmed, so " abc " becomes "abc" and whitespace-only content becomes null.
        return create(attributes, text.toString().trim().ifEmpty { null })
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: T?, elementName: String?) {
        // A null value writes nothing, not even an empty element.
        if (value == null) return
        // Without a given name, the class's simple name is used, for example XmlSkipControl.
        writer.beginElement(elementName ?: value.javaClass.simpleName)
        // Values are written with toString, so Boolean true becomes "true". Null values are left
        // out.
        attributesOf(value).forEach { (name, attribute) -> attribute?.let { writer.attribute(name, it.toString()) } }
        textOf(value)?.let { writer.textContent(it) }
        writer.endElement()
    }
}

/**
 * Adapter for elements whose text is a URL and that have no attributes.
 */
abstract class UrlTypeAdapter<T : Any>(private val create: (String?) -> T, private val url: (T) -> String?) : AttributesTypeAdapter<T>() {
    /**
     * Any attributes are ignored; only the text reaches the factory function.
     */
    override fun create(attributes: Map<String, String>, text: String?) = create(text)
    override fun attributesOf(value: T) = emptyMap<String, Any?>()
    override fun textOf(value: T) = url(value)
}
