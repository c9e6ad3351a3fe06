/*
 * Builds an org.json JSONObject from those fields of a model that carry the AutoSensorsField
 * annotation, keyed by each annotation's value. Only fields declared directly on the given class
 * are read, so inherited fields are left out. If the model is not an instance of that class, each
 * read throws, is printed, and that field is skipped.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnotatedFieldSerializer {

    public static JSONObject toAnnotatedJson(JsonModel jsonModel, Class<?> jsonModelClass) {

        Field[] declaredFields = jsonModelClass.getDeclaredFields();
        // A class with no declared fields yields null rather than an empty object, so callers get
        // either null or a JSONObject.
        if (declaredFields == null || declaredFields.length <= 0) {
            return null;
        }

        // Opens private fields in one call so that field.get below does not throw
        // IllegalAccessException.
        Field.setAccessible(declaredFields, true);

        JSONObject jsonObject = new JSONObject();

        for (Field field : declaredFields) {

            try {
                AutoSensorsField fieldAnnotation = field.getAnnotation(AutoSensorsField.class);
                // Unannotated fields and null values are left out entirely, so their keys are
                // absent from the result rather than set to JSONObject.NULL.
                if (fieldAnnotation == null) {
                    continue;
                }

                Object fieldValue = field.get(jsonModel);
                if (fieldValue == null) {
                    continue;
                }

                String fieldKey = fieldAnnotation.value();
                if (fieldValue instanceof String) {
                    jsonObject.put(fieldKey, fieldValue);

                } else if (fieldValue instanceof Long) {
                    jsonObject.put(fieldKey, (long) fieldValue);

                } else if (fieldValue instanceof Integer) {
                    jsonObject.put(fieldKey, (int) fieldValue);

                } else if (fieldValue instanceof Double) {
                    jsonObject.put(fieldKey, (double) fieldValue);

                } else if (fieldValue instanceof Float) {
                    jsonObject.put(fieldKey, (float) fieldValue);

                } else if (fieldValue instanceof Character) {
                    jsonObject.put(fieldKey, (char) fieldValue);

                } else if (fieldValue instanceof JSONObject) {
                    jsonObject.put(fieldKey, fieldValue);

                } else if (fieldValue instanceof JSONArray) {
                    jsonObject.put(fieldKey, fieldValue);

                } else {
                    // Any other type, such as a Boolean, a List or a nested object, is written as
                    // a fastjson string, so a list holding 1 and 2 is stored as the text "[1,2]"
                    // and not as an array.
                    jsonObject.put(fieldKey, JSON.toJSONString(fieldValue));
                }

            } catch (Exception e) {
                // A failure on one field is printed and skipped, so the remaining fields are still
                // written.
                e.printStackTrace();
            }

        }



        return jsonObject;

    }



}
