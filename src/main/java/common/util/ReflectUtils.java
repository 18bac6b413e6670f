/*
 * Reads and writes fields by name, including private and inherited ones. findField searches the
 * class and then each superclass in turn, and the get and set helpers make the field accessible
 * before using it.
 */
package common.util;

import java.lang.reflect.Field;

/**
 * 处理反射相关的逻辑
 */
public class ReflectUtils {

    public static Field findField(Class<?> clazz, String fieldName) throws Exception {
        Field field = null;
        try{
            // getDeclaredField sees only fields declared on this exact class, so the search climbs
            // the hierarchy. When no class up to Object has the field, the NoSuchFieldException
            // from the last class searched is thrown.
            field = clazz.getDeclaredField(fieldName);
        }catch(NoSuchFieldException ne){
            Class<?> superClass = clazz.getSuperclass();
            if(null == superClass){
                throw ne;
            }
            return findField(superClass,fieldName);
        }
        return field;
    }
    public static Object getFieldValue(Object obj,String filedName) throws Exception {
        // The search starts at the runtime class of obj, so if a subclass declares a field with
        // the same name, its field is used.
        Field field = findField(obj.getClass(), filedName);
        field.setAccessible(true);
        return field.get(obj);
    }

    public static void setFieldValue(Object obj,String fieldName,Object value) throws Exception{
        Field field = findField(obj.getClass(),fieldName);
        field.setAccessible(true);
        field.set(obj,value);
    }
}
