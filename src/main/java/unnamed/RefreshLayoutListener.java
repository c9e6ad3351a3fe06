package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 回传接口
 */
public interface RefreshLayoutListener {

    /**
     * 回调执行逻辑
     * @param refreshLayout 下拉刷新容器实例
     */
    void onRefreshLayout(@NonNull VipgiftRefreshLayout refreshLayout);
}
