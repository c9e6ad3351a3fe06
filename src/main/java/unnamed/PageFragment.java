package unnamed;

import androidx.fragment.app.Fragment;

/** A page of the app that a route opens (PendingRouteHolder keeps one to open later). */
public abstract class PageFragment extends Fragment {
}
