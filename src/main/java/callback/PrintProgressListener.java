/*
 * Gives every PrintCallBack phase a default that only writes one line through Logger. Progress
 * phases log at debug level and the two fail phases at error level. No method reads model, speed
 * or progress; they reach a subclass only when it overrides a phase.
 */
package callback;

import com.orhanobut.logger.Logger;
import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.model.job.PrintJobModel;

/**
 * A PrintCallBack that logs each phase of the job; listeners override the phases they forward
 * and call super to keep the log.
 */
public class PrintProgressListener implements PrintCallBack {
    @Override
    public void onTransStart(PrintJobModel model) {
        Logger.d("print job: converting started");
    }

    @Override
    public void onTransProgressStart(int current, int total, PrintJobModel model) {
        // current and total fill the two %d slots, so 2 and 5 log "converting page 2 of 5".
        Logger.d("print job: converting page %d of %d", current, total);
    }

    @Override
    public void onTransProgressEnd(int current, int total, PrintJobModel model) {
        Logger.d("print job: converted page %d of %d", current, total);
    }

    @Override
    public void onTransSuccess(int jobId, PrintJobModel model) {
        // The number in this line is jobId as it was passed in.
        Logger.d("print job: converted %d pages", jobId);
    }

    @Override
    public void onTransFail(PrintJobModel model, JobErrorEnum errorEnum) {
        // Logged at error level with the enum's text form filling %s.
        Logger.e("print job: converting failed: %s", errorEnum);
    }

    @Override
    public void onSendStart(PrintJobModel model) {
        Logger.d("print job: sending started");
    }

    @Override
    public void onSendProgressStart(int current, int total, float speed, float progress, PrintJobModel model) {
        // Only the side counters are logged; speed and progress are left out.
        Logger.d("print job: sending side %d of %d", current, total);
    }

    @Override
    public void onSendProgressEnd(int current, int total, float speed, float progress, PrintJobModel model) {
        Logger.d("print job: sent side %d of %d", current, total);
    }

    @Override
    public void onSendSuccess(int jobId, float speed, float progress, PrintJobModel model) {
        // As with the converting phase, the number logged here is jobId.
        Logger.d("print job: sent %d sides", jobId);
    }

    @Override
    public void onSendFail(PrintJobModel model, JobErrorEnum errorEnum) {
        // Logged at error level, like the converting failure.
        Logger.e("print job: sending failed: %s", errorEnum);
    }
}
