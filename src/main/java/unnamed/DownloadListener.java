package unnamed;

import java.io.File;

/**
 * 下载监听接口
 *
 * <p>让调用方可以响应下载的启动、进度、完成、失败四个阶段。</p>
 */
public interface DownloadListener {

    /**
     * 下载失败
     *
     * @param throwable 异常详情
     */
    void onError(Throwable throwable);

    /**
     * 下载启动
     */
    void onStart();

    /**
     * 下载完成
     *
     * @param file 下载得到的本地文件
     */
    void onFileReady(File file);

    /**
     * 下载进度回调
     */
    void onProgress(long received, long total);
}
