/*
 * Wraps MainActivity.onValueReceived as a Kotlin Function1: invoke casts its argument to String,
 * passes it on and returns null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {

    public final MainActivity mainActivity;
    public MainActivityCallback(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        mainActivity.onValueReceived((String) p1);
        return null;
    }
}
