/*
 * Names, on an enum, the constant to fall back on, and carries a Moshi JsonAdapter.Factory that
 * wraps such enums in a FallbackEnumJsonAdapter once it is added to a Moshi builder.
 */
package cz.garrolix.android.entities.adapter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Add this annotation to an enum to configure the fallback enum constant to use.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FallbackEnum {

    String name();

    final JsonAdapter.Factory ADAPTER_FACTORY = new JsonAdapter.Factory() {

        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            // Returning null tells Moshi this factory does not handle the type, so qualified uses,
            // non-enum types and unannotated enums go on to other factories.
            if (!annotations.isEmpty()) return null;
            Class<?> rawType = Types.getRawType(type);
            if (!rawType.isEnum()) return null;

            FallbackEnum fallbackEnum = rawType.getAnnotation(FallbackEnum.class);
            if (fallbackEnum == null) return null;

            FallbackEnumJsonAdapter<?> fallbackEnumJsonAdapter = new FallbackEnumJsonAdapter(rawType, fallbackEnum.name());
            // nullSafe() reads JSON null as Java null and writes Java null as JSON null, so null
            // never reaches the fallback adapter.
            return fallbackEnumJsonAdapter.nullSafe();
        }
    };

}
