/*
 * Reads and writes a tracking element. The event and offset attributes are filled through binders
 * keyed by name, all text content is joined into the event url, and the holder becomes an
 * XmlTracking. Like the media file adapter, it expects the reader to be past the element name and
 * leaves closing the element to its caller. Writing emits the set attributes, then the text.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlTracking$$TypeAdapter` : TypeAdapter<XmlTracking> {

	/**
	 * Holds binders for exactly offset and event; any other attribute is unmapped.
	 */
	private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()

	init {
		attributeBinders.put("offset", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.offset = reader.nextAttributeValue()
			}
		})
		attributeBinders.put("event", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.event = reader.nextAttributeValue()
			}
		})
	}

	@Throws(IOException::class)
	override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlTracking {
		val valueHolder = ValueHolder()

		val textContentBuilder = StringBuilder()

		// reading attributes of element
		while (reader.hasAttribute()) {
			val attribute = reader.nextAttributeName()
			val attributeBinder = attributeBinders[attribute]

			if (attributeBinder != null) {
				attributeBinder.fromXml(reader, config, valueHolder)
			} else if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				throw IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
			} else {
				// Reached for unknown attributes when strict mode is off, and for xmlns-prefixed
				// names in either mode. The value is consumed so that the next name can be read.
				reader.skipAttributeValue()
			}
		}

		// finished reading attributes, now reading child elements and text content
		while (true) {
			if (reader.hasElement()) {
				reader.beginElement()
				val tagName = reader.nextElementName()

				// No children are mapped, so any child element fails in strict mode and is
				// otherwise skipped whole.
				if (config.exceptionOnUnreadXml()) {
					throw IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
				}

				reader.skipRemainingElement()
			} else if (reader.hasTextContent()) {
				val textContentFragment = reader.nextTextContent()
				// Fragments on either side of a skipped child are appended into one url.
				textContentBuilder.append(textContentFragment)
			} else {
				break
			}
		}

		// finished reading textContent, now mapping fields read to field.
		valueHolder.eventUrl = textContentBuilder.toString()

		// event is required. If the element had no event attribute, the holder field is still null
		// and the non-null assertion throws a NullPointerException. eventUrl is never null here.
		return XmlTracking(
				valueHolder.event!!, valueHolder.offset, valueHolder.eventUrl)
	}

	@Throws(IOException::class)
	override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlTracking?, elementName: String?) {
		// A null value writes nothing. Without a given name, the default tag xmlTracking is used.
		if (value != null) {
			if (elementName == null) {
				writer.beginElement("xmlTracking")
			} else {
				writer.beginElement(elementName)
			}

			if (value.offset != null) {
				writer.attribute("offset", value.offset)
			}
			if (value.event != null) {
				writer.attribute("event", value.event)
			}
			if (value.eventUrl != null) {
				writer.textContent(value.eventUrl)
			}

			writer.endElement()
		}
	}

  /**
   * Per-call scratch state. event stays nullable here because attributes arrive in any order and
   * may be missing until the end.
   */
  class ValueHolder {

	  var offset: String? = null

	  var event: String? = null

	  var eventUrl: String? = null
  }
}
