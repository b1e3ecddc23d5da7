/*
 * The constructor builds two arrays indexed by ordinal, the constants and their wire names, and
 * compiles the names into JsonReader.Options so reading can match a name without building a
 * string.
 */
package cz.garrolix.android.entities.adapter.moshi;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Reads an enum by its constant names (or their {@link Json} names) and gives the fallback constant
 * for any other value, so a value added on the server does not fail the whole reply.
 */
final class FallbackEnumJsonAdapter<T extends Enum<T>> extends JsonAdapter<T> {
    private final T[] constants;
    private final String[] names;
    private final JsonReader.Options options;
    private final T fallback;

    FallbackEnumJsonAdapter(Class<T> enumType, String fallbackName) {
        constants = enumType.getEnumConstants();
        names = new String[constants.length];
        try {
            for (int i = 0; i < constants.length; i++) {
                String name = constants[i].name();
                Json json = enumType.getField(name).getAnnotation(Json.class);
                names[i] = json != null ? json.name() : name;
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError("Missing field in " + enumType.getName(), e);
        }
        options = JsonReader.Options.of(names);
        // Enum.valueOf throws IllegalArgumentException when fallbackName is not a constant, so a
        // wrong name fails when the adapter is built.
        fallback = Enum.valueOf(enumType, fallbackName);
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // The index selectString returns is the position in names, which is also the ordinal, so
        // it picks the constant directly.
        int index = reader.selectString(options);
        if (index != -1) return constants[index];
        // An unmatched string is still consumed, or the reader would stay on it and the next read
        // would fail.
        reader.nextString();
        return fallback;
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        // Writes the @Json name when there is one, so a written value reads back as the same
        // constant.
        writer.value(names[value.ordinal()]);
    }
}
