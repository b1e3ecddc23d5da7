/*
 * Reads and writes one media file element. Its attributes are read into a mutable holder through
 * binders keyed by name, its text content becomes the url, and the holder is then copied into an
 * immutable XmlMediaFile. The reader must already be past the element's name, and the caller
 * closes the element afterwards, as the MediaFiles adapter does. Writing emits the set attributes,
 * then the text.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlMediaFile$$TypeAdapter` : TypeAdapter<XmlMediaFile> {

	/**
	 * Maps each attribute name to the binder that reads its value into a ValueHolder. It is filled
	 * once in init and only read afterwards, and lookups match the name exactly, case included.
	 */
	private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()

	init {
		attributeBinders.put("delivery", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.delivery = reader.nextAttributeValue()
			}
		})
		attributeBinders.put("width", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.width = reader.nextAttributeValueAsInt()
			}
		})
		attributeBinders.put("length", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.length = reader.nextAttributeValueAsDouble()
			}
		})
		attributeBinders.put("bitrate", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.bitrate = reader.nextAttributeValueAsInt()
			}
		})
		attributeBinders.put("id", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.id = reader.nextAttributeValue()
			}
		})
		attributeBinders.put("type", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.type = reader.nextAttributeValue()
			}
		})
		attributeBinders.put("height", object : AttributeBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				value.height = reader.nextAttributeValueAsInt()
			}
		})
	}

	@Throws(IOException::class)
	override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlMediaFile {
		val valueHolder = ValueHolder()

		val textContentBuilder = StringBuilder()

		// reading attributes of element
		while (reader.hasAttribute()) {
			// Each name read here has its value consumed in one of the branches below, either by a
			// binder or by skipAttributeValue, so that the next name can be read. A repeated
			// attribute simply overwrites the holder field.
			val attribute = reader.nextAttributeName()
			val attributeBinder = attributeBinders[attribute]

			if (attributeBinder != null) {
				attributeBinder.fromXml(reader, config, valueHolder)
			} else if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				// Reached only for unknown names when strict mode is on. Names starting with xmlns
				// fall through to the skip, so namespace declarations never fail the parse.
				throw IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
			} else {
				reader.skipAttributeValue()
			}
		}

		// finished reading attributes, now reading child elements and text content
		while (true) {
			// No child elements are mapped, so any child throws in strict mode. Otherwise the
			// child is skipped whole, and text on both sides of it is still collected.
			if (reader.hasElement()) {
				reader.beginElement()
				val tagName = reader.nextElementName()

				if (config.exceptionOnUnreadXml()) {
					throw IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
				}

				reader.skipRemainingElement()
			} else if (reader.hasTextContent()) {
				val textContentFragment = reader.nextTextContent()
				// Text can arrive in several fragments, for example split around a skipped child,
				// so the fragments are appended: ab and cd give abcd.
				textContentBuilder.append(textContentFragment)
			} else {
				break
			}
		}

		// finished reading textContent, now mapping fields read to field.
		valueHolder.url = textContentBuilder.toString()

		// After reading, url is never null, even when the element has no text; any attribute that
		// was absent stays null in the result.
		return XmlMediaFile(
				valueHolder.id, valueHolder.delivery, valueHolder.bitrate, valueHolder.width, valueHolder.height, valueHolder.length, valueHolder.type, valueHolder.url)
	}

	@Throws(IOException::class)
	override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlMediaFile?, elementName: String?) {
		// A null value writes nothing, not even an empty element. Without an element name, the
		// default tag xmlMediaFile is used.
		if (value != null) {
			if (elementName == null) {
				writer.beginElement("xmlMediaFile")
			} else {
				writer.beginElement(elementName)
			}

			// Each attribute is written only when set, in the order the binders were registered,
			// and all of them before the text content.
			if (value.delivery != null) {
				writer.attribute("delivery", value.delivery)
			}
			if (value.width != null) {
				writer.attribute("width", value.width!!)
			}
			if (value.length != null) {
				writer.attribute("length", value.length)
			}
			if (value.bitrate != null) {
				writer.attribute("bitrate", value.bitrate!!)
			}
			if (value.id != null) {
				writer.attribute("id", value.id)
			}
			if (value.type != null) {
				writer.attribute("type", value.type)
			}
			if (value.height != null) {
				writer.attribute("height", value.height!!)
			}
			if (value.url != null) {
				writer.textContent(value.url)
			}

			writer.endElement()
		}
	}

  /**
   * Scratch object filled attribute by attribute during one fromXml call. A fresh one is made for
   * each call, so the adapter keeps no state between parses.
   */
  class ValueHolder {

	  var delivery: String? = null

	  var width: Int? = null

	  var length: Double? = null

	  var bitrate: Int? = null

	  var id: String? = null

	  var type: String? = null

	  var height: Int? = null

	  var url: String? = null
  }
}
