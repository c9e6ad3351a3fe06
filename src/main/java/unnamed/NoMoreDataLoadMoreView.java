/*
 * Supplies a load-more footer whose no-more-data and fail-prompt texts can be customised. Each
 * setter keeps its own copy of the text before passing it to the superclass. On each bind, convert
 * first writes decoded defaults into the three labels, then replaces them with any non-empty
 * custom text, then hands the holder to the superclass. The getters point the superclass at the
 * layout and at its loading, fail and end containers.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

/**
 * 自定义无更多数据的LoadMoreView
 */

public class NoMoreDataLoadMoreView extends SimpleLoadMoreView2 {
    /**
     * Null until setNoMoreDataText is called; convert only uses it when it is non-empty.
     */
    private String noMoreDataText2;
    /**
     * Null until setFailPrompt is called; convert only uses it when it is non-empty.
     */
    private String failPromptText;

    @Override
    public void setNoMoreDataText(String text) {
        noMoreDataText2 = text;
        super.setNoMoreDataText(text);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        int tvNoMoreDataResId = R.id.tv_no_more_data;
        // The label is reset before any override, so a null or empty custom text leaves the
        // decoded default rather than text from an earlier bind.
        holder.setText(tvNoMoreDataResId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText2)) {
            holder.setText(tvNoMoreDataResId, noMoreDataText2);
        }
        int tvFailPromptResId = R.id.tv_fail_prompt;
        holder.setText(tvFailPromptResId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(failPromptText)) {
            // The custom prompt is shown with a decoded suffix appended, not on its own.
            holder.setText(tvFailPromptResId, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id used in convert and in the three view-id getters.
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setFailPrompt(String prompt) {
        this.failPromptText = prompt;
        super.setFailPrompt(prompt);
    }
}
