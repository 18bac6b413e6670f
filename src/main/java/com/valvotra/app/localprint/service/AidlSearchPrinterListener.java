package com.valvotra.app.localprint.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.valvotra.app.localprint.model.search.PrinterSearchModel;

import java.util.List;

/**
 * Binder interface through which BusinessPrintService reports printer discovery to its client:
 * the search starting and stopping, each printer found or changed, and the list at the end.
 */
public interface AidlSearchPrinterListener extends IInterface {
    void onSearchStarted() throws RemoteException;

    void stopSearch() throws RemoteException;

    void onPrinterFound(PrinterSearchModel searchModel) throws RemoteException;

    void onPrinterUpdated(PrinterSearchModel searchModel) throws RemoteException;

    void onPrintersFound(List<PrinterSearchModel> searchModelList) throws RemoteException;
}
