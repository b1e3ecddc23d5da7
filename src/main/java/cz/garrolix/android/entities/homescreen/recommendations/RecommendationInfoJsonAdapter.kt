/*
 * Converts RecommendationInfo to and from a JSON object with Moshi, delegating each field to an
 * adapter obtained from the Moshi instance at construction. fromJson collects fields in any order,
 * skips unknown names, and picks a constructor depending on whether items was present; toJson
 * always writes all four names in declaration order.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

@Suppress("unused")
class RecommendationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationInfo>() {
  /**
   * Positions in this list are the indices selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "date", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "date")

  private val listOfRecommendationItemAdapter: JsonAdapter<List<RecommendationItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendationItem::class.java), emptySet(), "items")

  /**
   * Looked up reflectively on first need and cached; two threads racing here only repeat the same
   * lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<RecommendationInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecommendationInfo").append(')') }

  override fun fromJson(reader: JsonReader): RecommendationInfo {
    // Each set bit marks a parameter still to take its default; only bit 3, for items, is ever
    // cleared.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var date: DateTime? = null
    var items: List<RecommendationItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // A JSON null or an absent date both leave date null.
        2 -> date = nullableDateTimeAdapter.fromJson(reader)
        3 -> {
          items = listOfRecommendationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when items was read, so the plain constructor can be called; with no items key,
    // for example, mask0 stays -1 and the other branch runs.
    if (mask0 == 0xfffffff7.toInt()) {
      return RecommendationInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          date = date,
          items = items!!
      )
    } else {
      // The extra Int and marker parameters form Kotlin's default-arguments constructor, which
      // substitutes emptyList() for items because its bit is still set in mask0.
      val localConstructor: Constructor<RecommendationInfo> = this.constructorRef ?:
          RecommendationInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, DateTime::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          date,
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("date")
    nullableDateTimeAdapter.toJson(writer, value_.date)
    writer.name("items")
    listOfRecommendationItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
