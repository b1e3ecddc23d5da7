/*
 * Reads and writes a MediaFiles container whose only mapped content is its MediaFile children.
 * Each such child is routed through a binder to the XmlMediaFile adapter taken from the config,
 * and the results are gathered in a holder list. Writing walks the list and hands every item back
 * to that same adapter under the MediaFile tag. The container's own attributes and text are never
 * kept.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlMediaFiles$$TypeAdapter` : TypeAdapter<XmlMediaFiles> {

	/**
	 * Keyed by exact child tag name. Only MediaFile is registered, so every other child takes the
	 * unmapped path.
	 */
	private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

	init {
		childElementBinders.put("MediaFile", object : ChildElementBinder<ValueHolder> {
			@Throws(IOException::class)
			override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
				// The list is created on the first MediaFile, so a container with no such children
				// yields null rather than an empty list.
				if (value.mediaFiles == null) {
					value.mediaFiles = ArrayList()
				}
				// The reader is already past the child's name here. The child adapter reads the
				// child's attributes and content but does not close the element.
				value.mediaFiles!!.add(config.getTypeAdapter(XmlMediaFile::class.java).fromXml(reader, config) as XmlMediaFile)
			}
		})
	}

	@Throws(IOException::class)
	override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlMediaFiles {
		val valueHolder = ValueHolder()

		// reading attributes of element
		while (reader.hasAttribute()) {
			val attribute = reader.nextAttributeName()

			// Strict mode rejects any attribute except names starting with xmlns. Otherwise every
			// value is skipped, since none is mapped.
			if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				throw IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
			}
			reader.skipAttributeValue()
		}

		// finished reading attributes, now reading child elements and text content
		while (true) {
			if (reader.hasElement()) {
				reader.beginElement()
				val tagName = reader.nextElementName()
				val childElementBinder = childElementBinders[tagName]

				if (childElementBinder != null) {
					// The child adapter leaves the element open, so endElement must consume its
					// end before the next sibling is examined.
					childElementBinder.fromXml(reader, config, valueHolder)
					// checking for error cases and consume element if necessary
					reader.endElement()
				} else {
					if (config.exceptionOnUnreadXml()) {
						throw IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
					}

					// With strict mode off, unmapped children are dropped along with all their
					// content.
					reader.skipRemainingElement()
				}
			} else if (reader.hasTextContent()) {
				// exception case: Read xml, but there is no field annotated with TextContent.
				// not allowed by default, but can be switched off, if reading textContent of child element is not required.
				if (config.exceptionOnUnreadXml()) {
					throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
				}

				// Text directly inside the container has no field to go into, so it is discarded
				// in lenient mode.
				reader.skipTextContent()
			} else {
				break
			}
		}

		// finished reading textContent, now mapping fields read to field.

		return XmlMediaFiles(
				valueHolder.mediaFiles)
	}

	@Throws(IOException::class)
	override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlMediaFiles?, elementName: String?) {
		if (value != null) {
			if (elementName == null) {
				// A null value writes nothing. Without a given name, the default tag xmlMediaFiles
				// is used.
				writer.beginElement("xmlMediaFiles")
			} else {
				writer.beginElement(elementName)
			}

			if (value.mediaFiles != null) {
				val mediaFiles = value.mediaFiles

				val size = mediaFiles.size
				for (i in 0..size - 1) {
					val item = mediaFiles[i]
					// Items are written under the MediaFile tag, the same key the reader's binder
					// map uses, so the output reads back into the same list.
					config.getTypeAdapter(XmlMediaFile::class.java).toXml(writer, config, item, "MediaFile")
				}
			}

			writer.endElement()
		}
	}

  class ValueHolder {

	  var mediaFiles: MutableList<XmlMediaFile>? = null
  }
}
