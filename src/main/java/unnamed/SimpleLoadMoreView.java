/*
 * Load-more footer that swaps in its own layout and view ids and shows custom end and failure
 * texts. The two setters store the text and still pass it to the base class. convert then writes
 * each stored non-empty text into its TextView before the base class binds the holder.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {
    private String loadEndText;
    private String loadFailText;

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public void setNoMoreDataText(String text) {
        // Kept locally so convert can write it into tv_no_more_data on each bind.
        loadEndText = text;
        super.setNoMoreDataText(text);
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
    public void setFailPrompt(String text) {
        loadFailText = text;
        super.setFailPrompt(text);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Unset or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(loadEndText)) {
            holder.setText(R.id.tv_no_more_data, loadEndText);
        }
        if (!TextUtils.isEmpty(loadFailText)) {
            // The failure prompt is shown with a fixed suffix appended to the stored text.
            holder.setText(R.id.tv_fail_prompt, loadFailText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs after the texts are set, so the base binding sees the updated views.
        super.convert(holder);
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
