package unnamed;

public interface ResultCallback2 {
        void onResult(UpdateInfo request);

        void onError2(Throwable t);

        void onUpdate(UpdateInfo request);

        void onCancel();

        void onFinish();

        void onStart2();
    }
