/*
 * Runs a bound, sticky Android service that gives clients printer discovery and print-job
 * submission through a binder stub. Discovery events from a network-service searcher and progress
 * events from a print task each pass through an internal listener that relays them to the client
 * callbacks, logging and swallowing any RemoteException. The client callbacks, the current
 * searcher, the running task and a search-requested flag are shared fields, and registerListeners
 * must run before any event can reach a client. A Wi-Fi connectivity broadcast restarts discovery
 * only while a search is requested, and onDestroy stops the search, cancels the task and
 * unregisters the receiver registered in onCreate.
 */
package com.valvotra.app.localprint.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import util.NetworkUtils;
import app.search.api.PrinterSearcher;
import app.search.nsd.NsdPrinterSearcher;
import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.model.job.PrintJobModel;
import com.valvotra.app.localprint.model.search.PrinterSearchModel;
import com.valvotra.app.localprint.model.search.SearchPrinterListModel;
import com.orhanobut.logger.Logger;

import callback.PrintProgressListener;
import print.PrintTask;

import java.util.List;
import java.util.Objects;

/**
 * 1.提供搜索打印机的能力
 * 2. 获取已搜索成功的打印机列表
 * 3.设置打印文件的能力
 * 4.代理打印文件的能力
 *
 */
public class BusinessPrintService extends Service {
    private final static String TAG = BusinessPrintService.class.getSimpleName();

    private BusinessPrintService instance;
    private PrinterSearcher printerSearcher;

    /**
     * Client search callback set by registerListeners; it stays null until then, so search events
     * that arrive earlier are dropped.
     */
    private AidlSearchPrinterListener searchCallback;

    /**
     * The one running print task. Each submitPrintJob replaces it, and close or onDestroy clears
     * it, always under the binder stub's lock.
     */
    private PrintTask printJobTask;
    /**
     * Client progress callback. registerListeners sets it, and the listener passed to each
     * submitPrintJob overwrites it.
     */
    private PrintJobListener jobListener;
    /**
     * True between registerSearchListener and unregisterSearchListener; the network receiver
     * restarts discovery on a Wi-Fi reconnect only while this is set.
     */
    private boolean searchRequested = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        registerNetworkReceiver();
    }

    public void registerNetworkReceiver(){
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,filter);
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Every bind gets the same stub, so all clients share the service's single pair of
        // callbacks and its single task.
        return binder;
    }

    /**
     * Binder stub for the client calls. submitPrintJob and close are synchronized on this stub
     * object, the same lock onDestroy takes, so cancelling and replacing the task never
     * interleave.
     */
    private final AidlPrintService.Stub binder = new AidlPrintService.Stub() {
        @Override
        public void registerListeners(AidlSearchPrinterListener listener, PrintJobListener jobListener) throws RemoteException {
            // Replaces any earlier registration, so only one search listener and one job listener
            // are held at a time.
            BusinessPrintService.this.searchCallback = listener;
            BusinessPrintService.this.jobListener = jobListener;
        }

        /**
         * 只触发搜索，数据通过回调获取
         */
        @Override
        public void registerSearchListener(AidlSearchPrinterListener listener) throws RemoteException {
            // Events reach the callback stored by registerListeners, not the listener passed here;
            // the flag lets later Wi-Fi reconnects restart the search.
            searchRequested = true;
            restartSearch();
        }

        @Override
        public void unregisterSearchListener(AidlSearchPrinterListener listener) throws RemoteException {
            // Clearing the flag stops the network receiver from restarting discovery. The searcher
            // object is kept, so getSearchPrinterList still queries it.
            searchRequested = false;
            if(printerSearcher != null){
                printerSearcher.stopSearch();
            }
        }

        @Override
        public SearchPrinterListModel getSearchPrinterList() throws RemoteException {
            SearchPrinterListModel result = new SearchPrinterListModel();
            // With no searcher created yet, the result reports not searching and a null list
            // rather than an empty one.
            result.setSearch(printerSearcher != null && printerSearcher.isSearch());
            result.setPrinterBaseInfoList(printerSearcher == null ? null : printerSearcher.getPrinters());
            return result;
        }

        @Override
        public synchronized void submitPrintJob(String id, PrintJobModel printJobModel, PrintJobListener listener) throws RemoteException {
            // Cancels any running task first, so a second submit aborts the first and at most one
            // job runs. Calling close here re-enters the same monitor, which Java allows.
            close();
            jobListener = listener;
            // The callback must be attached before the task is built and started, so that every
            // progress event passes through printCallback to jobListener.
            printJobModel.setPrintCallBack(printCallback);

            printJobTask = new PrintTask(printJobModel,id);
            printJobTask.start();
        }

        @Override
        public synchronized void close() throws RemoteException {
            // The null check makes repeated close calls harmless, and nulling the field lets
            // onDestroy and a later submit skip the cancel.
            if(printJobTask != null){
                printJobTask.cancel();
                printJobTask = null;
            }
        }
    };

    /**
     * Relays searcher events to searchCallback. Each method checks for a registered callback and
     * logs a RemoteException instead of throwing it back into the searcher.
     */
    PrinterSearcher.SearchListener searcherListener = new PrinterSearcher.SearchListener() {
        @Override
        public void onSearchStarted() {
            if(searchCallback != null){
                try {
                    searchCallback.onSearchStarted();
                } catch (RemoteException e) {
                    // The label names the relayed event, so a log line shows which call failed.
                    Logger.e(String.format("search printer 【%s】  communication error","startSearch  "+e.toString()));
                }
            }
        }

        @Override
        public void stopSearch() {
            if(searchCallback != null){
                try {
                    searchCallback.stopSearch();
                } catch (RemoteException e) {
                    Logger.e(String.format("search printer 【%s】  communication error","stopSearch  "+e.toString()));
                }
            }
        }

        @Override
        public void onPrinterFound(PrinterSearchModel searchModel) {
            if(searchCallback != null){
                try {
                    searchCallback.onPrinterFound(searchModel);
                } catch (RemoteException e) {
                    Logger.e(String.format("search printer 【%s】  communication error","addPrinter  "+e.toString()));
                }
            }
        }

        @Override
        public void onPrinterLost(PrinterSearchModel searchModel) {
            if(searchCallback != null){
                try {
                    // A lost printer reaches the client through its onPrinterUpdated method.
                    searchCallback.onPrinterUpdated(searchModel);
                } catch (RemoteException e) {
                    Logger.e(String.format("search printer 【%s】  communication error","removePrinter  "+e.toString()));
                }
            }
        }

        @Override
        public void onSearchFinished(List<PrinterSearchModel> searchModelList) {
            if(searchCallback != null){
                try {
                    // The finished list is delivered in a single onPrintersFound call.
                    searchCallback.onPrintersFound(searchModelList);
                } catch (RemoteException e) {
                    Logger.e(String.format("search printer 【%s】  communication error","endSearch  "+e.toString()));
                }
            }
        }
    };

    /**
     * Relays task progress to jobListener after the base class handles each event. Failures are
     * logged, not rethrown, so a disconnected client does not stop the task.
     */
    PrintProgressListener printCallback = new PrintProgressListener() {
        @Override
        public void onTransStart(PrintJobModel model) {
            super.onTransStart(model);

            if(jobListener != null){
                try {
                    jobListener.onTransStart(model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","transStart  "+e.toString()));
                }
            }
        }

        @Override
        public void onTransProgressEnd(int total, int current, PrintJobModel model) {
            super.onTransProgressEnd(total, current, model);
            if(jobListener != null){
                try {
                    jobListener.onTransProgressEnd(total, current, model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","transProgressEnd  "+e.toString()));
                }
            }
        }

        @Override
        public void onTransSuccess(int jobId, PrintJobModel model) {
            super.onTransSuccess(jobId, model);
            if(jobListener != null){
                try {
                    jobListener.onTransSuccess(jobId, model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","transSuccess  "+e.toString()));
                }
            }
        }

        @Override
        public void onTransFail(PrintJobModel model, JobErrorEnum errorEnum) {
            super.onTransFail(model, errorEnum);
            if(jobListener != null){
                try {
                    // The listener takes plain strings, so the enum is split into its code and its
                    // outward message here.
                    jobListener.onTransFail(model, errorEnum.getCode(), errorEnum.getOutMsg());
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","transFail  "+e.toString()));
                }
            }
        }

        @Override
        public void onSendStart(PrintJobModel model) {
            super.onSendStart(model);
            if(jobListener != null){
                try {
                    jobListener.onSendStart(model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","sendStart  "+e.toString()));
                }
            }
        }

        @Override
        public void onSendProgressStart(int current, int total, float Speed, float progress, PrintJobModel model) {
            super.onSendProgressStart(current, total, Speed, progress, model);
            if(jobListener != null){
                try {
                    jobListener.onSendProgressStart(current, total, Speed, progress, model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","sendProgressStart  "+e.toString()));
                }
            }
        }

        @Override
        public void onSendProgressEnd(int current, int total, float Speed, float progress, PrintJobModel model) {
            super.onSendProgressEnd(current, total, Speed, progress, model);
            if(jobListener != null){
                try {
                    jobListener.onSendProgressEnd(current, total, Speed, progress, model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","sendProgressEnd  "+e.toString()));
                }
            }
        }

        @Override
        public void onSendSuccess(int jobId, float Speed, float progress, PrintJobModel model) {
            super.onSendSuccess(jobId, Speed, progress, model);
            if(jobListener != null){
                try {
                    jobListener.onSendSuccess(jobId, Speed, progress, model);
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】  communication error","sendSuccess  "+e.toString()));
                }
            }
        }

        @Override
        public void onSendFail(PrintJobModel model, JobErrorEnum errorEnum) {
            super.onSendFail(model, errorEnum);
            if(jobListener != null){
                try {
                    jobListener.onSendFail(model, errorEnum.getCode(), errorEnum.getOutMsg());
                } catch (RemoteException e) {
                    Logger.e(String.format("print progress 【%s】 communication error ","sendFail  "+e.toString()));
                }
            }
        }
    };

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "Printer service onUnbind: ");
        return super.onUnbind(intent);
    }

    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action check ignores any other broadcast that reaches this receiver.
            if(Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 联网状态已改变
                boolean isConnected = NetworkUtils.getNetworkState(context);
                 NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);

                // compareTo returns zero only when the current type is the Wi-Fi constant, so
                // mobile or disconnected changes are ignored. For example, if Wi-Fi drops and
                // returns while a search is requested, discovery restarts on the reconnect.
                if(isConnected && NetworkUtils.NetworkType.NETWORK_WIFI.compareTo(networkType) == 0){
                    if(searchRequested){
                        restartSearch();
                    }
                }
            }
        }
    };



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(printerSearcher != null){
            printerSearcher.stopSearch();
        }
        // Same monitor as the stub's synchronized methods, so this cannot interleave with
        // submitPrintJob or close.
        synchronized (binder) {
            if(printJobTask != null){
                printJobTask.cancel();
                printJobTask = null;
            }
        }
        unregisterReceiver(networkReceiver);
    }

    /**
     * Synchronized on the service instance, so restarts coming from a binder thread and from the
     * receiver build one searcher at a time. The old searcher is stopped before the field is
     * replaced with a new one.
     */
    public synchronized void restartSearch(){
        if(printerSearcher != null){
            printerSearcher.stopSearch();
        }
        printerSearcher = new NsdPrinterSearcher(this,searcherListener);

        printerSearcher.startSearch();
    }
}
