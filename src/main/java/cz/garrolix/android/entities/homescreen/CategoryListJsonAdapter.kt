/*
 * Reads and writes a CategoryList, decoding its items with a List<Category> adapter obtained from
 * Moshi. When categories is present, the object is built directly. When it is absent, a cached
 * synthetic constructor is called with the mask, so categories falls back to an empty list.
 */
package cz.garrolix.android.entities.homescreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    private val listOfCategoryAdapter: JsonAdapter<List<Category>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Category::class.java),
        emptySet(),
        "categories"
    )

    @Volatile
    private var constructorRef: Constructor<CategoryList>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CategoryList)") }

    override fun fromJson(reader: JsonReader): CategoryList {
        var categories: List<Category>? = null
        // Bit 0 cleared when "categories" was present, so the default is not applied
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected; only an absent key gets the empty-list
                    // default.
                    categories = listOfCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so categories was read and the cast never sees null.
        if (mask == -2) {
            return CategoryList(categories as List<Category>)
        }
        // The signature matches the list parameter, the int mask and the default-constructor
        // marker; the constructor is looked up once and then reused.
        val localConstructor: Constructor<CategoryList> = this.constructorRef
            ?: CategoryList::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is still -1, and its set bit 0 tells the constructor to use emptyList(); the
        // null fills the marker slot.
        return localConstructor.newInstance(categories, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CategoryList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
