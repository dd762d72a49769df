/*
 * Checks BinderProxy against a local Binder. A subclass writes its arguments after
 * newRequestParcel, calls transact and reads the reply. A normal answer must come back, and an
 * exception the remote side writes must be rethrown in the caller.
 */
package ipc.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {

    private static final String DESCRIPTOR = "ipc.proxy.IDoubler";

    /** The remote side: checks the token, doubles a number and refuses a negative one. */
    private static final class Doubler extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws SecurityException unless the request starts with this
            // descriptor token, so a passing call shows the request was tagged.
            data.enforceInterface(DESCRIPTOR);
            int value = data.readInt();
            if (value < 0) {
                // The caller's side reads this header back and rethrows IllegalArgumentException
                // with the same message, as the second test expects.
                reply.writeException(new IllegalArgumentException("negative"));
            } else {
                reply.writeNoException();
                reply.writeInt(2 * value);
            }
            return true;
        }
    }

    /** A proxy as its callers write one. */
    private static final class DoublerProxy extends BinderProxy {
        DoublerProxy() {
            super(new Doubler(), DESCRIPTOR);
        }

        int twice(int value) throws RemoteException {
            Parcel request = newRequestParcel();
            request.writeInt(value);
            // The returned reply is already past its no-exception header, so readInt gives the
            // doubled value, and this caller must recycle it.
            Parcel reply = transact(1, request);
            try {
                return reply.readInt();
            } finally {
                reply.recycle();
            }
        }
    }

    @Test
    public void requestIsTaggedSentAndAnswered() throws RemoteException {
        // 21 goes out, 2 * 21 = 42 comes back.
        assertEquals(42, new DoublerProxy().twice(21));
    }

    @Test
    public void remoteExceptionIsRethrown() {
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> new DoublerProxy().twice(-1));
        assertEquals("negative", thrown.getMessage());
    }
}
