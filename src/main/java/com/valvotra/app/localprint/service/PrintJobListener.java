/*
 * Defines the binder callback through which a print client receives transfer and send progress,
 * with a stub and a proxy that carry these calls across processes. asInterface turns an IBinder
 * into either the local object or a proxy. Each proxy method writes the interface token, its
 * arguments and a presence marker for the model into a Parcel, then transacts with a fixed code.
 * onTransact checks the token, reads the values in the same order, calls the matching method and
 * writes an empty success reply, which the proxy checks with readException. Codes, descriptor and
 * argument order must agree on both sides.
 */
package com.valvotra.app.localprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvotra.app.localprint.model.job.PrintJobModel;

public interface PrintJobListener extends IInterface {
    /**
     * The model may be null: the proxy then sends a zero marker, and the stub passes null through.
     */
    public void onTransStart(PrintJobModel jobModel) throws RemoteException;

    /**
     * total comes before current, the same order the stub reads them.
     */
    public void onTransProgressStart(int total, int current, PrintJobModel jobModel) throws RemoteException;

    public void onTransProgressEnd(int total, int current, PrintJobModel jobModel) throws RemoteException;

    public void onTransSuccess(int jobId, PrintJobModel jobModel) throws RemoteException;

    /**
     * Error code and message travel as strings. Either may be null, since Parcel writes and reads
     * null strings.
     */
    public void onTransFail(PrintJobModel jobModel, String errCode, String errMsg) throws RemoteException;

    public void onSendStart(PrintJobModel jobModel) throws RemoteException;

    /**
     * Speed and progress are floats, placed after the two ints on the wire.
     */
    public void onSendProgressStart(int total, int current, float Speed, float progress, PrintJobModel jobModel) throws RemoteException;

    public void onSendProgressEnd(int total, int current, float Speed, float progress, PrintJobModel jobModel) throws RemoteException;

    /**
     * jobId goes first, then the two floats, then the model marker.
     */
    public void onSendSuccess(int jobId, float Speed, float progress, PrintJobModel jobModel) throws RemoteException;

    /**
     * Send-phase counterpart of onTransFail; the service fills both strings from the job error
     * enum.
     */
    public void onSendFail(PrintJobModel jobModel, String ErrCode, String ErrMsg) throws RemoteException;

    /**
     * Base class for the receiving side. An implementation extends it, and the binder then routes
     * incoming transactions to its methods through onTransact.
     */
    abstract class PrintJobListenerStub extends Binder implements PrintJobListener {

        /**
         * Token that every proxy call writes and every stub case checks. A peer using a different
         * string fails enforceInterface, and queryLocalInterface matches only on this value.
         */
        private static final String DESCRIPTOR = "com.valvotra.app.localprint.service.AidlPrintJobListener";
        /**
         * Transaction codes pick the method. Both peers must use the same numbers; a peer built
         * with other numbers would dispatch to the wrong method. Numbering starts at 1, the value
         * of IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onTransStart = 1;
        static final int TRANSACTION_onTransProgressStart = 2;
        static final int TRANSACTION_onTransProgressEnd = 3;
        static final int TRANSACTION_onTransSuccess = 4;
        static final int TRANSACTION_onTransFail = 5;
        static final int TRANSACTION_onSendStart = 6;
        static final int TRANSACTION_onSendProgressStart = 7;
        static final int TRANSACTION_onSendProgressEnd = 8;
        static final int TRANSACTION_onSendSuccess = 9;
        static final int TRANSACTION_onSendFail = 10;


        /**
         * Registering this object under the descriptor lets asInterface in the same process return
         * it directly, with no marshalling.
         */
        public PrintJobListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a proxy that marshals each call.
         */
        public static PrintJobListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check rejects a local interface registered under the same descriptor
            // but of another type.
            if (((iin != null) && (iin instanceof PrintJobListener))) {
                return ((PrintJobListener) iin);
            }
            return new PrintJobListener.PrintJobListenerStub.PrintJobListenerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so handing it to another process sends this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Framework query for the interface name; it answers with the descriptor without
                // checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onTransStart: {
                    // Throws if the caller's token is not this descriptor, before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    PrintJobModel _arg0;
                    // A leading int of zero means the caller passed null; any other value means a
                    // parceled model follows.
                    if ((0 != data.readInt())) {
                        _arg0 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onTransStart(_arg0);
                    // Written only after the method returns, so the proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransProgressStart: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Reads must follow the proxy's write order exactly: total, current, marker,
                    // model.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    PrintJobModel _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    this.onTransProgressStart(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransProgressEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    PrintJobModel _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    this.onTransProgressEnd(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    PrintJobModel _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onTransSuccess(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTransFail: {
                    data.enforceInterface(DESCRIPTOR);
                    PrintJobModel _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    // The strings come after the model, matching the proxy; a null string written
                    // by the caller reads back as null.
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onTransFail(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSendStart: {
                    data.enforceInterface(DESCRIPTOR);
                    PrintJobModel _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onSendStart(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSendProgressStart: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    float _arg2;
                    // Example: onSendProgressStart(3, 10, 1.5f, 0.3f, model) arrives as ints 3 and
                    // 10, floats 1.5 and 0.3, marker 1, then the model's fields.
                    _arg2 = data.readFloat();
                    float _arg3;
                    _arg3 = data.readFloat();
                    PrintJobModel _arg4;
                    if ((0 != data.readInt())) {
                        _arg4 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    this.onSendProgressStart(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSendProgressEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    float _arg2;
                    _arg2 = data.readFloat();
                    float _arg3;
                    _arg3 = data.readFloat();
                    PrintJobModel _arg4;
                    if ((0 != data.readInt())) {
                        _arg4 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg4 = null;
                    }
                    this.onSendProgressEnd(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSendSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    float _arg1;
                    _arg1 = data.readFloat();
                    float _arg2;
                    _arg2 = data.readFloat();
                    PrintJobModel _arg3;
                    if ((0 != data.readInt())) {
                        _arg3 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    this.onSendSuccess(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSendFail: {
                    data.enforceInterface(DESCRIPTOR);
                    PrintJobModel _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.valvotra.app.localprint.model.job.PrintJobModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onSendFail(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side view of a remote listener: each call packs its arguments into a Parcel and
         * sends them through the stored binder.
         */
        private static class PrintJobListenerProxy implements PrintJobListener {
            /**
             * The remote binder every call is sent through; asBinder returns it so the proxy can
             * be passed on.
             */
            private IBinder mRemote;

            PrintJobListenerProxy(IBinder obj) {
                this.mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onTransStart(PrintJobModel jobModel) throws RemoteException {
                // The Parcels come from a shared pool and go back to it in the finally block, even
                // when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // Must be written first, because the stub's enforceInterface reads it before
                    // anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes marker 1 followed by the model's fields, or just 0 for null; the stub
                    // reads the marker to decide whether to unparcel.
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking two-way call: the caller waits until the remote
                    // method returns. If the remote process has died, transact throws a
                    // RemoteException.
                    mRemote.transact(TRANSACTION_onTransStart, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; otherwise it
                    // consumes the empty header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransProgressStart(int total, int current, PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same int, int, marker order that the stub's TRANSACTION_onTransProgressStart
                    // case reads.
                    _data.writeInt(total);
                    _data.writeInt(current);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onTransProgressStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransProgressEnd(int total, int current, PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(total);
                    _data.writeInt(current);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onTransProgressEnd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransSuccess(int jobId, PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // jobId precedes the marker; swapping them would make the stub read the id as
                    // the marker.
                    _data.writeInt(jobId);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onTransSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransFail(PrintJobModel jobModel, String ErrCode, String ErrMsg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The strings follow the model so the stub can read them after its marker
                    // check.
                    _data.writeString(ErrCode);
                    _data.writeString(ErrMsg);
                    mRemote.transact(TRANSACTION_onTransFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSendStart(PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onSendStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSendProgressStart(int total, int current, float Speed, float progress, PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(total);
                    _data.writeInt(current);
                    // The floats follow both ints, Speed before progress, matching the stub's
                    // reads.
                    _data.writeFloat(Speed);
                    _data.writeFloat(progress);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onSendProgressStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSendProgressEnd(int total, int current, float Speed, float progress, PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(total);
                    _data.writeInt(current);
                    _data.writeFloat(Speed);
                    _data.writeFloat(progress);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Uses the progress-end code. The payload layout is the same as the
                    // progress-start call, so only the code tells the two apart.
                    mRemote.transact(TRANSACTION_onSendProgressEnd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSendSuccess(int jobId, float Speed, float progress, PrintJobModel jobModel) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Example: onSendSuccess(7, 2.0f, 1.0f, null) writes the token, 7, 2.0, 1.0
                    // and 0, and the stub then calls onSendSuccess(7, 2.0f, 1.0f, null).
                    _data.writeInt(jobId);
                    _data.writeFloat(Speed);
                    _data.writeFloat(progress);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onSendSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSendFail(PrintJobModel jobModel, String ErrCode, String ErrMsg) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((jobModel != null)) {
                        _data.writeInt(1);
                        jobModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(ErrCode);
                    _data.writeString(ErrMsg);
                    mRemote.transact(TRANSACTION_onSendFail, _data, _reply, 0);
                    // The reply carries nothing but the exception header, since every method
                    // returns void.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

    }
}
