package unnamed;

public interface ResultCallback2 {
        void onResult(UpdateInfo update);

        void onError2(Throwable t);

        void onUpdate(UpdateInfo update);

        void onCancel();

        void onFinish();

        void onStart2();
    }
