/*
 * Callback contract for start, progress updates, results carrying an AdRequest, errors,
 * cancellation and finish.
 */
package unnamed;

public interface ResultCallback2 {
        void onResult(AdRequest update);

        void onError2(Throwable t);

        void onUpdate(AdRequest update);

        void onCancel();

        void onFinish();

        void onStart2();
    }
