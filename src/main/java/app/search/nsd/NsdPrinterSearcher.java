/*
 * Finds printers on the local network through Android network service discovery for one fixed
 * service type, holding a Wi-Fi multicast lock while searching. startDiscovery resets the found
 * collections, arms an eight-second timeout and registers a new discovery listener. Each found
 * service with the required name prefix is queued in the inner PrinterResolver, which resolves one
 * service at a time and hands built models to addPrinter. The first accepted printer, the timeout
 * or a failed discovery start ends the search through finishSearch, which reports to the
 * SearchListener at most once per search because it checks and clears isSearch. stopDiscovery
 * cancels the timeout, releases the lock, clears the resolve queue and unregisters the listener,
 * while canInitService decides whether refresh or restart may run stop and then start.
 */
package app.search.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import com.valvotra.app.localprint.model.search.PrinterSearchModel;
import com.orhanobut.logger.Logger;

import app.search.api.PrinterSearcher;
import app.search.api.ServiceResolver;
import app.search.api.MulticastLocker;
import app.search.wifi.WifiMulticastLocker;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

public class NsdPrinterSearcher implements PrinterSearcher {
    /**
     * Passed to discoverServices, and also matched against each found service's type in
     * onServiceFound, which skips services of any other type.
     */
    private static final String SERVICE_TYPE = "_host-config._udp";

    /**
     * Created once in the constructor and reused across searches; stopDiscovery calls its stop to
     * empty its queue.
     */
    PrinterResolver resolver;
    MulticastLocker multicastLocker;
    /**
     * Milliseconds before the timer ends a search: if nothing finishes it earlier, the listener
     * gets onSearchFinished about 8000 ms after startDiscovery.
     */
    public static final long SEARCH_TIMEOUT = 8000;
    /**
     * Keyed by service name and kept in step with printers, so duplicates are skipped and lost
     * services can be found; both are cleared at the start of each search.
     */
    Map<String, PrinterSearchModel> printersByName = new HashMap<>();
    /**
     * The same list instance is returned by getPrinters and passed to listener callbacks, so
     * holders of it see later additions and removals.
     */
    List<PrinterSearchModel> printers = new ArrayList<>();
    /**
     * True from a successful startDiscovery until finishSearch or stopDiscovery; while it is set,
     * startDiscovery returns early and finishSearch is allowed to report.
     */
    boolean isSearch = false;
    /**
     * Cleared when a discovery is started and set again by onDiscoveryStarted,
     * onStartDiscoveryFailed or stopDiscovery; refreshSearch and restartSearch restart only while
     * it is true, so they refuse between discoverServices and the platform's start callback.
     */
    boolean canInitService = true;
    /**
     * Replaced on each search by PrinterResolver.createResolveListener and read by
     * PrinterResolver.proceed when it calls resolveService.
     */
    private NsdManager.ResolveListener resolveListener;
    private NsdManager.DiscoveryListener discoveryListener;
    private Context mContext;
    private SearchListener listener;
    long pendingTime;
    Timer timeoutTimer;
    TimerTask timeoutTask;
    long mStartTime;
    /**
     * Incremented once per started search; together with retryCount, which each start resets to
     * zero, it appears only in log messages.
     */
    long searchCount = 0;
    long retryCount = 0;
    private NsdManager nsdManager;

    public NsdPrinterSearcher(Context mContext, SearchListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        nsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
        multicastLocker = new WifiMulticastLocker(mContext);
        // The resolver shares this NsdManager and is given no callback, so resolved services reach
        // the searcher through the resolve listener calling addPrinter.
        resolver = new PrinterResolver(nsdManager, null);
    }


    @Override
    public void refreshSearch() {

        // While a discovery start still awaits its platform callback, no restart is tried and the
        // current list is reported as finished instead.
        if (isCanInitService()) {
            stopSearch();
            startSearch();
        }else{
            Logger.d(
                    String.format("搜索打印机，第[%s_%s]refreshSearch 不能搜索",searchCount,retryCount)
            );
            this.listener.onSearchFinished(printers);
        }
    }

    @Override
    public void startSearch() {
        startDiscovery();
    }

    /*
     * 启动监听服务
     */
    public synchronized void startDiscovery() {

        Logger.d(
                String.format("搜索打印机，第[%s_%s]次开始监听 用时[%s] 状态【isCanInitService=%s】【isSearch=%s】",searchCount,retryCount, System.currentTimeMillis() - mStartTime, canInitService, isSearch)
        );
        // A call during an active search only logs and returns, so no second onSearchStarted is
        // sent.
        if (isSearch) {
            return;
        }
        // onSearchStarted goes out before the lock check, so a failed acquire gives
        // onSearchStarted followed at once by onSearchFinished with the previous search's list.
        listener.onSearchStarted();

        // acquireLock returns false when the lock is already held; finishSearch does not release
        // it, so calling startSearch again after a finished search without stopSearch in between
        // ends here.
        if (!multicastLocker.acquireLock()) {
            listener.onSearchFinished(printers);
            isSearch = false;
            return;
        }

        // State is reset before the timeout is armed and before discovery is registered, so
        // callbacks of this search start from empty collections.
        isSearch = true;
        canInitService = false;
        mStartTime = System.currentTimeMillis();
        searchCount +=1;
        retryCount = 0;
        printersByName.clear();
        printers.clear();
        startTimeout(SEARCH_TIMEOUT);

        // Fresh listeners are made for each search, so stopDiscovery later unregisters exactly the
        // one passed to discoverServices below; the resolve listener must exist before any service
        // can be queued.
        createDiscoveryListener();
        resolver.createResolveListener();
        Logger.d(
                String.format("搜索打印机，第[%s_%s]次开始监听 用时[%s] 监听hash值[%s]",searchCount,retryCount, System.currentTimeMillis() - mStartTime, discoveryListener.hashCode())
        );
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager
                .PROTOCOL_DNS_SD, discoveryListener);
    }

    @Override
    public void restartSearch() {

        if (isCanInitService()) {
            stopSearch();
            startSearch();
        }else{
            Logger.d(
                    String.format("搜索打印机，第[%s_%s]次reStartSearch 不能搜索",searchCount,retryCount)
            );
        }
    }

    /**
     * 停止搜索，
     */
    @Override
    public void stopSearch() {
        stopDiscovery();
    }

    /*
     * 停止监听服务
     */
    public synchronized void stopDiscovery() {
        Logger.d(
                String.format("搜索打印机，第[%s_%s]次停止 用时[%s],状态【isCanInitService=%s】【isSearch=%s】",searchCount,retryCount, System.currentTimeMillis() - mStartTime, canInitService, isSearch)
        );
        // Cancelling first keeps a timer that has not yet fired from calling finishSearch after
        // the stop; stopping itself sends no onSearchFinished.
        cancelTimeout();
        isSearch = false;
        // Set here so a following refresh or restart is allowed even if the platform's start
        // callback never arrived.
        canInitService = true;
        multicastLocker.releaseLock();
        // Clears the queued services and currentService, so a resolve result arriving after the
        // stop fails the currentService check in onServiceResolved and is dropped.
        resolver.stop();
        if (discoveryListener != null) {
            Logger.d(
                    String.format("搜索打印机，第[%s_%s]次停止监听 用时[%s] 监听hash值[%s]",searchCount,retryCount, System.currentTimeMillis() - mStartTime, discoveryListener.hashCode())
            );
            // Any exception from stopServiceDiscovery is printed and ignored, so the reference is
            // still cleared and the next start registers a new listener.
            try{
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            discoveryListener =  null;
        }
    }


    @Override
    public boolean isSearch() {
        return isSearch;
    }

    @Override
    public List<PrinterSearchModel> getPrinters() {
        return printers;
    }

    private boolean isCanInitService() {
        return canInitService;
    }


    /**
     * Each call makes a new Timer with its own background thread; the task keeps that timer in a
     * local so it cancels its own timer even if the field has since been replaced.
     */
    private synchronized void startTimeout(long delay) {
        timeoutTimer = new Timer();
        final Timer timer = timeoutTimer;
        Logger.d(
                String.format("搜索打印机，倒计时[%s]", delay)
        );
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // After firing, the task clears both fields so cancelTimeout finds nothing to
                // cancel, then ends the search on the timer thread.
                timer.cancel();
                timeoutTimer = null;
                timeoutTask = null;
                finishSearch();

            }
        };
        timeoutTimer.schedule(timeoutTask, delay);
    }

    /**
     * Cancels both the timer and the task; null fields mean no timeout is pending or it has
     * already fired.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Example: with two matching services in one search, the first to resolve is added and
     * finishes the search; the second is still resolved later, added and reported through
     * onPrinterFound, but finishSearch no longer reports because isSearch is already false.
     */
    private synchronized void addPrinter(PrinterSearchModel printer) {
        if (!(printer.getPrinterName()!=null && printer.getPrinterName().startsWith("Deli"))) {
            return;
        }
        // A name already present is not added or reported again, yet still finishes an active
        // search below.
        if (printersByName.get(printer.getPrinterName()) == null) {
            printersByName.put(printer.getPrinterName(), printer);
            printers.add(printer);
            listener.onPrinterFound(printer);
        }

        if (isSearch) {
            finishSearch();
        }
        return;
    }

    /**
     * The timeout, a failed start and addPrinter may each call this; the isSearch check lets only
     * the first report, and discovery keeps running with the lock held until stopDiscovery.
     */
    private synchronized void finishSearch() {
        if (isSearch) {
            isSearch = false;

            listener.onSearchFinished(printers);
            Logger.d(
                    String.format("搜索打印机，第[%s_%s]次结束 找到设备【%s】台,用时[%s]",searchCount,retryCount,printersByName.size(), System.currentTimeMillis() - mStartTime)
            );
        }
    }


    /**
     * Serialises resolveService calls: services wait in pendingServices and only one is resolved
     * at a time, tracked by resolving and currentService, while the resolve listener's callbacks
     * clear resolving and call proceed for the next one.
     */
    public class PrinterResolver implements ServiceResolver {


        long lastResolveTime = 0;
        boolean resolving = false;
        NsdServiceInfo currentService = null;
        /**
         * proceed calls take only after seeing a non-empty queue.
         */
        private LinkedBlockingQueue<NsdServiceInfo> pendingServices;
        NsdManager nsdManager;
        ResolveCallback resolveCallback;

        /**
         * The raw ServiceResolver type makes add and convert take Object; anything other than an
         * NsdServiceInfo fails the cast with ClassCastException.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void add(Object service) {
            enqueue((NsdServiceInfo) service);
        }

        @SuppressWarnings("unchecked")
        @Override
        public PrinterSearchModel convert(Object service) {
            return buildModel((NsdServiceInfo) service);
        }

        public PrinterResolver(NsdManager nsdManager, ResolveCallback callback) {
            this.pendingServices = new LinkedBlockingQueue<>();
            this.nsdManager = nsdManager;
            this.resolveCallback = callback;
        }

        @Override
        public void stop() {
            // resolving is not reset, so if a resolve is in flight, the next proceed waits until
            // that resolve's callback clears it.
            this.resolveCallback = null;
            pendingServices.clear();
            currentService = null;
        }

        /**
         * Returns null for a null service or one without a host; otherwise the model holds the
         * service name, the host address as text and a fixed tag string.
         */
        public PrinterSearchModel buildModel(NsdServiceInfo servcie) {
            if (servcie == null) {
                return null;
            }
            if (servcie.getHost() == null) {
                return null;
            }
            String IP = servcie.getHost().getHostAddress();

            Map<String, String> attrs = new HashMap<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (Map.Entry<String, byte[]> e : servcie.getAttributes().entrySet()) {
                    attrs.put(e.getKey(), e.getValue() == null ? null : new String(e.getValue(), Charset.forName("UTF-8")));
                }
            }
            return new PrinterSearchModel(servcie.getServiceName(), IP, "MDNSNAME");
        }

        /**
         * A null service is not queued but still triggers proceed, which may start the next
         * pending resolve.
         */
        public void enqueue(NsdServiceInfo service) {
            if (service != null) {
                pendingServices.add(service);
            }
            proceed();
        }

        private synchronized void proceed() {
            // While a resolve is in flight this returns; that resolve's callback calls proceed
            // again, so queued services are delayed rather than dropped.
            if (resolving || pendingServices.size() <= 0) {
                if (resolving) {
                    Logger.d(
                            String.format("搜索打印机，resolveService 没有结束")
                    );
                }
                return;
            }

            NsdServiceInfo service = null;
            try {
                service = pendingServices.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // An interrupted take leaves service null, and nothing is resolved until the next
            // enqueue or callback calls proceed.
            if (service == null) {
                return;
            }
            Logger.d(
                    String.format("搜索打印机，resolveService 开始查询设备详情！")
            );
            // resolving is set before resolveService so later proceed calls wait; currentService
            // is what onServiceResolved compares the result against.
            resolving = true;
            lastResolveTime = System.currentTimeMillis();
            nsdManager.resolveService(service, resolveListener);
            currentService = service;
        }

        void createResolveListener() {
            resolveListener = new NsdManager.ResolveListener() {

                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    Logger.d(
                            String.format("搜索打印机，resolveService 第[%s_%s]onResolveFailed,设备名称[%s],错误[%s],用时[%s]",searchCount,retryCount,serviceInfo.getServiceName(), errorCode, System.currentTimeMillis() - mStartTime)
                    );
                    // A failure frees the slot and moves on to the next queued service; the failed
                    // service is not queued again here.
                    resolving = false;
                    proceed();
                }

                @Override
                public void onServiceResolved(NsdServiceInfo serviceInfo) {
                    Logger.i(
                            String.format("搜索打印机，resolveService 第[%s_%s]onServiceResolved,发现设备[%s]-[%s],用时[%s]",searchCount,retryCount,serviceInfo.getServiceName(), serviceInfo.getHost() == null ? "" : serviceInfo.getHost().getHostAddress(), System.currentTimeMillis
                                    () - mStartTime)
                    );
                    // Successfully resolved service.
                    resolving = false;
                    // A result whose name differs from currentService, compared ignoring case, or
                    // one arriving after stop cleared currentService, is dropped and the queue
                    // moves on.
                    if (currentService == null || !(currentService.getServiceName()
                            .equalsIgnoreCase(serviceInfo.getServiceName()))) {
                        proceed();
                        return;
                    }

                    PrinterSearchModel model = buildModel(serviceInfo);
                    if (model != null) {
                        addPrinter(model);
                    }
                    proceed();
                }
            };
        }
    }

    private void createDiscoveryListener() {

        discoveryListener = new NsdManager.DiscoveryListener() {

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Logger.d(
                        String.format("搜索打印机，第[%s_%s]次onStartDiscoveryFailed,服务类型[%s],错误[%s],用时[%s]",searchCount,retryCount, serviceType, errorCode, System.currentTimeMillis() - mStartTime)
                );
                // Makes restart possible again and ends the search; the multicast lock stays held
                // until stopDiscovery.
                canInitService = true;
                finishSearch();
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Logger.d(
                        String.format("搜索打印机，第[%s_%s]此onStopDiscoveryFailed,服务类型[%s],错误[%s],用时[%s]",searchCount,retryCount, serviceType, errorCode, System.currentTimeMillis() - mStartTime)
                );
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                Logger.d(
                        String.format("搜索打印机，第[%s_%s]onDiscoveryStarted,服务类型[%s],用时[%s]",searchCount,retryCount, serviceType, System.currentTimeMillis() - mStartTime)
                );
                // Only from this point may refresh or restart stop and restart the discovery.
                canInitService = true;
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Logger.d(
                        String.format("搜索打印机，第[%s_%s]onDiscoveryStopped,服务类型[%s],用时[%s]",searchCount,retryCount, serviceType, System.currentTimeMillis() - mStartTime)
                );
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                Logger.i(
                        String.format("搜索打印机，第[%s_%s]onServiceFound,发现设备[%s]-[%s],用时[%s]",searchCount,retryCount, serviceInfo.getServiceName(), serviceInfo.getHost() == null ? "" : serviceInfo.getHost().getHostAddress(), System.currentTimeMillis() -
                                mStartTime)
                );
                String serviceType = SERVICE_TYPE;
                // Compared by substring rather than equality.
                if (!serviceInfo.getServiceType().contains(serviceType)) {
                    Logger.i("Unknown Service Type: " + serviceInfo.getServiceType());
                    return;
                }
                // Only names already added in this search are skipped; a name that is still queued
                // or resolving is not in the map yet and can be queued twice.
                if (printersByName.containsKey(serviceInfo.getServiceName()))
                    return;

                // Same name prefix as addPrinter, checked here so services that do not match are
                // never resolved.
                if (!serviceInfo.getServiceName().startsWith("Deli")) {

                    return;
                }
                resolver.enqueue(serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                Logger.i(
                        String.format("搜索打印机，第[%s_%s]onServiceLost,发现设备[%s]-[%s],用时[%s]",searchCount,retryCount, service.getServiceName(), service.getHost() == null ? "" : service.getHost().getHostAddress(), System.currentTimeMillis() -
                                mStartTime)
                );
                // When the network service is no longer available.
                PrinterSearchModel model = printersByName.get(service.getServiceName());
                // Services never added in this search are ignored; otherwise the map entry is
                // removed and the first list entry with that name is removed and reported once.
                if (model == null) {
                    return;
                }
                printersByName.remove(service.getServiceName());
                for (PrinterSearchModel m : printers) {
                    if (m.getPrinterName().equals(service.getServiceName())) {
                        printers.remove(m);
                        listener.onPrinterLost(model);
                        break;
                    }
                }
            }
        };
    }
}
