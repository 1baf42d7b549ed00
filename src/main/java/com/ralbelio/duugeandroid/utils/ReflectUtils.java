/*
 * Sets a field by reflection on the first class, from the target's own class upward, that declares
 * a field with that name.
 */
package com.ralbelio.duugeandroid.utils;

import java.lang.reflect.Field;

/**
 * 反射赋值
 */
public class ReflectUtils {

    /**
     * 给 target 的字段 name 赋值；字段可以声明在 target 的类或任一父类上（包括私有字段）
     */
    public static void setField(Object target, String name, Object value)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // The field is not declared here, so the search moves to the superclass; a
                // same-named parent field hidden by a subclass field is never reached.
                clazz = clazz.getSuperclass();
            }
        }
        // Reached once the walk passes Object and no class declared the name.
        throw new NoSuchFieldException(name);
    }
}
