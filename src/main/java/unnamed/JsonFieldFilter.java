/*
 * Decides which properties of one class's objects fastjson writes. The constructor collects the
 * JSONField names declared on that class into the include set. apply lets through null objects and
 * objects of other types, drops names in the exclude set, and otherwise writes a property only if
 * the include set is empty or names it. The exclude set starts empty; callers can fill it through
 * the set that getExcludedFields returns.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * JSON 字段过滤器，用于在序列化时只包含基础模型的字段，
 * 其余字段可被忽略
 */
public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> includedFields = new HashSet<>();
    private final Set<String> excludedFields = new HashSet<>();
    private final Class<?> targetClass;

    /**
     * 构造函数
     *
     * @param clazz JSON 目标类
     */
    public JsonFieldFilter(Class<? extends BaseModel2> clazz) {
        // 保存 JSON 目标类
        this.targetClass = clazz;
        // 获取类声明的所有字段
        Field[] fields = clazz.getDeclaredFields();
        // 遍历字段并检查它们是否具有 JSONField 注解
        for (Field field : fields) {
            // Unannotated fields are skipped, and only getDeclaredFields is read, so annotations
            // on superclass fields are not collected.
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // 将字段的名称添加到包含字段的集合中
                includedFields.add(annotation.name());
            }
        }
    }

    /**
     * 获取包含的字段
     *
     * @return 包含的字段集合
     */
    public Set<String> getIncludedFields() {
        long methodStart = System.currentTimeMillis();
        // Returns the set itself rather than a copy, so changes made by callers affect later apply
        // calls.
        Set<String> fields = includedFields;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322695L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * 获取排除的字段
     *
     * @return 排除的字段集合
     */
    public Set<String> getExcludedFields() {
        long methodStart = System.currentTimeMillis();
        // Returned the same live way; names added here are dropped whatever the include set says.
        Set<String> fields = excludedFields;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322695L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fields;
    }

    /**
     * 判断当前字段是否需要序列化
     *
     * @param serializer 序列化器
     * @param object     字段所在的对象
     * @param name       字段名称
     * @return true 表示序列化字段，false 表示忽略字段
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long methodStart = System.currentTimeMillis();
        // Checks run in a fixed order: null object, foreign type, exclusion, then inclusion, and
        // the first that matches decides.
        if (object == null) {
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322695L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 只对 JSON 目标类的实例应用此过滤器
        if (targetClass != null && !targetClass.isInstance(object)) {
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322695L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 如果字段在排除列表中，则不序列化
        if (excludedFields.contains(name)) {
            // Exclusion is checked before inclusion, so a name in both sets is dropped.
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322695L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 如果字段在包含列表中或包含列表为空，则序列化
        if (includedFields.size() != 0 && !includedFields.contains(name)) {
            // Example with include set {id, name}: id and name are written and age is dropped;
            // with an empty include set, every name that is not excluded passes.
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStart > 1715329322695L) {
                System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322695L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取 JSON 目标类
     *
     * @return JSON 目标类
     */
    public Class<?> getTargetClass() {
        long methodStart = System.currentTimeMillis();
        // Set once in the constructor and never changed afterwards.
        Class<?> clazz = targetClass;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStart > 1715329322695L) {
            System.out.println((methodEnd - methodStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clazz;
    }
}
