/*
 * Defines a Binder interface with five calls: two identifier strings, an enabled flag, and policy
 * and config queries that each send one string. asInterface turns an IBinder into this interface.
 * A Proxy writes an interface token and any argument into a Parcel and transacts with a code from
 * 1 to 5; the Stub's onTransact then checks the token, runs the matching method and writes the
 * reply. Both sides must agree on the codes, the token and the order of values in each Parcel.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * AIDL（Android Interface Definition Language，Android 接口定义语言）
 * 系统内部一种进程间调用的解决方案。
 */
public interface OaidService extends IInterface {
    /**
     * A subclass on the service side implements the five methods, and onTransact routes incoming
     * transactions to them.
     */
    abstract class Stub extends Binder implements OaidService {

        static {
            decodeString("", 92);
        }

        /**
         * Always returns null, so each Proxy method goes on to read the reply parcel whatever
         * transact returned.
         */
        public static OaidService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null. A binder from this process that already implements OaidService
         * is returned directly, with no marshalling. Any other binder is wrapped in a Proxy that
         * sends each call through transact.
         */
        public static OaidService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(decodeString("", 12));
            if (localInterface != null && localInterface instanceof OaidService) {
                return (OaidService) localInterface;
            }
            return new Proxy(iBinder);
        }

        // 十六进制串转字节后做链式异或还原字符串，失败时返回空串
        private static String decodeString(String hex, int key) {
            try {
                // Each pair of hex characters becomes one byte, with the first character supplying
                // the high four bits through the shift by 4.
                int length = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int index = i << 1;
                    int high = "".indexOf(chars[index]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                }
                // The mask is key XOR 2; for example, key 92 gives mask 94. The first byte is
                // XORed only with 0x10. Each later byte is XORed with the previous decoded byte
                // and the mask, so decoding must run strictly left to right.
                byte mask = (byte) (key ^ 2);
                bytes[0] ^= 0x10;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Decoded once per transaction. It serves as the descriptor enforced on each call and
            // as the reply to INTERFACE_TRANSACTION.
            String token = decodeString("", 15);
            if (code == 1) {
                // enforceInterface rejects a parcel whose token differs, so the Proxy must write
                // exactly this descriptor. Each branch writes the no-exception header before the
                // result, to match the Proxy's readException-then-read order.
                data.enforceInterface(token);
                String identifier = getIdentifier();
                reply.writeNoException();
                reply.writeString(identifier);
                return true;
            } else if (code == 2) {
                data.enforceInterface(token);
                String identifiers = getAlternateIdentifier();
                reply.writeNoException();
                reply.writeString(identifiers);
                return true;
            } else if (code == 3) {
                data.enforceInterface(token);
                // The boolean travels as an int, 1 for true and 0 for false. The Proxy reads any
                // nonzero value as true.
                int enabled = isEnabled() ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(enabled);
                return true;
            } else if (code == 4) {
                data.enforceInterface(token);
                String queryPolicy = queryPolicy(data.readString());
                reply.writeNoException();
                reply.writeString(queryPolicy);
                return true;
            } else if (code == 5) {
                data.enforceInterface(token);
                String queryConfig = queryConfig(data.readString());
                reply.writeNoException();
                reply.writeString(queryConfig);
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(token);
                return true;
            }
        }

        /**
         * Client side: holds the remote binder and turns each method into one synchronous transact
         * (flags 0) with a fresh pair of parcels.
         */
        public static final class Proxy implements OaidService {
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final String getIdentifier() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeToken("", 96));
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && OaidService.Stub.getDefaultImpl() != null) {
                        return OaidService.Stub.getDefaultImpl().getIdentifier();
                    }
                    // readException rethrows an exception the Stub wrote in place of the
                    // no-exception header, so it must run before the result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String queryPolicy(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeToken("", 101));
                    obtain.writeString(str);
                    if (!this.mRemote.transact(4, obtain, obtain2, 0) && OaidService.Stub.getDefaultImpl() != null) {
                        return OaidService.Stub.getDefaultImpl().queryPolicy(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final String getAlternateIdentifier() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeToken("", 83));
                    if (!this.mRemote.transact(2, obtain, obtain2, 0) && OaidService.Stub.getDefaultImpl() != null) {
                        return OaidService.Stub.getDefaultImpl().getAlternateIdentifier();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(decodeToken("", 113));
                    boolean transact = this.mRemote.transact(3, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            // 十六进制串转字节后做链式异或还原字符串，失败时返回空串
            private static String decodeToken(String hex, int key) {
                try {
                    int length = hex.length() / 2;
                    char[] chars = hex.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int index = i << 1;
                        int high = "".indexOf(chars[index]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                    }
                    // Uses the same chain as the Stub's decoder, but the mask is key XOR 7 and the
                    // first byte is XORed with 0x3a; for example, key 96 gives mask 103. The token
                    // it yields must equal the one the Stub enforces, or enforceInterface fails
                    // the call.
                    byte mask = (byte) (key ^ 7);
                    bytes[0] ^= 0x3a;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String queryConfig(String key) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeToken("", 62));
                    obtain.writeString(key);
                    if (!this.mRemote.transact(5, obtain, obtain2, 0) && OaidService.Stub.getDefaultImpl() != null) {
                        return OaidService.Stub.getDefaultImpl().queryConfig(key);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * The declaration order here is independent of the transaction codes. The Stub maps code 1 to
     * getIdentifier, 2 to getAlternateIdentifier, 3 to isEnabled, 4 to queryPolicy and 5 to
     * queryConfig.
     */
    String getAlternateIdentifier() throws RemoteException;

    String getIdentifier() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String queryConfig(String str) throws RemoteException;

    String queryPolicy(String str) throws RemoteException;
}
