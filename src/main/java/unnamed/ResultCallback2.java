package unnamed;

public interface ResultCallback2 {
        void onResult(AdRequest request);

        void onError2(Throwable t);

        void onUpdate(AdRequest request);

        void onCancel();

        void onFinish();

        void onStart2();
    }
