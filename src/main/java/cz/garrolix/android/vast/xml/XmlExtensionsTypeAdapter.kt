/*
 * Converts XML to and from XmlExtensions with the TikXml reader and writer. fromXml fills a
 * mutable ValueHolder as it streams through the element: first the attributes, then the child
 * elements and text in a single loop. Each Extension child is handed to the XmlExtension adapter
 * from the config and appended to a list created on demand. The holder becomes the immutable data
 * class only at the end, and toXml writes the same list back in order as Extension children.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlExtensions$$TypeAdapter` : TypeAdapter<XmlExtensions> {
  /**
   * Holds the scratch state for one fromXml call; a new holder is made for each call, so the
   * adapter keeps no parse state between calls.
   */
  class ValueHolder {
    var extensions: MutableList<XmlExtension>? = null
  }

  /**
   * Maps a child tag name to the code that reads it; only Extension is registered, so every other
   * tag counts as unread.
   */
  private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

  constructor() {
    childElementBinders["Extension"] = object : ChildElementBinder<ValueHolder> {
      @Throws(IOException::class)
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
        // The list is created only when the first Extension appears, so an element with no
        // Extension children yields extensions = null rather than an empty list.
        if (value.extensions == null) value.extensions = mutableListOf<XmlExtension>()
        value.extensions!!.add(config.getTypeAdapter(XmlExtension::class.java).fromXml(reader, config))
      }
    }
  }

  @Throws(IOException::class)
  override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlExtensions {

      val value = ValueHolder()


      // No attributes are mapped here, so each attribute is either rejected or skipped; names
      // starting with xmlns are skipped even in strict mode.
      while (reader.hasAttribute()) {
        val attributeName = reader.nextAttributeName()
        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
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
      // remains at this level.
      while (true) {
        if (reader.hasElement()) {
          reader.beginElement()
          val elementName = reader.nextElementName()

          val childElementBinder = childElementBinders[elementName]
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, value)
            // The binder reads only the child's content, so the child is closed here after the
            // nested adapter returns.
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
          if (config.exceptionOnUnreadXml()) throw IOException("Could not map the xml element's text content at path '" +
              reader.path + " to java class. Have you annotated" +
              " such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(" +
              "false" + ").build()."
          )
          else reader.skipTextContent()
        }
        else break
      }

      return  XmlExtensions(
          extensions = value.extensions
      )
  }

  @Throws(IOException::class)
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, instance: XmlExtensions?, elementTagName: String?) {
    // A null instance writes nothing, not even an empty element.
    if(instance == null) return
    if(elementTagName == null) {
      writer.beginElement("xmlExtensions")
    } else {
      writer.beginElement(elementTagName)
    }
    // A null list produces an empty element; each item gets the tag Extension, the same name
    // fromXml binds.
    if(instance.extensions != null) {

    val instanceVal = instance.extensions!!
    for(elem in instanceVal) {
      @Suppress("UNCHECKED_CAST")
    val typeAdapterXmlExtension = config.getTypeAdapter(XmlExtension::class.java) as TypeAdapter<XmlExtension>
      typeAdapterXmlExtension.toXml(writer, config, elem, "Extension")
    }
  }
    writer.endElement()
  }
}
