/*
 * Defines a Binder IPC interface with two calls: queryName returns a string and isReady returns a
 * boolean. Stub.asInterface hands back the in-process implementation when one is registered, and
 * otherwise wraps the binder in Proxy2. Proxy2 writes each call into a Parcel under transaction
 * code 1 or 2. Stub.onTransact reads that code on the receiving side, checks the interface token
 * and dispatches to the concrete implementation. Both sides build the interface token at call time
 * with their own decryptString helper.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteQuery extends IInterface {
    public static abstract class Stub extends Binder implements IRemoteQuery {
        static {
            decryptString("", 17);
        }

        /**
         * Always returns null, so the fallback branches in Proxy2 that run when transact returns
         * false never fire, and the proxy reads the reply as usual.
         */
        public static IRemoteQuery getDefaultImpl() {
            return null;
        }

        public static IRemoteQuery asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder owned by this process with a
            // matching descriptor, so cross-process callers fall through to a new proxy.
            IInterface localInterface = binder.queryLocalInterface(decryptString("", 69));
            if (localInterface != null && localInterface instanceof IRemoteQuery) {
                return (IRemoteQuery) localInterface;
            }
            return new Proxy2(binder);
        }

        // Hex-decodes the input, then undoes a chained XOR keyed by the given value.
        private static String decryptString(String obfuscatedString, int key) {
            try {
                byte[] bytes = new byte[obfuscatedString.length() / 2];
                char[] chars = obfuscatedString.toCharArray();

                for (int i = 0; i < bytes.length; i++) {
                    // Each output byte consumes two input characters: the lookup index of the
                    // first becomes the high nibble and that of the second the low nibble.
                    int idx = i << 1;
                    bytes[i] = (byte) ((("".indexOf(chars[idx]) << 4) | "".indexOf(chars[idx + 1])));
                }

                // The key is mixed with a constant before use, for example key 17 gives 17 ^ 38 =
                // 55.
                byte secret = (byte) (key ^ 38);
                bytes[0] = (byte) (bytes[0] ^ 124);
                byte previousByte = bytes[0];

                for (int i = 1; i < bytes.length; i++) {
                    // Each byte is XORed with the already decoded previous byte, so decoding has
                    // to run in order starting at index 1.
                    bytes[i] = (byte) (previousByte ^ bytes[i] ^ secret);
                    previousByte = bytes[i];
                }

                return new String(bytes, "");
            } catch (Exception e) {
                // Failures are swallowed so callers still receive a String instead of an
                // exception.
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = decryptString("", 121);
            boolean ready;
            // Code 1 skips this block and falls through to the queryName handling at the bottom.
            // Code 2 calls isReady, INTERFACE_TRANSACTION replies with the descriptor, and any
            // other code goes to Binder's default handling.
            if (code != 1) {
                if (code == 2) {
                    // enforceInterface rejects the call with a SecurityException when the caller's
                    // token differs from the descriptor.
                    data.enforceInterface(str);
                    ready = isReady();
                    // The no-exception marker has to come before the result, because Proxy2 calls
                    // readException before reading the value.
                    reply.writeNoException();
                    // The boolean travels as an int, and Proxy2 treats any nonzero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(str);
                    return true;
                }
            }
            data.enforceInterface(str);
            String remoteInfo = queryName();
            reply.writeNoException();
            reply.writeString(remoteInfo);
            return true;
        }

        public static final class Proxy2 implements IRemoteQuery {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Hex-decodes the input, then undoes a chained XOR keyed by the given value.
            private static String decryptString(String obfuscatedString, int key) {
                try {
                    byte[] bytes = new byte[obfuscatedString.length() / 2];
                    char[] chars = obfuscatedString.toCharArray();

                    for (int i = 0; i < bytes.length; i++) {
                        int idx = i << 1;
                        bytes[i] = (byte) ((("".indexOf(chars[idx]) << 4) | "".indexOf(chars[idx + 1])));
                    }

                    // The constants here differ from Stub's decoder (56 and 122 instead of 38 and
                    // 124), so the same key gives different output in the two helpers.
                    byte secret = (byte) (key ^ 56);
                    bytes[0] = (byte) (bytes[0] ^ 122);
                    byte previousByte = bytes[0];

                    for (int i = 1; i < bytes.length; i++) {
                        bytes[i] = (byte) (previousByte ^ bytes[i] ^ secret);
                        previousByte = bytes[i];
                    }

                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String queryName() throws RemoteException {
                // Both Parcels come from the shared pool and are recycled in finally, on both the
                // return and the exception paths.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {

                    // The token must come first in the Parcel, since Stub.onTransact checks it
                    // before reading anything else.
                    _data.writeInterfaceToken(decryptString("", 124));

                    // Code 1 has to match the branch in Stub.onTransact, and flags 0 makes this a
                    // blocking call that waits for the reply.
                    if (!remote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryName();
                    }

                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean ready;
                try {

                    _data.writeInterfaceToken(decryptString("", 27));

                    if (!remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    _reply.readException();
                    // Mirrors the Stub's 1/0 encoding, so any nonzero int reads as true.
                    ready = _reply.readInt() != 0;
                    return ready;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public String queryName() throws RemoteException;

    public boolean isReady() throws RemoteException;
}
