/*
 * Base for models serialized to JSON through their annotated fields.
 */
package unnamed;

import org.json.JSONObject;

public class JsonModel {
    public JSONObject toJson() {
        return AnnotatedFieldSerializer.toAnnotatedJson(this, this.getClass());
    }
}
