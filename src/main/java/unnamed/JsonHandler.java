package unnamed;

import org.json.JSONObject;

/**
 * JSON数据处理接口
 *
 * @see JSONObject
 */
public interface JsonHandler {

    /**
     * 处理JSON数据
     *
     * @param from 数据来源标识
     * @param json 待处理的JSON对象
     *
     * @return boolean 处理是否成功
     */
    boolean handle(String from, JSONObject json);
}
