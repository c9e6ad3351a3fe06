/*
 * Copies one category's privacy text from a bundled JSON asset into MMKV storage, but only while
 * the privacy policy has not been accepted and a non-empty category is given. The asset read,
 * parse and write run in a TaskExecutor task, so saveCategoryConfig returns before anything is
 * stored. The task scans the parsed PrivacyConfigBean list for the first entry whose categoryIn
 * equals the category, formats its categoryOut and content into one string, and encodes that
 * string under a fixed key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigWriter {

    /**
     * 异步保存隐私配置
     * @param config   隐私配置的分类
     */
    public static void saveCategoryConfig(String config) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty rejects both null and "", which guarantees that config.equals inside
        // the task cannot throw.
        if (!PrivacyPolicyManager.getInstance().isPolicyAccepted() && !TextUtils.isEmpty(config)) {
            // The lambda captures config. Any work after this call in the method runs while the
            // task may still be pending.
            TaskExecutor.execute(() -> {
                long taskStartTime = System.currentTimeMillis();
                String configString = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // readAssets2String can return null, for example when the asset is missing, and
                // the task then stores nothing.
                if (configString != null) {
                    boolean saved = false;
                    try {
                        // A malformed asset makes parseArray throw, and the catch below handles
                        // that. A null list would fail in the loop and be caught in the same way.
                        List<PrivacyConfigBean> beans = JSON.parseArray(configString, PrivacyConfigBean.class);
                        for (PrivacyConfigBean privacyConfigBean : beans) {
                            // Calling equals on config means a bean with a null categoryIn never
                            // matches. Because of the break, only the first matching bean is
                            // written.
                            if (privacyConfigBean != null && config.equals(privacyConfigBean.categoryIn)) {
                                // The format fills its two placeholders with categoryOut and then
                                // content.
                                String categoryConfig = String.format(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), privacyConfigBean.categoryOut, privacyConfigBean.content);
                                // 保存配置值
                                MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), categoryConfig);
                                saved = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // After a failure nothing is written, and the task falls through to the
                        // shared timing check below.
                        e.printStackTrace();
                    }
                    // saved only chooses which timing branch runs, and both branches end the task.
                    if (saved) {
                        long savedElapsed = System.currentTimeMillis() - taskStartTime;
                        if (savedElapsed > 1715329322834L) {
                            System.out.println(savedElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1715329322834L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715329322834L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            long skippedElapsed = System.currentTimeMillis() - startTime;
            if (skippedElapsed > 1715329322834L) {
                System.out.println(skippedElapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
