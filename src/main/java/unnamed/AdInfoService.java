/*
 * Defines a three-call Binder interface that returns strings for service info, an ad status and an
 * ad config, plus the Stub and Proxy2 classes that carry those calls across processes. A client
 * passes an IBinder to Stub.asInterface, which returns a same-process implementation directly or
 * wraps the binder in Proxy2. Proxy2 writes an interface token and the argument into a Parcel and
 * transacts with code 1, 2 or 3. On the serving side, Stub.onTransact checks the token, calls the
 * matching method and writes the string reply. Both sides must agree on the codes and on the order
 * in which arguments are written and read.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdInfoService extends IInterface {

    String getServiceInfo() throws RemoteException;

    String getAdStatus(String configName) throws RemoteException;

    String getAdConfig(String key) throws RemoteException;

    /**
     * Server-side base: a concrete service extends Stub and implements the three methods, which
     * onTransact invokes for incoming calls.
     */
    abstract class Stub extends Binder implements AdInfoService {

        static {
            decodeString("", 116);
        }

        /**
         * Always returns null here, so the fallback branches in Proxy2 that call it are never
         * taken.
         */
        public static AdInfoService getDefaultImpl() {
            return null;
        }

        /**
         * Each case reads arguments in the order Proxy2 writes them and calls the local method. It
         * then writes writeNoException before the result, so Proxy2's readException finds no
         * exception. enforceInterface throws SecurityException when the caller's token differs
         * from DESCRIPTOR.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String DESCRIPTOR = decodeString("", 30);
            switch (code) {
                // INTERFACE_TRANSACTION is Binder's descriptor query; it carries no token and is
                // answered with DESCRIPTOR alone.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    String val = this.getServiceInfo();
                    reply.writeNoException();
                    reply.writeString(val);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    String val1 = this.getAdStatus(data.readString());
                    reply.writeNoException();
                    reply.writeString(val1);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    String val2 = this.getAdConfig(data.readString());
                    reply.writeNoException();
                    reply.writeString(val2);
                    return true;

            }
            // Codes other than 1 to 3 fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * A null binder yields null. A binder whose queryLocalInterface returns an AdInfoService
         * lives in the same process and is used directly, with no marshaling. Any other binder is
         * wrapped in a new Proxy2 on every call.
         */
        public static AdInfoService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeString("", 104));
            if (iin != null && iin instanceof AdInfoService) {
                return (AdInfoService) iin;
            }
            return new Proxy2(obj);
        }

        // Decodes a hex-encoded, XOR-chained string
        private static String decodeString(String data, int key) {
            try {
                // Each pair of characters becomes one byte: the first character's index in the
                // lookup string is the high nibble and the second's is the low nibble, so an odd
                // trailing character is dropped. Input shorter than two characters leaves bytes
                // empty, bytes[0] then throws, and the catch returns an empty string.
                int length = data.length() / 2;
                char[] chars = data.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The first byte is XORed with a fixed constant. Each later byte is XORed with the
                // already decoded previous byte and with mask, so one wrong byte corrupts every
                // byte after it. Example: key 116 (0x74) gives mask 0x74 ^ 0x71 = 0x05, and key 30
                // gives 0x1E ^ 0x71 = 0x6F.
                byte mask = (byte) (key ^ 0x71);
                bytes[0] ^= 0x7a;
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

        /**
         * Client-side class that holds the remote binder and turns each interface call into one
         * synchronous transaction (flags 0).
         */
        public static final class Proxy2 implements AdInfoService {

            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return remote;
            }

            public final String getServiceInfo() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, so they
                // are released even when transact or readException throws; the early fallback
                // return also passes through finally.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String req;
                try {
                    // Unqualified decodeString here resolves to Proxy2's own decoder, not Stub's,
                    // and that decoder uses different constants.
                    data.writeInterfaceToken(decodeString("", 100));
                    if (!remote.transact(1, data, reply, 0) && AdInfoService.Stub.getDefaultImpl() != null) {
                        return AdInfoService.Stub.getDefaultImpl().getServiceInfo();
                    }
                    // readException rethrows any exception the serving side wrote in place of
                    // writeNoException; only after that is the result string read.
                    reply.readException();
                    req = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return req;
            }

            public final String getAdStatus(String nestId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String req;
                try {
                    data.writeInterfaceToken(decodeString("", 54));
                    // The argument is written after the token, matching the order in which
                    // Stub.onTransact reads under code 2.
                    data.writeString(nestId);
                    if (!remote.transact(2, data, reply, 0) && AdInfoService.Stub.getDefaultImpl() != null) {
                        return AdInfoService.Stub.getDefaultImpl().getAdStatus(nestId);
                    }
                    reply.readException();
                    req = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return req;
            }

            public final String getAdConfig(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String req;
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    // Code 3 carries key the same way code 2 carries its argument.
                    data.writeString(key);
                    if (!remote.transact(3, data, reply, 0) && AdInfoService.Stub.getDefaultImpl() != null) {
                        return AdInfoService.Stub.getDefaultImpl().getAdConfig(key);
                    }
                    reply.readException();
                    req = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return req;
            }

            // Decodes a hex-encoded, XOR-chained string
            private static String decodeString(String data, int key) {
                try {
                    int length = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Same scheme as Stub.decodeString but with constants 0x26 and 0x11. For
                    // example, key 100 gives mask 0x64 ^ 0x26 = 0x42, and key 54 gives 0x36 ^ 0x26
                    // = 0x10.
                    byte mask = (byte) (key ^ 0x26);
                    bytes[0] ^= 0x11;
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

        }

    }

}
