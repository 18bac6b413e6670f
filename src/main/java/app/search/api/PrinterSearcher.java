package app.search.api;

import com.valvotra.app.localprint.model.search.PrinterSearchModel;

import java.util.List;

public interface PrinterSearcher {
    /** Start the search. */
    void startSearch();

    /** Restarts the search if possible, otherwise reports the current result as finished. */
    void refreshSearch();

    /** Restarts the search if possible. */
    void restartSearch();

    /** Returns the printers found so far. */
    List<PrinterSearchModel> getPrinters();

    /**
     * Returns whether a search is currently running.
     */
    boolean isSearch();

    /** Stop the search. */
    void stopSearch();

    /**
     * Receives search events; onSearchFinished gets the list of printers found so far.
     */
    interface SearchListener {
        /** Search Started. */
        void onSearchStarted();

        /** Search Finished. */
        void onSearchFinished(List<PrinterSearchModel> printers);

        /** A printer was found. */
        void onPrinterFound(PrinterSearchModel printer);

        /** A printer is no longer available. */
         void onPrinterLost(PrinterSearchModel printer);

        /** Stop Search. */
        void stopSearch();
    }
}
