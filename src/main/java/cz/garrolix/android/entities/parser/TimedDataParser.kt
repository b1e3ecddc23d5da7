/*
 * Reads line-based text into a TimedData: a #START:startTime:refreshInterval header, then
 * #DATA:start:end:type lines, each followed by attribute lines of comma-joined KEY="value" pairs.
 * parse walks the lines once and keeps the entry being built in a local. It files that entry under
 * TimedDataKey(start, type) when the next #DATA line or the end of input arrives. parseAttribute
 * takes one pair off the front of an attribute line and returns the rest as nextString, which
 * parse feeds back until it is null.
 */
package cz.garrolix.android.entities.parser

import cz.garrolix.android.entities.timeddata.TimedData
import cz.garrolix.android.entities.timeddata.TimedDataAd
import cz.garrolix.android.entities.timeddata.TimedDataEntry
import cz.garrolix.android.entities.timeddata.TimedDataKey
import cz.garrolix.android.entities.timeddata.TimedDataThumbnail

class TimedDataParser {
    companion object {
        @JvmStatic
        @Throws(ParseException::class)
        fun parse(input: String): TimedData {
            val data = TimedData()
            var entry: TimedDataEntry? = null
            // index counts blank lines too, so a blank first line makes a following #START line
            // fail the first-line check.
            for (i in input.lines().withIndex()) {
                if (i.value.isEmpty()) {
                    continue
                }
                if (i.value.startsWith("#START")) {
                    if (i.index != 0) {
                        throw ParseException("#START line must be first")
                    }

                    // Example: "#START:12.5:30" splits into three pieces, giving startTime 12.5
                    // and refreshInterval 30. A non-numeric piece becomes null instead of failing.
                    val pieces = i.value.split(":".toRegex())
                    if (pieces.size != 3) {
                        throw ParseException("#START line does not have correct format")
                    }

                    data.startTime = pieces[1].toDoubleOrNull()
                    data.refreshInterval = pieces[2].toIntOrNull()

                } else if (i.value.startsWith("#DATA")) {
                    if (i.index == 0) {
                        throw ParseException("#DATA line can't be first")
                    }

                    // let's put previous entry to data
                    if (entry != null) {
                        // Entries that share start and type overwrite each other, so the last one
                        // in the input wins.
                        data.entries[TimedDataKey(entry.start, entry.type)] = entry
                        entry = null
                    }

                    val pieces = i.value.split(":".toRegex())
                    if (pieces.size != 4) {
                        throw ParseException("#DATA line does not have correct format")
                    }

                    val start = pieces[1].toDouble()
                    val end = pieces[2].toDoubleOrNull()
                    val type = pieces[3]

                    // Any other type leaves entry null. An attribute line after it then throws
                    // ParseException, and the #DATA line itself adds nothing.
                    if (type == "thumbnail") {
                        entry = TimedDataThumbnail(start, TimedDataEntry.Type.THUMBNAIL)
                    } else if (type == "ad") {
                        entry = TimedDataAd(start, TimedDataEntry.Type.AD)
                    }

                    entry?.end = end
                } else {
                    if (i.index == 0) {
                        throw ParseException("Attribute line can't be first")
                    }

                    // Several attribute lines may follow one #DATA line, and each one updates the
                    // same entry.
                    if (entry == null) {
                        throw ParseException("There is no TimeDataEntry to set attributes to")
                    }

                    // Attributes parsing
                    val attributes = mutableListOf<EntryAttribute>()
                    var attributesTail: String? = i.value

                    // The seed carries the whole line as nextString. Each parseAttribute call
                    // consumes one pair, and the loop stops after the pair that ends at the line
                    // end, which returns a null tail.
                    var attribute = EntryAttribute(attributesTail, "", "")
                    while (attribute.nextString != null) {
                        attributesTail = attribute.nextString
                        attribute = parseAttribute(attributesTail!!)
                        attributes.add(attribute)
                    }

                    for (attr in attributes) {
                        // Only thumbnail entries take attributes. X, Y, WIDTH and HEIGHT become
                        // null if they are not integers, unknown names are ignored, and an entry
                        // with a null type is skipped.
                        when (entry.type ?: continue) {
                            TimedDataEntry.Type.THUMBNAIL -> {
                                val thumbnail = entry as TimedDataThumbnail
                                when (attr.name) {
                                    "X" -> thumbnail.x = attr.value.toIntOrNull()
                                    "Y" -> thumbnail.y = attr.value.toIntOrNull()
                                    "URL" -> thumbnail.url = attr.value
                                    "WIDTH" -> thumbnail.width = attr.value.toIntOrNull()
                                    "HEIGHT" -> thumbnail.height = attr.value.toIntOrNull()
                                    "FORMAT" -> thumbnail.format = TimedDataThumbnail.parseFormat(attr.value)
                                }
                            }
                            // parsing attributes for other types not implemented
                            else -> { }
                        }
                    }
                }
            }

            // let's put last entry to data
            entry?.let {
                data.entries[TimedDataKey(it.start, it.type)] = it
            }

            return data
        }

        /**
         * Parse one attribute. It should look like KEY="value",
         * only \ and " may be escaped in values (by \)
         * @param linePart String with attribute(s)
         * @return EntryAttribute | throws ParseException
         */
        @JvmStatic
        @Throws(ParseException::class)
        private fun parseAttribute(linePart: String): EntryAttribute {
            // Names may use letters, digits 1 to 9 and underscore, and must be followed directly
            // by =". Anything else, including an empty tail, throws.
            var name = Regex("^([a-zA-Z1-9_]+)=\"").find(linePart, 0)?.also {
                if (it.groupValues.size != 2) {
                    throw ParseException("Attribute name is invalid or missing")
                }
            }?.groupValues?.get(1) ?: throw ParseException("Attribute name is invalid or missing")

            var index = 0
            var nextString: String? = null
            // Drops the name, the '=' and the opening quote, so X="10",Y="20" leaves 10",Y="20".
            val str = linePart.substring(name.length + 2)
            val value = StringBuilder()

            while (index < str.length) {
                when (val char = str[index]) {

                    '\\' -> {
                        // A backslash must be followed by another backslash or a quote, and that
                        // character is appended literally.
                        index += 1
                        if (index == str.length) {
                            throw ParseException("Attribute value not ended properly")
                        }
                        when (val nextChar = str[index]) {
                            '\\' -> value.append('\\')
                            '"' -> value.append('"')
                            else -> throw ParseException("Attribute value - only \\ and \" may be escaped")
                        }
                    }

                    '"' -> {
                        // A closing quote at the very end means no pair follows, so index becomes
                        // -1 and nextString stays null. Otherwise the quote must be followed by a
                        // comma, and index lands on the next pair's first character, for example 4
                        // in 10",Y="20".
                        if (index == str.length - 1) {
                            // last attribute, nothing follows
                            index = -1
                            break
                        } else if (str[index + 1] != ',') {
                            throw ParseException("Attributes - attributes are not correctly separated by a comma (,)")
                        }

                        // skip '",'
                        index += 2
                        if (index == str.length - 1) {
                            throw ParseException("Attributes - there is no attribute after comma")
                        }
                        break
                    }

                    else -> {
                        value.append(char)
                    }
                }

                index += 1
            }

            // If the loop runs out without a closing quote, index equals str.length and nextString
            // is empty. The next parseAttribute call then throws on the missing name.
            if (index != -1) {
                nextString = str.substring(index)
            }

            return EntryAttribute(nextString, name, value.toString())
        }

        class EntryAttribute(val nextString: String?, val name: String, val value: String)
    }

    /**
     * Extends Throwable directly, so Java callers that catch only Exception will not catch it.
     */
    class ParseException(msg: String) : Throwable(msg)
}
