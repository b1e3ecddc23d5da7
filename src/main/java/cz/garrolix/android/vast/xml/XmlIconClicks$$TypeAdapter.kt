/*
 * Converts an icon-clicks XML element into an XmlIconClicks value and back. Reading first walks
 * the element's attributes, then its child nodes in order, sending each child by tag name through
 * the childElementBinders map into a per-call ValueHolder; the immutable result is built only at
 * the end. IconClickTracking children are delegated to the adapter the config returns for
 * XmlIconClicksTrackings, both when reading and when writing. With config.exceptionOnUnreadXml()
 * on, any unmapped attribute (except xmlns ones), child element or text content aborts the read
 * with an IOException; otherwise it is skipped.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlIconClicks$$TypeAdapter` : TypeAdapter<XmlIconClicks> {

    /**
     * Mutable scratch state for one fromXml call; a fresh holder is made per call, so no parsed
     * values carry over between reads.
     */
    class ValueHolder {
        var clickThrough : String? = null
        var clickTrackings: MutableList<XmlIconClicksTrackings>? = null
    }
    /**
     * Keyed by exact child tag name and case-sensitive, so for example an iconclickthrough tag
     * finds no binder and falls to the unread-element branch.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()
init {
// Attributes on IconClickThrough are never stored; they are consumed so the reader can move on to
// the text content.
val childElementBinderIconClickThrough = ChildElementBinder<ValueHolder>({ reader, config, value ->
        while(reader.hasAttribute()){
                val attrName = reader.nextAttributeName()
                if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
                        throw IOException("Unread attribute '$attrName' at path ${reader.getPath()}")
                }
                reader.skipAttributeValue()
        }

    // A repeated IconClickThrough overwrites the earlier value, so the last one wins.
    value.clickThrough =
reader.nextTextContent()

})

val childElementBinderIconClickTracking = ChildElementBinder<ValueHolder>({ reader, config, value ->



    if (value.clickTrackings == null) {
        value.clickTrackings = ArrayList()
    }
    value.clickTrackings!!.add(config.getTypeAdapter(XmlIconClicksTrackings::class.java).fromXml(reader, config))

})
childElementBinders.put("IconClickThrough", childElementBinderIconClickThrough)
childElementBinders.put("IconClickTracking", childElementBinderIconClickTracking)
}

override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlIconClicks {
        val value: ValueHolder = ValueHolder()

while(reader.hasAttribute()){

        val attrName = reader.nextAttributeName()

        if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
                throw IOException("Could not map the xml attribute with the name '$attrName' at path ${reader.getPath()} to java class. Have you annotated such a field in your java class to " +
                        "map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
        }
        reader.skipAttributeValue()
}

while(true){

        if (reader.hasElement()) {

                reader.beginElement()
                val elementName = reader.nextElementName()

                val binder = childElementBinders.get(elementName);

                if (binder != null) {
                        binder.fromXml(reader, config, value)

                        // The binder reads only the child's content; the child's closing tag is
                        // consumed here so the loop resumes at the next sibling.
                        reader.endElement()
                } else {
                        if (config.exceptionOnUnreadXml()) {
                                throw IOException("Could not map the xml element with the tag name <$elementName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to " +
                                        "map this xml attribute? " +
                                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                        }
                        reader.skipRemainingElement()
                }

        } else if (reader.hasTextContent()) {


                if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element's text content at path '${reader.getPath()} to java class. Have you annotated such a field in your java class to " +
                                "map the xml element's text content? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }

                reader.skipTextContent();
        } else {

                // Neither an element nor text comes next, so this element's content is finished.
                break
        }
}

// Two IconClickTracking children give a two-item list in document order.
return XmlIconClicks(
        value.clickThrough
        , value.clickTrackings
)
}

override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlIconClicks?, elementName: String?) {

        if(value == null){
                return
        }

        // With no name supplied, the element falls back to the tag xmlIconClicks.
        if(elementName == null){
                writer.beginElement("xmlIconClicks")
        } else {
                writer.beginElement(elementName)
        }


// Write each field into a new element

if(value.clickThrough != null) {
writer.beginElement("IconClickThrough")
if(value.clickThrough != null) {
        writer.textContent(value.clickThrough)
}
writer.endElement()

}
if(value.clickTrackings != null) {
val clickTrackings = value.clickTrackings
val size = clickTrackings.size
// For an empty list the range 0..-1 is empty, so no IconClickTracking element is written, the same
// as for a null list.
for(index in 0..size - 1){
val item = clickTrackings.get(index)
config.getTypeAdapter(XmlIconClicksTrackings::class.java).toXml(writer, config, item, "IconClickTracking")
}
}

writer.endElement()
}

}
