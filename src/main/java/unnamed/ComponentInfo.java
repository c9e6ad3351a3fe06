/*
 * Mutable record of a component's code, classes, method and display names.
 */
package unnamed;

public class ComponentInfo {

    public int code;

    public Class<?> typeClass;

    public Class<?> implClass;

    public String methodName;

    public String displayName;

}
