package cococ.widget.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * Copies every non-null field of source into the field of target that has the same name and a
     * compatible type. Static and final fields are left alone.
     */
    public static void converSameObject(Object target, Object source) {
        if (target == null || source == null) return;
        Map<String, Field> targetFields = new HashMap<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!targetFields.containsKey(f.getName())) targetFields.put(f.getName(), f);
            }
        }
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Field to = targetFields.get(f.getName());
                if (to == null || Modifier.isStatic(f.getModifiers())
                        || Modifier.isStatic(to.getModifiers()) || Modifier.isFinal(to.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(source);
                    if (value == null || !box(to.getType()).isInstance(value)) continue;
                    to.setAccessible(true);
                    to.set(target, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
