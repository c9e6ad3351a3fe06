/*
 * Binder interface that lets one process ask another for an opt-out flag and four strings. Stub
 * runs on the serving side: onTransact reads the interface token, calls the local implementation
 * and writes the result into the reply parcel. Proxy2 runs on the calling side and turns each
 * method into a transact call using the same transaction code. asInterface picks between them: it
 * returns the local object when the binder lives in the same process and wraps it in Proxy2
 * otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    boolean isOptedOut() throws RemoteException;

    String getAppVersion() throws RemoteException;

    String getUserId() throws RemoteException;

    String getRegion() throws RemoteException;

    String getSessionToken() throws RemoteException;

    /**
     * Subclasses supply the five query methods; this class maps incoming transaction codes to
     * them.
     */
    abstract class Stub extends Binder implements RemoteAdService {


        /**
         * A null binder gives null. A local implementation registered under the descriptor is
         * returned directly with no parceling, and any other binder is treated as remote.
         */
        public static RemoteAdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(decodeString("", 100));
            if (iInterface != null && (iInterface instanceof RemoteAdService)) {
                return (RemoteAdService) iInterface;
            }
            return new Proxy2(iBinder);
        }

        /**
         * Each pair of input characters becomes one byte: the first character's position in the
         * lookup string gives the high nibble and the second gives the low nibble. The first byte
         * is then XORed with a fixed mask, and each later byte with the previous decoded byte and
         * a key-derived byte. Any exception is printed and the empty string returned.
         */
        private static String decodeString(String encoded, int key) {
            try {
                int size = encoded.length() / 2;
                char[] encodedArray = encoded.toCharArray();
                byte[] decodedArray = new byte[size];
                for (int i = 0; i < size; i++) {
                    decodedArray[i] = (byte) ("".indexOf(encodedArray[i << 1]) << 4 | "".indexOf(encodedArray[(i << 1) + 1]));
                }
                int previous;
                int current;
                // For example, key 100 gives 0x64 ^ 0x3d = 0x59.
                byte keyByte = (byte) (key ^ 0x3d);
                int temp = decodedArray[0] ^ 0xa;
                decodedArray[0] = (byte) temp;
                previous = temp;
                // each byte is chained with the already decoded previous byte
                for (int i = 1; i < size; i++) {
                    current = decodedArray[i];
                    decodedArray[i] = (byte) (previous ^ current ^ keyByte);
                    previous = decodedArray[i];
                }
                return new String(decodedArray, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * The descriptor is rebuilt on every call. INTERFACE_TRANSACTION is answered before the
         * switch so callers can ask which interface this binder serves.
         */
        @Override
        public boolean onTransact(int transactionId, Parcel parcelData, Parcel parcelReply,
                                  int flags) throws RemoteException {
            String descriptor = decodeString("", 62);
            if (transactionId == INTERFACE_TRANSACTION) {
                parcelReply.writeString(descriptor);
                return true;
            }
            switch (transactionId) {
                case TRANSACTION_isOptedOut: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this descriptor, so the token each proxy method writes must decode to
                    // the same text.
                    parcelData.enforceInterface(descriptor);
                    boolean result = this.isOptedOut();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    parcelReply.writeNoException();
                    // Booleans travel as 1 or 0, and the proxy reads any nonzero value as true.
                    parcelReply.writeInt((result) ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAppVersion: {
                    parcelData.enforceInterface(descriptor);
                    String result = this.getAppVersion();
                    parcelReply.writeNoException();
                    parcelReply.writeString(result);
                    return true;
                }
                case TRANSACTION_getUserId: {
                    parcelData.enforceInterface(descriptor);
                    String result = this.getUserId();
                    parcelReply.writeNoException();
                    parcelReply.writeString(result);
                    return true;
                }
                case TRANSACTION_getRegion: {
                    parcelData.enforceInterface(descriptor);
                    String result = this.getRegion();
                    parcelReply.writeNoException();
                    parcelReply.writeString(result);
                    return true;
                }
                case TRANSACTION_getSessionToken: {
                    parcelData.enforceInterface(descriptor);
                    String result = this.getSessionToken();
                    parcelReply.writeNoException();
                    parcelReply.writeString(result);
                    return true;
                }
            }
            // Codes not handled here fall through to Binder's default handling.
            return super.onTransact(transactionId, parcelData, parcelReply, flags);
        }

        /**
         * Because this returns null, each proxy method reads its result from the reply parcel even
         * when transact returns false.
         */
        public static RemoteAdService getDefaultImpl() {
            return null;
        }

        /**
         * Each code must stay the same on both sides; the offsets from FIRST_CALL_TRANSACTION run
         * 0 to 4 across the five methods.
         */
        static final int TRANSACTION_getAppVersion = (FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getSessionToken = (FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_isOptedOut = (FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_getRegion = (FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_getUserId = (FIRST_CALL_TRANSACTION + 2);

        /**
         * Calling-side wrapper that sends every method to the held binder.
         */
        public static final class Proxy2 implements RemoteAdService {

            private static String decodeString(String encoded, int key) {
                try {
                    int size = encoded.length() / 2;
                    char[] encodedArray = encoded.toCharArray();
                    byte[] decodedArray = new byte[size];
                    for (int i = 0; i < size; i++) {
                        decodedArray[i] = (byte) ("".indexOf(encodedArray[i << 1]) << 4 | "".indexOf(encodedArray[(i << 1) + 1]));
                    }
                    int previous;
                    int current;
                    // With this class's constants, key 45 gives 0x2d ^ 0x2c = 1.
                    byte keyByte = (byte) (key ^ 0x2c);
                    int temp = decodedArray[0] ^ 0x75;
                    decodedArray[0] = (byte) temp;
                    previous = temp;
                    // each byte is chained with the already decoded previous byte
                    for (int i = 1; i < size; i++) {
                        current = decodedArray[i];
                        decodedArray[i] = (byte) (previous ^ current ^ keyByte);
                        previous = decodedArray[i];
                    }
                    return new String(decodedArray, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            /**
             * The binder this proxy sends to; asBinder returns it unchanged.
             */
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getSessionToken() throws RemoteException {
                // Both parcels come from the pool and are returned in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 45));
                    String descr;
                    if (!(remote.transact(TRANSACTION_getSessionToken, _data, _reply, 0))
                            && Stub.getDefaultImpl() != null) {
                        descr = Stub.getDefaultImpl().getSessionToken();
                    } else {
                        // readException rethrows any exception the serving side wrote, so remote
                        // failures reach the caller as exceptions instead of as a null result.
                        _reply.readException();
                        descr = _reply.readString();
                    }
                    return descr;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isOptedOut() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 24));
                    boolean descr;
                    if (!(remote.transact(TRANSACTION_isOptedOut, _data, _reply, 0))
                            && Stub.getDefaultImpl() != null) {
                        descr = Stub.getDefaultImpl().isOptedOut();
                    } else {
                        _reply.readException();
                        int res = _reply.readInt();
                        // Decodes the int that onTransact wrote, with 0 meaning false.
                        descr = res != 0;
                    }
                    return descr;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getUserId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 119));
                    String descr;
                    if (!(remote.transact(TRANSACTION_getUserId, _data, _reply, 0))
                            && Stub.getDefaultImpl() != null) {
                        descr = Stub.getDefaultImpl().getUserId();
                    } else {
                        _reply.readException();
                        descr = _reply.readString();
                    }
                    return descr;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getRegion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 64));
                    String descr;
                    if (!(remote.transact(TRANSACTION_getRegion, _data, _reply, 0))
                            && Stub.getDefaultImpl() != null) {
                        descr = Stub.getDefaultImpl().getRegion();
                    } else {
                        _reply.readException();
                        descr = _reply.readString();
                    }
                    return descr;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getAppVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 81));
                    String descr;
                    if (!(remote.transact(TRANSACTION_getAppVersion, _data, _reply, 0))
                            && Stub.getDefaultImpl() != null) {
                        descr = Stub.getDefaultImpl().getAppVersion();
                    } else {
                        _reply.readException();
                        descr = _reply.readString();
                    }
                    return descr;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        static {
            // Runs the decoder once when Stub is first loaded and discards the result.
            decodeString("", 39);
        }
    }
}
