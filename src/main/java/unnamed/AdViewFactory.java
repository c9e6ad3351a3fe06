/*
 * Declares two steps for showing ads of type T: creating a View and binding an ad at a position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface AdViewFactory<T> {

    public View createView(Context context);

    public void bindView(Context context, int position, T ad);
}
