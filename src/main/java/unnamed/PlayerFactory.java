package unnamed;

import android.content.Context;

/**
 * 播放器的工厂类
 */
public abstract class PlayerFactory {
    /**
     * 创建播放器
     */
    public abstract AdRenderer createPlayer(Context context);
}
