/*
 * Reads and writes XmlIcon through TikXml. Two lookup tables, one for attribute names and one for
 * child tag names, are filled once when the adapter is built. fromXml sends each attribute and
 * child it meets to the matching binder, which stores the parsed value in a ValueHolder made for
 * that call. The nested StaticResource and IconClicks children are parsed by the adapters the
 * config returns for their types. Once the element has been read to the end, the holder becomes an
 * XmlIcon, and toXml writes the non-null fields back as attributes and children.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlIcon$$TypeAdapter` : TypeAdapter<XmlIcon> {
  /**
   * Fields stay null until their attribute or child is seen, so anything absent from the XML is
   * null in the result.
   */
  class ValueHolder {
    var program: String? = null

    var width: Int? = null

    var height: Int? = null

    var xPosition: String? = null

    var yPosition: String? = null

    var offset: String? = null

    var duration: String? = null

    var iconClicks: XmlIconClicks? = null

    var staticResource: XmlIconStaticResource? = null
  }

  /**
   * Keys must match the attribute names exactly, including case; any attribute not listed here is
   * rejected or skipped.
   */
  private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()

  private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

  init {
    attributeBinders["program"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.program = reader.nextAttributeValue()
      }
    }

    attributeBinders["width"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        // Width and height are parsed as Int, while every other attribute is kept as a raw string
        // and is not interpreted here.
        value.width = reader.nextAttributeValueAsInt()
      }
    }

    attributeBinders["height"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.height = reader.nextAttributeValueAsInt()
      }
    }

    attributeBinders["xPosition"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.xPosition = reader.nextAttributeValue()
      }
    }

    attributeBinders["yPosition"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.yPosition = reader.nextAttributeValue()
      }
    }

    attributeBinders["offset"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.offset = reader.nextAttributeValue()
      }
    }

    attributeBinders["duration"] = object : AttributeBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.duration = reader.nextAttributeValue()
      }
    }

    // Each child binder overwrites its field, so if a child tag repeats, the last occurrence wins.
    childElementBinders["StaticResource"] = object : ChildElementBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.staticResource = config.getTypeAdapter<XmlIconStaticResource>(XmlIconStaticResource::class.java).fromXml(reader, config)
      }
    }

    childElementBinders["IconClicks"] = object : ChildElementBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        value.iconClicks = config.getTypeAdapter<XmlIconClicks>(XmlIconClicks::class.java).fromXml(reader, config)
      }
    }
  }

  @Throws(IOException::class)
  override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlIcon {

      val value = ValueHolder()


      // A mapped name goes to its binder; an unmapped name starting with xmlns is always skipped,
      // and any other unmapped name throws in strict mode and is skipped otherwise.
      while (reader.hasAttribute()) {
        val attributeName = reader.nextAttributeName()




        val attributeBinder = attributeBinders[attributeName]
        if (attributeBinder != null) {
          attributeBinder.fromXml(reader, config, value)
        }
        else if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
          throw IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " +
              reader.path + " to java class. Have you annotated" +
              " such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(" +
              "false" + ").build()."
          )
        }
        else { // Skip unmapped attributes
          reader.skipAttributeValue()
        }
      }
      // Each pass consumes one child element or one text run, and the loop ends when neither
      // remains.
      while (true) {
        if (reader.hasElement()) {
          reader.beginElement()
          val elementName = reader.nextElementName()

          val childElementBinder = childElementBinders[elementName]
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, value)
            // The binder leaves the reader inside the child, so the child is closed here; unknown
            // children are skipped whole instead.
            reader.endElement()
          }
          else {
            if (config.exceptionOnUnreadXml()) {
              throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" +
                  reader.path + "' to java class. Have you annotated" +
                  " such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(" +
                  "false" + ").build()."
              )
            }
            else { // Ignore all unknown elements
              reader.skipRemainingElement()
            }
          }
        }
        else if (reader.hasTextContent()) {
          // No text content is mapped for an icon, so text between children throws in strict mode
          // and is discarded otherwise.
          if (config.exceptionOnUnreadXml()) throw IOException("Could not map the xml element's text content at path '" +
              reader.path + " to java class. Have you annotated" +
              " such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(" +
              "false" + ").build()."
          )
          else reader.skipTextContent()
        }
        else break
      }

      // The result is built only after the element has been fully read, so a failure partway
      // through produces no partial XmlIcon.
      return  XmlIcon(
          program = value.program,
          width = value.width,
          height = value.height,
          xPosition = value.xPosition,
          yPosition = value.yPosition,
          offset = value.offset,
          duration = value.duration,
          iconClicks = value.iconClicks,
          staticResource = value.staticResource
      )
  }

  @Throws(IOException::class)
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, instance: XmlIcon?, elementTagName: String?) {
    // A null instance writes nothing; when no tag name is given, the element is named xmlIcon.
    if(instance == null) return
    if(elementTagName == null) {
      writer.beginElement("xmlIcon")
    } else {
      writer.beginElement(elementTagName)
    }

    // Attributes are written in this fixed order rather than the declaration order, and a null
    // field writes no attribute, so after a round trip it reads back as null.
    if(instance.xPosition != null) {
      writer.attribute("xPosition", instance.xPosition)
    }
    if(instance.duration != null) {
      writer.attribute("duration", instance.duration)
    }
    if(instance.offset != null) {
      writer.attribute("offset", instance.offset)
    }
    if(instance.yPosition != null) {
      writer.attribute("yPosition", instance.yPosition)
    }
    if(instance.width != null) {
      // width and height are passed as Int and are read back by nextAttributeValueAsInt.
      writer.attribute("width", instance.width)
    }
    if(instance.program != null) {
      writer.attribute("program", instance.program)
    }
    if(instance.height != null) {
      writer.attribute("height", instance.height)
    }
    // Children come after all the attributes because attributes belong to the start tag;
    // StaticResource is written before IconClicks.
    if(instance.staticResource != null) {

    val instanceVal = instance.staticResource!!
      val typeAdapterXmlIconStaticResource = config.getTypeAdapter(XmlIconStaticResource::class.java)
      typeAdapterXmlIconStaticResource.toXml(writer, config, instanceVal, "StaticResource")
  }
    if(instance.iconClicks != null) {

    val instanceVal = instance.iconClicks!!
      val typeAdapterXmlIconClicks = config.getTypeAdapter(XmlIconClicks::class.java)
      typeAdapterXmlIconClicks.toXml(writer, config, instanceVal, "IconClicks")
  }
    // Closes the element opened above on every path with a non-null instance.
    writer.endElement()
  }
}
