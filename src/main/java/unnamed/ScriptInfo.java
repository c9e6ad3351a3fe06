/*
 * Data model for a script entry, bound to JSON by fastjson through the JSONField names on each
 * field. copyOf makes a field-by-field duplicate with the reading position reset, and toString
 * joins decoded labels with the field values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ScriptInfo {
    @JSONField(name = "id")
    public String scriptId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "status")
    public int status = STATUS_INACTIVE;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "current")
    public int current = 1;

    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;

    @JSONField(name = "scriptName")
    public String scriptName;

    /**
     * The two status values used by the status field, 1 for active and 0 for inactive.
     */
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_INACTIVE = 0;

    @JSONField(name = "scriptAuthor")
    public String author;
    /**
     * Typed as Object, so fastjson keeps whatever structure the JSON holds for this key.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    public static ScriptInfo copyOf(ScriptInfo source) {
        ScriptInfo copy = new ScriptInfo();
        copy.scriptId = source.scriptId;
        copy.title = source.title;
        copy.coverImage = source.coverImage;
        copy.status = source.status;
        copy.total = source.total;
        // The copy always starts at position 1, whatever the source's current value is.
        copy.current = 1;
        copy.type = source.type;
        copy.description = source.description;
        copy.scriptName = source.scriptName;
        copy.author = source.author;
        // Only the reference is copied, so the copy and the source share the same csjDrama object.
        copy.csjDrama = source.csjDrama;
        return copy;
    }
    @Override
    public String toString() {

        // String fields are followed by a quote character, while numeric fields and scriptId are
        // not; the result ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scriptId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.status + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.total + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.current + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.author + '\'' + '}';
    }
}
