/*
 * Binder client for a remote OpenID service identified by a fixed interface descriptor.
 * asInterface returns the local object when the binder lives in this process and otherwise wraps
 * it in OpenIdProxy. The proxy's requestOpenId marshals three strings, performs transaction code 1
 * and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// 唯一标识接口
public interface OpenIdInterface extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // queryLocalInterface is non-null only for a same-process binder registered with
                // this descriptor; the instanceof check rejects an object of another type.
                IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                return localInterface != null && localInterface instanceof OpenIdInterface ? (OpenIdInterface) localInterface : new OpenIdProxy(binder);
            }
        }

        static public class OpenIdProxy implements OpenIdInterface {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String requestOpenId(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    // The token must match the descriptor the service enforces, and the order of
                    // the three strings is part of the contract for code 1.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote before the result is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
