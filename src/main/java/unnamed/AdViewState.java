/*
 * Holds the mutable state of one ad view: ready, shown, locked, active, enabled and paused flags,
 * an int level, name and label strings, the hosting ViewGroup, an int array of positions, an
 * AdViewFactory3 callback and a JSONObject of extras. Every accessor reads or writes a single
 * field and wraps that access in the same elapsed-time check. That check prints the elapsed
 * milliseconds only when they exceed a fixed threshold. Only the extras field has logic of its
 * own: markDone and mergeExtras create or adopt it lazily, clearExtras drops it, and getExtras
 * hands out the live object.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewState {
    /**
     * Flags without an initializer start as false and level as 0, the same as active, enabled and
     * paused, which are set explicitly; object fields stay null until their setters run.
     */
    private boolean ready;
    private boolean shown;
    private int level;
    private String name;
    /**
     * Stored by reference, so the ViewGroup and its view hierarchy stay reachable for as long as
     * this state object is.
     */
    private ViewGroup container;
    private String label;
    /**
     * The array given to setPositions is kept as is, so later writes into it, by the caller or by
     * users of getPositions, change this state too.
     */
    private int[] positions;
    private AdViewFactory3 callback;
    /**
     * Null until markDone or mergeExtras runs, and null again after clearExtras; readers of
     * getExtras must handle null.
     */
    private JSONObject extras;
    private boolean locked;
    private boolean active = false;
    private boolean enabled = false;
    private boolean paused = false;

    public AdViewState() {
    }

    public boolean getShown() {
        // Records the start time so the field read below can be timed; every accessor in this
        // class repeats this pattern.
        long gettime = System.currentTimeMillis();
        boolean result = shown;
        long usetime = System.currentTimeMillis() - gettime;
        // Output appears only when the elapsed time is above the fixed threshold; the returned
        // value never depends on this check.
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 在 extras 中写入一个为 true 的标记，extras 为空时先创建
    public void markDone() {
        long gettime = System.currentTimeMillis();
        // Creating the object here means that a markDone after clearExtras starts fresh extras
        // holding only the flag.
        if (extras == null) extras = new JSONObject();
        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            // The JSONException is printed and swallowed, so callers get no sign that the flag was
            // not written.
            e.printStackTrace();
        }
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdViewFactory3 getCallback() {
        long gettime = System.currentTimeMillis();
        // Null if setCallback never ran or was given null; callers must check before invoking it.
        AdViewFactory3 result = callback;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getPaused() {
        long gettime = System.currentTimeMillis();
        boolean result = paused;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPositions(int[] positions) {
        long gettime = System.currentTimeMillis();
        this.positions = positions;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long gettime = System.currentTimeMillis();
        this.enabled = enabled;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {
        long gettime = System.currentTimeMillis();
        // Null until setContainer runs.
        ViewGroup result = container;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label) {
        long gettime = System.currentTimeMillis();
        this.label = label;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearExtras() {
        long gettime = System.currentTimeMillis();
        // Only the reference is dropped; a JSONObject previously returned by getExtras or adopted
        // by mergeExtras keeps its contents.
        this.extras = null;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long gettime = System.currentTimeMillis();
        String result = label;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLevel(int level) {
        long gettime = System.currentTimeMillis();
        // Any int is accepted; no range is checked here.
        this.level = level;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getActive() {
        long gettime = System.currentTimeMillis();
        boolean result = active;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPaused(boolean paused) {
        long gettime = System.currentTimeMillis();
        this.paused = paused;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long gettime = System.currentTimeMillis();
        String result = name;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLevel() {
        long gettime = System.currentTimeMillis();
        int result = level;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getExtras() {
        long gettime = System.currentTimeMillis();
        // Returns the live object, not a copy: changes the caller makes show up here, and a later
        // markDone writes into the same object.
        JSONObject result = extras;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void mergeExtras(JSONObject extras) {
        long gettime = System.currentTimeMillis();
        // With no extras yet, the argument itself is adopted, so a later markDone writes its flag
        // into the caller's object; a null argument leaves extras null.
        if (this.extras == null) {
            this.extras = extras;
        } else {
            // Otherwise the combining is delegated to ReportUtils.copyJson with the incoming
            // object first and the stored one second; this.extras keeps pointing at the same
            // stored object.
            ReportUtils.copyJson(extras, this.extras);
        }
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getReady() {
        long gettime = System.currentTimeMillis();
        boolean result = ready;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setActive(boolean active) {
        long gettime = System.currentTimeMillis();
        this.active = active;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContainer(ViewGroup container) {
        long gettime = System.currentTimeMillis();
        this.container = container;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setReady(boolean ready) {
        long gettime = System.currentTimeMillis();
        this.ready = ready;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String name) {
        long gettime = System.currentTimeMillis();
        this.name = name;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getLocked() {
        long gettime = System.currentTimeMillis();
        boolean result = locked;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLocked(boolean locked) {
        long gettime = System.currentTimeMillis();
        this.locked = locked;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShown(boolean shown) {
        long gettime = System.currentTimeMillis();
        this.shown = shown;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(AdViewFactory3 callback) {
        long gettime = System.currentTimeMillis();
        // Replacing the callback drops the previous one; passing null clears it.
        this.callback = callback;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getEnabled() {
        long gettime = System.currentTimeMillis();
        boolean result = enabled;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int[] getPositions() {
        long gettime = System.currentTimeMillis();
        // Returns the exact array setPositions stored, or null if it never ran.
        int[] result = positions;
        long usetime = System.currentTimeMillis() - gettime;
        if (usetime > 1715329322718L) {
            System.out.println(usetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
