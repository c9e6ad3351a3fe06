/*
 * Stand-in for the Android support library's Fragment (support-v4, which no registry here serves), so that
 * arouter-api 1.5.2's fragment navigation can test a route's instance against it: an instance of this class
 * is handed the postcard's extras. Only the member that arouter-api calls.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
