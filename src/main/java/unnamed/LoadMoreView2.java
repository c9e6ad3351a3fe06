/*
 * Lets a refresh component be told whether more data remains to load.
 */
package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 设置是否已经无更多数据的接口
 */
public interface LoadMoreView2 extends RefreshComponent {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
