/*
 * Converts XmlLinear to and from XML with the TikXml reader and writer. The constructor fills two
 * lookup tables, one keyed by attribute name and one by child tag name. Their binders write parsed
 * values into a ValueHolder created anew for each call. fromXml walks the attributes first, then
 * the children, and finally copies the holder into an XmlLinear. Complex children go to the
 * adapters the config supplies for their types, the skipoffset attribute and the Duration text are
 * read directly, and toXml writes the attribute and then each non-null child.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlLinear$$TypeAdapter` : TypeAdapter<XmlLinear> {
  /**
   * Only skipoffset is mapped, and lookups are case-sensitive, so an attribute spelled differently
   * falls through to the unmapped-attribute branch of fromXml.
   */
  private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
  private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()

  /**
   * Holds the values gathered for one Linear element; all start null, and every XmlLinear property
   * is nullable, so no child or attribute is required in the input.
   */
  class ValueHolder {
    var skipOffset: String? = null
    var trackingEvents: XmlTrackingEvents? = null
    var videoClicks: XmlVideoClicks? = null
    var icons: XmlIcons? = null
    var duration: String? = null
    var mediaFiles: XmlMediaFiles? = null
  }

  init {
    attributeBinders["skipoffset"] = object : AttributeBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
        // The offset is stored verbatim as a string; no parsing or validation happens here.
        holder.skipOffset = reader.nextAttributeValue()
      }
    }

    childElementBinders["TrackingEvents"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {

        holder.trackingEvents = config.getTypeAdapter(XmlTrackingEvents::class.java).fromXml(reader, config)
      }
    }

    childElementBinders["VideoClicks"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {

        holder.videoClicks = config.getTypeAdapter(XmlVideoClicks::class.java).fromXml(reader, config)
      }
    }

    childElementBinders["Icons"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {

        holder.icons = config.getTypeAdapter(XmlIcons::class.java).fromXml(reader, config)
      }
    }

    childElementBinders["Duration"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
        // Attributes on Duration are consumed before its text is read. Apart from xmlns
        // declarations, they raise an IOException in strict mode and are discarded otherwise.
        while (reader.hasAttribute()) {
          val attributeName = reader.nextAttributeName()

          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
          }

          reader.skipAttributeValue()
        }

        // The duration stays an unparsed string, and a repeated Duration tag replaces the earlier
        // value.
        holder.duration = reader.nextTextContent()
      }
    }

    childElementBinders["MediaFiles"] = object : ChildElementBinder<ValueHolder> {
      override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {

        holder.mediaFiles = config.getTypeAdapter(XmlMediaFiles::class.java).fromXml(reader, config)
      }
    }
  }

  override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlLinear {
    val holder = ValueHolder()

    // A matching binder reads the value. An unknown xmlns attribute is skipped in both modes, and
    // any other unknown attribute throws in strict mode or is skipped.
    while (reader.hasAttribute()) {
      val attributeName = reader.nextAttributeName()
      val attributeBinder = attributeBinders[attributeName]

      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, config, holder)
        // The binder has already consumed the value, so the skipAttributeValue call in the last
        // branch must not run for it.
        continue
      } else if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw IOException("Could not map the xml attribute with the name '$attributeName' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
      } else {
        reader.skipAttributeValue()
      }
    }

    // Reads children until the closing tag. A known child goes to its binder and is then closed
    // with endElement; an unknown child or stray text throws when exceptionOnUnreadXml is on and
    // is skipped otherwise.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement()

        val elementName = reader.nextElementName()
        val childBinder = childElementBinders[elementName]

        if (childBinder != null) {
          childBinder.fromXml(reader, config, holder)
          reader.endElement()
          continue
        } else if (config.exceptionOnUnreadXml()) {
          throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.path + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
        } else {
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

    // Every field passes through unchanged, so a Linear element with no attributes or children
    // parses to an XmlLinear whose properties are all null.
    return XmlLinear(
        skipOffset = holder.skipOffset,
        duration = holder.duration,
        icons = holder.icons,
        trackingEvents = holder.trackingEvents,
        mediaFiles = holder.mediaFiles,
        videoClicks = holder.videoClicks
    )
  }

  /**
   * Does nothing for a null linear; otherwise the element name defaults to xmlLinear. skipoffset
   * is written right after beginElement and before any child, while the start tag is still open.
   */
  override fun toXml(writer: XmlWriter, config: TikXmlConfig, linear: XmlLinear?, elementName: String?) {
    if (linear != null) {
      if (elementName == null) {
        writer.beginElement("xmlLinear")
      } else {
        writer.beginElement(elementName)
      }

      if (linear.skipOffset != null) {
        writer.attribute("skipoffset", linear.skipOffset)
      }

      if (linear.trackingEvents != null) {
        config.getTypeAdapter(XmlTrackingEvents::class.java).toXml(writer, config, linear.trackingEvents, "TrackingEvents")
      }

      if (linear.videoClicks != null) {
        config.getTypeAdapter(XmlVideoClicks::class.java).toXml(writer, config, linear.videoClicks, "VideoClicks")
      }

      if (linear.icons != null) {
        config.getTypeAdapter(XmlIcons::class.java).toXml(writer, config, linear.icons, "Icons")
      }

      if (linear.duration != null) {
        writer.beginElement("Duration")

        if (linear.duration != null) {
          writer.textContent(linear.duration)
        }

        writer.endElement()
      }

      if (linear.mediaFiles != null) {
        config.getTypeAdapter(XmlMediaFiles::class.java).toXml(writer, config, linear.mediaFiles, "MediaFiles")
      }

      // Closes the element opened at the start of this method, after all of its children have been
      // written.
      writer.endElement()
    }
  }
}
