/*
 * Binder stub for a sandbox isolate callback that receives an AssetFileDescriptor from a remote
 * caller and hands it to the owning isolate's executor. Transaction codes 3 and 4 each read a
 * descriptor, and code 4 also reads a preceding int. Each code wraps the descriptor in a task and
 * queues it on the sandbox executor. If the executor refuses the task, the descriptor is closed
 * here instead. The caller still gets a normal reply either way.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

public final class AssetFileDescriptorStub extends Binder implements JsSandboxIsolateSyncCallback {
    /**
     * Result sink for the isolate, held for the dispatched tasks built with this stub.
     */
    public final IsolateResultCallback listener;
    /**
     * Its owner is cast to SandboxIsolate on every transaction to reach the sandbox executor.
     */
    public final IsolateHolder serviceHolder;

    public AssetFileDescriptorStub(IsolateHolder serviceHolder, IsolateResultCallback listener) {
        super();
        this.serviceHolder = serviceHolder;
        // Registers this object under the interface descriptor, so in-process callers querying
        // that descriptor get this stub back directly.
        this.attachInterface(this, JsSandboxIsolateSyncCallback.DESCRIPTOR);
        this.listener = listener;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        SandboxIsolate isolate = (SandboxIsolate)this.serviceHolder.owner;
        String descriptor = JsSandboxIsolateSyncCallback.DESCRIPTOR;
        // The interface token is checked only for codes in the call range; Binder's interface
        // transaction (1598968902) carries no token.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }

        // Binder's interface transaction: the reply is just the descriptor string.
        if (code == 1598968902) {
            reply.writeString(descriptor);
        } else if (code == 16777215) {
            reply.writeNoException();
            reply.writeInt(1);
        } else if (code != 3) {
            // Only codes 3 and 4 are handled here; anything else goes to Binder's default
            // handling.
            if (code != 4) {
                return super.onTransact(code, data, reply, flags);
            }

            // The int must be read before the descriptor, matching the order the sender wrote them
            // into the parcel.
            final int length = data.readInt();
            final AssetFileDescriptor descriptorFile = (AssetFileDescriptor)data.readTypedObject(AssetFileDescriptor.CREATOR);
            // A null descriptor throws NullPointerException out of the transaction.
            Objects.requireNonNull(descriptorFile);

            try {
                isolate.sandbox.executor.execute(new DispatchTask2(this, descriptorFile, length, 8));
            } catch (RejectedExecutionException e) {
                try {
                    descriptorFile.close();
                } catch (IOException ignored) {
                }
            }

            reply.writeNoException();
        } else {
            // Code 3 carries only the descriptor, with no leading int.
            final AssetFileDescriptor descriptorFile = (AssetFileDescriptor)data.readTypedObject(AssetFileDescriptor.CREATOR);
            Objects.requireNonNull(descriptorFile);

            try {
                isolate.sandbox.executor.execute(new IndexedTask(19, this, descriptorFile));
            } catch (RejectedExecutionException e) {
                try {
                    descriptorFile.close();
                } catch (IOException ignored) {
                }
            }

            reply.writeNoException();
        }

        return true;
    }
}
