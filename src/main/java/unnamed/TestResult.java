/*
 * Data holder for fastjson. JSONField binds isMatch, owner and testName to fields, while testId
 * keeps its own name. toString joins decoded labels with the field values and quotes owner and
 * testName.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestResult {
    @JSONField(name = "isMatch")
    public int matchState;

    @JSONField(name = "owner")
    public String owner;

    public String testId;

    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + matchState + StringDecoder.decode(new byte[]{},
                new byte[]{}) + owner + '\'' + StringDecoder.decode(
                new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }
}
