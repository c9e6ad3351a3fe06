/*
 * Holds immutable video player settings assembled through a nested Builder. The builder keeps
 * mutable pending values with their own defaults. build passes the builder to the private
 * constructor, which copies each value into final fields through the builder's static getters.
 * Unset player or render factories are replaced by default factories at that point. Later setter
 * calls on the same builder do not change fields of an already built config.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 播放器配置类
 * 使用Builder模式构建配置对象
 */
public class PlayerConfig {
    /**
     * 是否允许在移动网络播放时自动开始播放
     * 默认：允许，true
     */
    public final boolean playOnMobileNetwork;

    /**
     * 是否监听设备的方向传感器
     * 默认：不监听，false
     */
    public final boolean orientation;

    /**
     * 正在播放时，是否需要获取系统的 AudioFocus 音频焦点。
     * 默认：获取。
     */
    public final boolean audioFocus;

    /**
     * 是否打印内部的日志，默认不打印。
     */
    public final boolean enableLog;

    /**
     * 播放进度管理器，默认为 null
     */
    public final KeyValueTimeStore progressManager;

    /**
     * 画面缩放类型
     */
    public final int screenScaleType;

    /**
     * 底层播放器创建工厂，未设置时使用 DefaultProviderFactory
     */
    public final ProviderFactory playerFactory;

    /**
     * 渲染视图的创建工厂，未设置时使用 TextureRenderFactory
     */
    public final PlayerFactory renderViewFactory;

    /**
     * 是否启用适配刘海等不合规屏幕，默认启用。
     */
    public final boolean adaptCutout;

    /**
     * Only Builder.build reaches this constructor, so every config has passed through the factory
     * fallbacks below.
     */
    private PlayerConfig(Builder builder) {
        this.enableLog = Builder.getEnableLog(builder);
        this.orientation = Builder.getOrientation(builder);
        this.playOnMobileNetwork = Builder.getPlayOnMobileNetwork(builder);
        this.audioFocus = Builder.getAudioFocus(builder);
        // progressManager has no fallback and stays null unless one was set.
        this.progressManager = Builder.getProgressManager(builder);
        // Unset, this is the int default 0.
        this.screenScaleType = Builder.getScreenScaleType(builder);
        // An explicit setPlayerFactory(null) also lands here and gets
        // DefaultProviderFactory.create().
        if (Builder.getPlayerFactory(builder) == null) {
            this.playerFactory = DefaultProviderFactory.create();
        } else {
            this.playerFactory = Builder.getPlayerFactory(builder);
        }
        // The render factory follows the same rule, falling back to TextureRenderFactory.create()
        // when null.
        if (Builder.getRenderViewFactory(builder) == null) {
            this.renderViewFactory = TextureRenderFactory.create();
        } else {
            this.renderViewFactory = Builder.getRenderViewFactory(builder);
        }
        this.adaptCutout = Builder.getAdaptCutout(builder);
    }

    /**
     * Same as new Builder(); each call starts from the default values.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Only playOnMobileNetwork, audioFocus and adaptCutout start true. orientation and
         * enableLog start false, the factories and progressManager null, and screenScaleType 0.
         */
        private boolean playOnMobileNetwork = true;//默认是允许在移动网络播放
        private boolean orientation;
        private ProviderFactory playerFactory;
        private boolean enableLog;
        private KeyValueTimeStore progressManager;
        private int screenScaleType;
        private boolean audioFocus = true;//默认获取音频焦点
        private boolean adaptCutout = true;
        private PlayerFactory renderViewFactory;

        public Builder() {
        }

        /**
         * These static getters are what the PlayerConfig constructor reads. Being public, they
         * also let other code inspect a builder's pending values.
         */
        public static boolean getPlayOnMobileNetwork(Builder builder) {
            return builder.playOnMobileNetwork;
        }

        /**
         * 是否允许在播放移动网络上自动开始播放。默认：是
         */
        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            // Setters return this for chaining. For example,
            // builder().setEnableLog(true).setAudioFocus(false).build() gives enableLog true and
            // audioFocus false, while playOnMobileNetwork stays true.
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public static boolean getOrientation(Builder builder) {
            return builder.orientation;
        }

        /**
         * 是否开启方向传感器
         */
        public Builder setOrientation(boolean orientation) {
            this.orientation = orientation;
            return this;
        }

        public static ProviderFactory getPlayerFactory(Builder builder) {
            return builder.playerFactory;
        }

        public Builder setPlayerFactory(ProviderFactory playerFactory) {
            // Passing null here means build falls back to DefaultProviderFactory.
            this.playerFactory = playerFactory;
            return this;
        }

        public static boolean getEnableLog(Builder builder) {
            return builder.enableLog;
        }

        /**
         * 是否打印日志
         */
        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public static KeyValueTimeStore getProgressManager(Builder builder) {
            return builder.progressManager;
        }

        /**
         * 设置进度管理器
         */
        public Builder setProgressManager(@Nullable KeyValueTimeStore progressManager) {
            // null is allowed and simply leaves the config without a progress manager.
            this.progressManager = progressManager;
            return this;
        }

        public static int getScreenScaleType(Builder builder) {
            return builder.screenScaleType;
        }

        /**
         * 画面比例
         */
        public Builder setScreenScaleType(int screenScaleType) {
            this.screenScaleType = screenScaleType;
            return this;
        }

        public static boolean getAdaptCutout(Builder builder) {
            return builder.adaptCutout;
        }

        public Builder setAdaptCutout(boolean adaptCutout) {
            // Defaults to true when never called.
            this.adaptCutout = adaptCutout;
            return this;
        }

        public static PlayerFactory getRenderViewFactory(Builder builder) {
            return builder.renderViewFactory;
        }

        /**
         * 设置 Render View 的创建工厂
         */
        public Builder setRenderViewFactory(PlayerFactory renderViewFactory) {
            // A null factory falls back to TextureRenderFactory at build time.
            this.renderViewFactory = renderViewFactory;
            return this;
        }

        public static boolean getAudioFocus(Builder builder) {
            return builder.audioFocus;
        }

        /**
         * 是否启用对音频焦点的监听。
         */
        public Builder setAudioFocus(boolean audioFocus) {
            this.audioFocus = audioFocus;
            return this;
        }

        /**
         * Each call returns a new config, and the builder stays usable for building further
         * configs.
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
