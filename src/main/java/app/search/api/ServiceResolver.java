/*
 * Declares how discovered services of type T are queued for resolution, converted into printer
 * models and stopped, plus a resolve callback.
 */
package app.search.api;

import android.net.nsd.NsdServiceInfo;

import com.valvotra.app.localprint.model.search.PrinterSearchModel;

public interface ServiceResolver<T> {
    PrinterSearchModel convert(T service);
    void add(T service);
    void stop();

    interface ResolveCallback {
        void onResolved(NsdServiceInfo service, PrinterSearchModel model);
    }
}
