/*
 * Reads one field by reflection, returning null both when the read fails and when the field itself
 * holds null, so a caller cannot tell the two apart.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {


    public static Object getFieldValue(Object obj, Class<?> cls, String field) {
        long time = System.currentTimeMillis();
        // A null class short-circuits to null before any reflective lookup.
        if (cls == null) {
            long report = System.currentTimeMillis() - time;
            if (report > 1715329322182L) {
                System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            // getDeclaredField searches only cls itself, so a field declared in a superclass is
            // not found here.
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            // For a static field obj is ignored and may be null.
            Object object = f.get(obj);
            long report = System.currentTimeMillis() - time;
            if (report > 1715329322182L) {
                System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
        } catch (Throwable e) {
            long report = System.currentTimeMillis() - time;
            if (report > 1715329322182L) {
                System.out.println(report + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
