/*
 * Subclasses supply the binder callback, the conversion of the raw binder to the service
 * interface, and the remote register and unregister calls. bindServiceWithCallback queues an
 * optional runnable, binds the service and also starts it, as foreground when FileDownloadUtils
 * asks for that. When the system reports the connection, the interface is stored, the callback
 * registered and the queued runnables run once. unbindService undoes this; a disconnect from the
 * system only clears the interface.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection to a download service: binds the service class it is made for, keeps the service's interface
 * while bound, registers its callback there and runs what waited for the connection.
 */
public abstract class FileDownloadConnection<CALLBACK extends Binder, INTERFACE extends IInterface>
        implements DownloadService, ServiceConnection {
    private final Class<?> serviceClass;
    private final CALLBACK callback;
    private final List<Runnable> connectedRunnables = new ArrayList<>();
    /**
     * Volatile because the system sets it in its connection callbacks while other threads call
     * isConnected; null whenever not bound.
     */
    private volatile INTERFACE service;
    /**
     * Set to true once the service has been started as foreground.
     */
    protected boolean runningInForeground = false;

    protected FileDownloadConnection(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
        // Made once, so the same callback object is registered and later unregistered;
        // createCallback runs before subclass constructors, so it cannot rely on subclass fields.
        this.callback = createCallback();
    }

    protected abstract CALLBACK createCallback();

    protected abstract void registerCallback(INTERFACE service, CALLBACK callback) throws RemoteException;

    protected abstract INTERFACE asInterface(IBinder binder);

    protected abstract void unregisterCallback(INTERFACE service, CALLBACK callback) throws RemoteException;

    protected INTERFACE getService() {
        return service;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isServiceReady() {
        // A held interface alone is not enough here: the remote process may have died while this
        // still holds it.
        return service != null && service.asBinder().isBinderAlive();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asInterface(binder);
        try {
            // A failed registration is only printed; the connection still counts as made and the
            // queued work still runs.
            registerCallback(service, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        List<Runnable> runnables;
        synchronized (connectedRunnables) {
            // Copy and clear under the lock, then run outside it, so a runnable that calls
            // bindServiceWithCallback does not change the list being iterated, and each runnable
            // runs once.
            runnables = new ArrayList<>(connectedRunnables);
            connectedRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Queued runnables stay queued and run on the next onServiceConnected.
        service = null;
    }

    @Override
    public void initService(Context context) {
        bindServiceWithCallback(context, null);
    }

    @Override
    public void bindServiceWithCallback(Context context, Runnable runnable) {
        if (runnable != null) {
            synchronized (connectedRunnables) {
                connectedRunnables.add(runnable);
            }
        }
        Intent intent = new Intent(context, serviceClass);
        // The service is both bound and started, so it keeps running after unbind.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (FileDownloadUtils.needMakeServiceForeground(context)) {
            context.startForegroundService(intent);
            runningInForeground = true;
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void unbindService(Context context) {
        // Returns early when no interface is held, which covers both never connected and
        // disconnected by the system.
        if (service == null) {
            return;
        }
        try {
            unregisterCallback(service, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        context.unbindService(this);
        // Cleared here because onServiceDisconnected is not called for a deliberate unbind.
        service = null;
    }
}
