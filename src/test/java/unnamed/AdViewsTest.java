package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** P5: ad styles rendered from an ad's data, closing, the countdown, the dialogs and the list footers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdViewsTest {
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void loadMoreFooterShowsTheEndWithItsText() {
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        View item = LayoutInflater.from(activity).inflate(footer.getLayoutId(), parent, false);
        BaseViewHolder holder = new BaseViewHolder(item);
        footer.setNoMoreDataText("no more");
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
        footer.convert(holder);
        assertEquals(View.VISIBLE, item.findViewById(footer.getLoadEndViewId()).getVisibility());
        assertEquals(View.GONE, item.findViewById(footer.getLoadingViewId()).getVisibility());
        assertEquals("no more", ((TextView) item.findViewById(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
    }

    @Test
    public void genericDialogsShowTheirContent() {
        Dialog progress = ProgressDialogFactory.createProgressDialog(activity);
        progress.show();
        ShadowLooper.idleMainLooper();
        assertTrue(progress.isShowing());
        progress.onBackPressed();
        assertTrue(progress.isShowing());

        LoadingDialog loading = new LoadingDialog(activity, com.syvetor.basis.R.layout.view_simple_load_more);
        loading.show();
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isShowing());
        assertSame(loading.getContentView(), loading.findViewById(com.syvetor.basis.R.id.load_more_loading_view).getParent());
        loading.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isStopped());
    }
}
