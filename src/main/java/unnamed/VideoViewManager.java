/*
 * Keeps one process-wide registry of MyVideoView instances keyed by title, plus a lazily created
 * static PlayerConfig. getConfig builds a default config if initConfig was never called, and
 * initConfig only takes effect the first time config is still null. The singleton copies
 * playOnMobileNetwork from the config when it is constructed, so initConfig must run before the
 * first getInstance to influence it. Views stay in the LinkedHashMap, held strongly, until
 * removed.
 */
package unnamed;

import android.app.Application;

import java.util.LinkedHashMap;

import xyz.doikki.videoplayer.player.MyVideoView;

public class VideoViewManager {
    private static VideoViewManager instance;
    private static PlayerConfig config;

    //单例模式
    private VideoViewManager() {
    }

    private LinkedHashMap<String, MyVideoView> videoViews = new LinkedHashMap<>();

    public static PlayerConfig getConfig() {
        if (config == null) {
            initConfig(null);
        }
        return config;
    }

    /**
     * Double-checked locking on PlayerConfig.class; initConfig(a) then initConfig(b) leaves config
     * as a, and a null argument yields the builder default.
     */
    public static void initConfig(PlayerConfig initConfig) {
        if (config == null) {
            synchronized (PlayerConfig.class) {
                if (config == null) {
                    config = (initConfig == null) ? PlayerConfig.builder().build() : initConfig;
                }
            }
        }
    }

    /**
     * Double-checked locking on the class object creates the instance only once.
     */
    public static VideoViewManager getInstance() {
        if (instance == null) {
            synchronized (VideoViewManager.class) {
                if (instance == null) {
                    instance = new VideoViewManager();
                }
            }
        }
        return instance;
    }

    //播放时是否使用移动网络
    private boolean playOnMobileNetwork = getConfig().playOnMobileNetwork;

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        this.playOnMobileNetwork = playOnMobileNetwork;
    }


    public void addVideoView(MyVideoView videoView, String title) {
        // Warns because the map keeps a strong reference to the view and its Context until the
        // entry is removed.
        if (!(videoView.getContext() instanceof Application)) {
            LogUtil.logWarn("The Context of this MyVideoView is not an Application Context,you must remove it after release,or it will lead to memory leek.");
        }
        MyVideoView existVideoView = getVideoView(title);
        // At most one view per title: an existing one is released first, even when it is the same
        // object being added again.
        if (existVideoView != null) {
            existVideoView.release();
            removeVideoView(title);
        }
        videoViews.put(title, videoView);
    }

    public boolean isPlaying(String title) {
        MyVideoView videoView = getVideoView(title);
        // An unknown title reports false rather than failing.
        if (videoView == null) return false;
        return videoView.isPlaying();
    }

    public boolean getPlayOnMobileNetwork() {
        return playOnMobileNetwork;
    }


    public MyVideoView getVideoView(String title) {
        return videoViews.get(title);
    }

    public void removeVideoView(String title) {
        videoViews.remove(title);
    }


    public void releaseVideoView(String title) {
        stopVideoView(title, true);
    }

    public void stopVideoView(String title, boolean isRelease) {
        MyVideoView videoView = getVideoView(title);
        if (videoView != null) {
            videoView.release();
            // Release always runs; without isRelease the released view stays in the map and
            // getVideoView still returns it.
            if (isRelease) {
                removeVideoView(title);
            }
        }
    }


    public void clearVideoViews() {
        // Drops the references without calling release on any view.
        videoViews.clear();
    }

}
