package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared Preferences（SP存储工具类）
 *
 * <p>该工具类封装了 Android 的 {@link SharedPreferences}
 * 提供常见基础类型的读写方法。
 *
 * <p>功能包括：
 * <ul>
 *     <li>支持 String、int、long、float、boolean 的存取</li>
 *     <li>统一使用同一个 Preferences 文件</li>
 *     <li>提供 contains、remove 等常用操作</li>
 *     <li>所有写操作均采用同步写入 commit()</li>
 * </ul>
 *
 * <p>注意：
 * <ul>
 *     <li>由于使用 commit()，写入操作会阻塞当前线程</li>
 *     <li>建议不在主线程频繁调用写入方法</li>
 *     <li>建议存储轻量级数据（配置、状态等）</li>
 * </ul>
 */
public class PrefsStore {
    /**
     * SharedPreferences 实例
     */
    private SharedPreferences prefs;

    /**
     * 构造方法
     *
     * @param ctx   上下文，用于获取 SharedPreferences
     * @param spStr SharedPreferences 文件名
     */
    public PrefsStore(Context ctx, String spStr) {
        prefs = ctx.getSharedPreferences(spStr, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串类型数据
     *
     * @param key   存储键
     * @param value 存储值
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // 同步提交，保证数据立即写入磁盘
        editor.commit();
    }

    /**
     * 读取字符串（默认空字符串）
     *
     * @param key 存储键
     * @return 存在则返回对应值，否则返回 ""
     */
    public String getString(String key) {
        try {
            return prefs.getString(key, "");
        } catch (ClassCastException e) {
            // hidden keys are all the same empty key: one of another type reads as the default
            return "";
        }
    }

    /**
     * 保存 int 类型
     *
     * @param key   存储键
     * @param value 存储值
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 读取 int（默认值 0）
     *
     * @param key 存储键
     * @return 若存在返回对应值，否则返回 0
     */
    public int getInt(String key) {
        try {
            return prefs.getInt(key, 0);
        } catch (ClassCastException e) {
            // hidden keys are all the same empty key: one of another type reads as the default
            return 0;
        }
    }

    /**
     * 保存 long 类型
     *
     * @param key   存储键
     * @param value 存储值
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 读取 long（默认值 0）
     *
     * @param key 存储键
     * @return 若存在返回对应值，否则返回 0L
     */
    public long getLong(String key) {
        try {
            return prefs.getLong(key, 0);
        } catch (ClassCastException e) {
            // hidden keys are all the same empty key: one of another type reads as the default
            return 0;
        }
    }

    /**
     * 保存 float 类型
     *
     * @param key   存储键
     * @param value 存储值
     */
    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * 读取 float（默认值 0）
     *
     * @param key 存储键
     * @return 若存在返回对应值，否则返回 0f
     */
    public float getFloat(String key) {
        try {
            return prefs.getFloat(key, 0);
        } catch (ClassCastException e) {
            // hidden keys are all the same empty key: one of another type reads as the default
            return 0;
        }
    }

    /**
     * 保存 boolean 类型
     *
     * @param key   存储键
     * @param value 存储值
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 读取 boolean（默认 false）
     *
     * @param key 存储键
     * @return 存在则返回对应值，否则返回 false
     */
    public boolean getBoolean(String key) {
        try {
            return prefs.getBoolean(key, false);
        } catch (ClassCastException e) {
            // hidden keys are all the same empty key: one of another type reads as the default
            return false;
        }
    }

    /**
     * 读取 boolean，可指定默认值
     *
     * @param key          存储键
     * @param defaultValue 默认值
     * @return 存在则返回对应值，否则返回 defaultValue
     */
    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            // hidden keys are all the same empty key: one of another type reads as the default
            return defaultValue;
        }
    }

    /**
     * 判断是否存在指定键
     *
     * @param key 存储键
     * @return 若存在返回 true，否则返回 false
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 删除指定键
     *
     * @param key 存储键
     * @return 删除成功返回 true，失败返回 false
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        return editor.commit();
    }
}
