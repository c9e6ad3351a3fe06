package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P4's jobs: the SDK's start, its config and the app-facing ad API. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void showCountsGrowPerAdTypeForTodayAndInTotal() {
        ShowCountStats stats = ShowCountStats.getInstance();
        stats.recordShow("reward");
        stats.recordShow("reward");
        stats.recordShow("splash");
        assertEquals(2, stats.getTodayShowCount("reward"));
        assertEquals(2, stats.getTotalShowCount("reward"));
        assertEquals(1, stats.getTodayShowCount("splash"));
        assertEquals(0, stats.getTotalShowCount("feed"));
    }
}
