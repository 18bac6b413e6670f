package com.valvotra.app.localprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.valvotra.app.localprint.model.search.SearchPrinterListModel;

/**
 * What a client bound to BusinessPrintService may ask of it: search for printers, read the printers
 * found, submit a print job and close it. The service runs in the app's own process, so its
 * binder is handed to clients as a local object (asInterface).
 */
public interface AidlPrintService extends IInterface {
    void registerListeners(AidlSearchPrinterListener listener, PrintJobListener jobListener) throws RemoteException;

    void registerSearchListener(AidlSearchPrinterListener listener) throws RemoteException;

    void unregisterSearchListener(AidlSearchPrinterListener listener) throws RemoteException;

    SearchPrinterListModel getSearchPrinterList() throws RemoteException;

    void submitPrintJob(String id, PrintJobModel printJobModel, PrintJobListener listener) throws RemoteException;

    void close() throws RemoteException;

    abstract class Stub extends Binder implements AidlPrintService {
        private static final String DESCRIPTOR = "com.valvotra.app.localprint.service.AidlPrintService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service of a binder got from bindService in this process; null for any other. */
        public static AidlPrintService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlPrintService ? (AidlPrintService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
