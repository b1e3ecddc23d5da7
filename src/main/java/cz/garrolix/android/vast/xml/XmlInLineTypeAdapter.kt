/*
 * Reads and writes XmlInLine objects as XML using the TikXml streaming reader and writer. The
 * constructor fills one map once, linking each known child tag name to a binder that stores the
 * parsed value into a mutable ValueHolder. Each fromXml call creates its own holder and consumes
 * the element's attributes. It then hands each child element to its binder until no child or text
 * remains, and finally builds the immutable data class from the holder. Nested types go to the
 * adapters that TikXmlConfig returns for them, and toXml writes each non-null property back out as
 * a child element.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlInLine$$TypeAdapter` : TypeAdapter<XmlInLine> {
  /**
   * Keyed by the exact, case-sensitive tag name; an element whose name has no entry here is either
   * rejected or skipped in fromXml, depending on exceptionOnUnreadXml.
   */
  private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

  /**
   * Scratch space filled while the children of one InLine element are read; every field starts
   * null, so a tag absent from the input stays null in the result.
   */
  class ValueHolder {
    var description: String? = null
    var error: String? = null
    var impressions: MutableList<XmlImpression>? = null
    var creatives: XmlCreatives? = null
    var extensions: XmlExtensions? = null
    var adTitle: String? = null
  }

  init {
    childElementBinders["Description"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
        // Any attribute on this text-only element is drained before its text content is read.
        // Names starting with xmlns are always skipped, so namespace declarations never raise the
        // strict-mode error. The Error and AdTitle binders below follow the same steps.
        while (reader.hasAttribute()) {
          val attributeName = reader.nextAttributeName()

          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
          }

          reader.skipAttributeValue()
        }

        holder.description = reader.nextTextContent()
      }
    }

    childElementBinders["Error"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
        while (reader.hasAttribute()) {
          val attributeName = reader.nextAttributeName()

          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
          }

          reader.skipAttributeValue()
        }

        holder.error = reader.nextTextContent()
      }
    }

    childElementBinders["Creatives"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {

        // Hands the whole Creatives subtree to its own adapter; if a second Creatives tag appears,
        // it overwrites the first.
        holder.creatives = config.getTypeAdapter(XmlCreatives::class.java).fromXml(reader, config)
      }
    }

    childElementBinders["Impression"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
        // The list is created on the first Impression tag, so input with no Impression yields a
        // null list rather than an empty one; three sibling Impression tags give a list of three
        // in document order.
        if (holder.impressions == null) {
          holder.impressions = ArrayList()
        }

        holder.impressions?.add(config.getTypeAdapter(XmlImpression::class.java).fromXml(reader, config))
      }
    }

    childElementBinders["Extensions"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {

        holder.extensions = config.getTypeAdapter(XmlExtensions::class.java).fromXml(reader, config)
      }
    }

    childElementBinders["AdTitle"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
        while (reader.hasAttribute()) {
          val attributeName = reader.nextAttributeName()

          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
          }

          reader.skipAttributeValue()
        }

        holder.adTitle = reader.nextTextContent()
      }
    }
  }

  override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlInLine {
    val holder = ValueHolder()

    // No attributes are mapped for InLine, so in strict mode every attribute except an xmlns
    // declaration throws; otherwise each one is skipped.
    while (reader.hasAttribute()) {
      val attributeName = reader.nextAttributeName()

      if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw IOException("Could not map the xml attribute with the name '$attributeName' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
      }

      reader.skipAttributeValue()
    }

    // The loop ends only when the reader reports neither a child element nor text, which means the
    // closing tag has been reached.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement()

        val elementName = reader.nextElementName()
        val childBinder = childElementBinders[elementName]

        if (childBinder != null) {
          childBinder.fromXml(reader, config, holder)
          // The binder reads only the child's content, so this call closes the child before the
          // next one is looked for.
          reader.endElement()
          continue
        } else if (config.exceptionOnUnreadXml()) {
          throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.path + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
        } else {
          // This branch makes no endElement call, unlike the known-child branch above.
          reader.skipRemainingElement()
          continue
        }
      }

      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw IOException("Could not map the xml element's text content at path \'" + reader.path + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
        } else {
          reader.skipTextContent()
          continue
        }
      }

      // End of Element
      break
    }

    // The !! makes a missing Creatives child fail with a NullPointerException, even when unread
    // XML is tolerated; every other property may stay null.
    return XmlInLine(
        adTitle = holder.adTitle,
        description = holder.description,
        error = holder.error,
        impressions = holder.impressions,
        creatives = holder.creatives!!,
        extensions = holder.extensions
    )
  }

  /**
   * Writes nothing for a null value; otherwise the element name defaults to xmlInLine. The order
   * of the children written is Description, Error, Creatives, Impression, Extensions, AdTitle.
   */
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, inLine: XmlInLine?, elementName: String?) {
    if (inLine != null) {
      if (elementName == null) {
        writer.beginElement("xmlInLine")
      } else {
        writer.beginElement(elementName)
      }

      if (inLine.description != null) {
        writer.beginElement("Description")

        if (inLine.description != null) {
          writer.textContent(inLine.description)
        }

        writer.endElement()
      }

      if (inLine.error != null) {
        writer.beginElement("Error")

        if (inLine.error != null) {
          writer.textContent(inLine.error)
        }

        writer.endElement()
      }

      if (inLine.creatives != null) {
        config.getTypeAdapter(XmlCreatives::class.java).toXml(writer, config, inLine.creatives, "Creatives")
      }

      // Each impression becomes its own sibling Impression element, mirroring how fromXml gathers
      // repeated tags into one list.
      if (inLine.impressions != null) {
        for (impression in inLine.impressions) {
          config.getTypeAdapter(XmlImpression::class.java).toXml(writer, config, impression, "Impression")
        }
      }

      if (inLine.extensions != null) {
        config.getTypeAdapter(XmlExtensions::class.java).toXml(writer, config, inLine.extensions, "Extensions")
      }

      if (inLine.adTitle != null) {
        writer.beginElement("AdTitle")

        if (inLine.adTitle != null) {
          writer.textContent(inLine.adTitle)
        }

        writer.endElement()
      }

      writer.endElement()
    }
  }
}
