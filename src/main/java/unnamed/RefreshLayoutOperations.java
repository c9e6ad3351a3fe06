/*
 * Declares operations on a refresh layout: nine methods return RefreshLayoutOperations so calls
 * can be chained, setState takes the smartrefresh library's RefreshState, two getters expose
 * header and footer components, and createAnimator returns a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新布局操作接口
 * 定义刷新组件的核心操作
 */
public interface RefreshLayoutOperations {

    RefreshLayoutOperations setComponentHeight(@NonNull RefreshComponent content, int height) ;

    RefreshLayoutOperations resetRefreshState();

    RefreshLayoutOperations setState(@NonNull RefreshState refreshState) ;

    RefreshLayoutOperations setOffsetAnimated(int offset, boolean immediately) ;

    RefreshLayoutOperations setComponentEnabled(@NonNull RefreshComponent component, boolean canBeDragged);

    RefreshLayoutOperations attachComponent(@NonNull RefreshComponent component);

    RefreshLayoutOperations setDuration(int duration);

    RefreshLayoutOperations setRefreshEnabled(boolean canBeDraggedBoth);

    RefreshLayoutOperations setComponentVisible(@NonNull RefreshComponent content, boolean show) ;

    @NonNull HeaderComponent getHeaderComponent();

    /**
     * The footer getter is typed as RefreshLayout rather than a footer-specific component type.
     */
    @NonNull RefreshLayout getFooterComponent();

    ValueAnimator createAnimator(int address);
}
