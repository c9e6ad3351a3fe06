/*
 * Describes a Binder interface for reading a device id, a serial and a support flag, each in a
 * plain form and in a form that takes a package name string. The nested stub is the service side:
 * its onTransact checks the interface token, calls the matching abstract method and writes the
 * result. The proxy is the client side: it writes the token and any argument, calls transact and
 * reads the reply. The transaction codes 1 to 6 written by the proxy and switched on by the stub
 * must stay in step. asInterface picks which side a caller talks to.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException when it runs across processes.
 */
public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    String getDeviceIdFor(String str) throws RemoteException;

    String getSerial() throws RemoteException;

    String getSerialFor(String str) throws RemoteException;

    boolean isSupported() throws RemoteException;

    boolean isSupportedFor(String str) throws RemoteException;

    /**
     * Service implementations extend this and supply the six methods. The stub registers itself
     * under DESCRIPTOR, so asInterface called in its own process returns it directly.
     */
    public static abstract class DeviceIdInterfaceStub extends Binder implements DeviceIdInterface {
        /**
         * Written as the interface token by the proxy and checked by the stub, so both ends must
         * use the same string.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * The TRANSACTION_* values equal the literal codes that the proxy and onTransact use.
         */
        public static final int TRANSACTION_getDeviceId = 1;
        public static final int TRANSACTION_getDeviceIdFor = 4;
        public static final int TRANSACTION_getSerial = 2;
        public static final int TRANSACTION_getSerialFor = 5;
        public static final int TRANSACTION_isSupported = 3;
        public static final int TRANSACTION_isSupportedFor = 6;

        public static class DeviceIdInterfaceProxy implements DeviceIdInterface {
            /**
             * Remote end of the connection; every call goes through its transact.
             */
            private IBinder remote;

            public DeviceIdInterfaceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // unnamed.DeviceIdInterface
            public String getDeviceId() throws RemoteException {
                // Each call obtains fresh Parcels and recycles both in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    // Flag 0 makes this a blocking two-way call, so the reply is filled in before
                    // transact returns.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception that the service wrote into the reply before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.DeviceIdInterface
            public String getSerial() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.DeviceIdInterface
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result = false;
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Booleans travel as ints, and any non-zero value reads as true. The stub
                    // writes 1 or 0.
                    if (reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.DeviceIdInterface
            public String getDeviceIdFor(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    // The package name is written after the token, which is the order onTransact
                    // reads it in for code 4.
                    data.writeString(packageName);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.DeviceIdInterface
            public String getSerialFor(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    // The package name follows the token, which is the order onTransact expects
                    // for code 5.
                    data.writeString(packageName);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.DeviceIdInterface
            public boolean isSupportedFor(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result = false;
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    // The package name follows the token, which is the order onTransact expects
                    // for code 6.
                    data.writeString(packageName);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DeviceIdInterfaceStub.DESCRIPTOR;
            }
        }

        public DeviceIdInterfaceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process that already implements the
         * interface is returned as it is. Any other binder is wrapped in a new proxy.
         */
        public static DeviceIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps a local object that is registered under the same
            // descriptor but does not implement this interface from being cast.
            if (iin != null && (iin instanceof DeviceIdInterface)) {
                return (DeviceIdInterface) iin;
            }
            return new DeviceIdInterfaceProxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each known code checks the token, runs the method, then writes "no exception" before
            // the result, so the proxy's readException comes before its read of the value.
            switch (code) {
                case 1:
                    // enforceInterface throws SecurityException if the caller wrote a different
                    // token.
                    data.enforceInterface(DESCRIPTOR);
                    String deviceId = getDeviceId();
                    reply.writeNoException();
                    reply.writeString(deviceId);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    String serial = getSerial();
                    reply.writeNoException();
                    reply.writeString(serial);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    boolean supported = isSupported();
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    String deviceIdPackage = data.readString();
                    String deviceIdForPackage = getDeviceIdFor(deviceIdPackage);
                    reply.writeNoException();
                    reply.writeString(deviceIdForPackage);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    String serialPackage = data.readString();
                    String serialForPackage = getSerialFor(serialPackage);
                    reply.writeNoException();
                    reply.writeString(serialForPackage);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    String supportedPackage = data.readString();
                    boolean supportedForPackage = isSupportedFor(supportedPackage);
                    reply.writeNoException();
                    reply.writeInt(supportedForPackage ? 1 : 0);
                    return true;
                // Equals IBinder.INTERFACE_TRANSACTION, Binder's query for an interface name; it
                // is answered with DESCRIPTOR and no token check.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
