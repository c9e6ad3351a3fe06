/*
 * Defines a Binder IPC interface with six calls: four string lookups keyed by a string, a
 * readiness flag and a version string. Stub is the receiving side: onTransact matches each
 * transaction code to one method, reads the argument from the request Parcel and writes the result
 * to the reply. Proxy2 is the calling side: each method packs an interface token and argument into
 * a Parcel, sends it through remote.transact with the matching code and reads the reply.
 * asInterface chooses between a local object and a Proxy2, and both classes build their descriptor
 * with a private decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes shared by Stub and Proxy2 are queryConfig 1, queryToken 2, queryAccount 3,
 * queryExtra 4, isReady 5 and getVersion 6; a change on one side must be mirrored on the other.
 */
public interface IRemoteDataService extends IInterface {

    String queryExtra(String param) throws RemoteException;

    String queryToken(String key) throws RemoteException;

    String queryConfig(String key) throws RemoteException;

    String queryAccount(String key) throws RemoteException;

    /**
     * Sent over Binder as an int, 1 for true and 0 for false.
     */
    boolean isReady() throws RemoteException;

    String getVersion() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteDataService {
        static {
            decodeString("", 108);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface compares this descriptor with the token the caller wrote and throws
            // on a mismatch, so the proxy must write this exact value.
            String desc = decodeString("", 82);
            switch (code) {
                case 1:
                    data.enforceInterface(desc);
                    String valueConfig = this.queryConfig(data.readString());
                    // writeNoException goes before the result so the proxy's readException finds a
                    // no-exception header and then reads the string.
                    reply.writeNoException();
                    reply.writeString(valueConfig);
                    return true;
                case 2:
                    data.enforceInterface(desc);
                    String valueToken = this.queryToken(data.readString());
                    reply.writeNoException();
                    reply.writeString(valueToken);
                    return true;
                case 3:
                    data.enforceInterface(desc);
                    String valueAccount = this.queryAccount(data.readString());
                    reply.writeNoException();
                    reply.writeString(valueAccount);
                    return true;
                case 4:
                    data.enforceInterface(desc);
                    String valueExtra = this.queryExtra(data.readString());
                    reply.writeNoException();
                    reply.writeString(valueExtra);
                    return true;
                case 5:
                    data.enforceInterface(desc);
                    boolean ready = this.isReady();
                    reply.writeNoException();
                    // Booleans travel as ints; the proxy treats any nonzero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface(desc);
                    String version = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                // INTERFACE_TRANSACTION is the Binder request for the descriptor and is answered
                // without enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(desc);
                    return true;
            }
            // Codes outside 1 to 6 and INTERFACE_TRANSACTION fall through to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Returns null for a null binder. queryLocalInterface yields the implementation itself
         * when the binder lives in this process, avoiding Parcel marshalling; otherwise the binder
         * is wrapped in a Proxy2 that sends every call through transact.
         */
        public static IRemoteDataService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(decodeString("", 76));
            if (iInterface != null && iInterface instanceof IRemoteDataService) {
                return (IRemoteDataService) iInterface;
            }
            return new Proxy2(iBinder);
        }

        /**
         * Turns each pair of characters into one byte, the first giving the high nibble and the
         * second the low nibble through their position in a lookup alphabet. The first byte is
         * XORed with a fixed constant and each later byte with the previous decoded byte and a
         * value derived from key, so every output byte depends on the one before it. Any exception
         * is printed and an empty string returned.
         */
        private static String decodeString(String str, int key) {
            try {
                char[] chars = str.toCharArray();
                int len = chars.length / 2;
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    int j = i * 2;
                    char c = chars[j];
                    int high = "".indexOf(c);
                    c = chars[j + 1];
                    int low = "".indexOf(c);
                    bytes[i] = (byte) (high << 4 | low);
                }
                byte p = (byte) (key ^ 50);
                bytes[0] ^= 113;
                byte temp = bytes[0];
                for (int i = 1; i < bytes.length; i++) {
                    bytes[i] = (byte) (temp ^ bytes[i] ^ p);
                    temp = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Returns null, so the Proxy2 branches that would hand a failed transact to a default
         * implementation are not taken.
         */
        public static IRemoteDataService getDefaultImpl() {
            return null;
        }

        /**
         * Holds the remote IBinder and turns each interface call into a synchronous transaction on
         * it.
         */
        public static final class Proxy2 implements IRemoteDataService {

            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Same scheme as Stub.decodeString with different XOR constants; the descriptors it
             * yields must equal the one Stub enforces.
             */
            private static String decodeString(String str, int key) {
                try {
                    char[] chars = str.toCharArray();
                    int len = chars.length / 2;
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int j = i * 2;
                        char c = chars[j];
                        int high = "".indexOf(c);
                        c = chars[j + 1];
                        int low = "".indexOf(c);
                        bytes[i] = (byte) (high << 4 | low);
                    }
                    byte p = (byte) (key ^ 66);
                    bytes[0] ^= 83;
                    byte temp = bytes[0];
                    for (int i = 1; i < bytes.length; i++) {
                        bytes[i] = (byte) (temp ^ bytes[i] ^ p);
                        temp = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final String queryExtra(String key) throws RemoteException {
                // Parcels come from the pool and are recycled in finally, so they are returned
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(key);
                    // Flags 0 makes the call two-way and blocking, with reply filled before
                    // transact returns.
                    if (!this.remote.transact(4, data, reply, 0) && IRemoteDataService.Stub.getDefaultImpl() != null) {
                        return IRemoteDataService.Stub.getDefaultImpl().queryExtra(key);
                    }
                    // readException rethrows an exception the remote side wrote into the reply;
                    // otherwise the string result follows.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public final String queryToken(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(key);
                    if (!this.remote.transact(2, data, reply, 0) && IRemoteDataService.Stub.getDefaultImpl() != null) {
                        return IRemoteDataService.Stub.getDefaultImpl().queryToken(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryConfig(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 69));
                    data.writeString(key);
                    if (!this.remote.transact(1, data, reply, 0) && IRemoteDataService.Stub.getDefaultImpl() != null) {
                        return IRemoteDataService.Stub.getDefaultImpl().queryConfig(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryAccount(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(key);
                    if (!this.remote.transact(3, data, reply, 0) && IRemoteDataService.Stub.getDefaultImpl() != null) {
                        return IRemoteDataService.Stub.getDefaultImpl().queryAccount(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped binder rather than this proxy object.
                return this.remote;
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 5));
                    // Starts as true and turns false only when the reply int is 0, matching the 1
                    // or 0 that Stub writes.
                    boolean isReady = true;
                    if (!this.remote.transact(5, data, reply, 0) && IRemoteDataService.Stub.getDefaultImpl() != null) {
                        return IRemoteDataService.Stub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    if (0 == reply.readInt()) {
                        isReady = false;
                    }
                    return isReady;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    // getVersion takes no argument, so only the interface token is written before
                    // the transaction.
                    if (!this.remote.transact(6, data, reply, 0) && IRemoteDataService.Stub.getDefaultImpl() != null) {
                        return IRemoteDataService.Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
