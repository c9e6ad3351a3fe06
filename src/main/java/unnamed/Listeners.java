/*
 * Groups two callback contracts: a timer reporting start, ticks, end and reset in milliseconds,
 * and a speed listener that can be read back.
 */
package unnamed;

public interface Listeners {

    interface TimerListener {
        void onTick(long millis);

        void end(long millis);

        void start(long millis);

        void reset();
    }

    interface SpeedListener {
        void onSpeedChanged(int speed);

        int getSpeed();
    }
}
