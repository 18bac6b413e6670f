package callback;

import com.valvotra.app.localprint.enums.exception.JobErrorEnum;
import com.valvotra.app.localprint.model.job.PrintJobModel;

/**
 * The phases of one local print job as PrintJobModel reports them: converting the file into
 * print data (trans*) and sending that data to the printer (send*).
 */
public interface PrintCallBack {
    void onTransStart(PrintJobModel model);

    void onTransProgressStart(int current, int total, PrintJobModel model);

    void onTransProgressEnd(int current, int total, PrintJobModel model);

    void onTransSuccess(int jobId, PrintJobModel model);

    void onTransFail(PrintJobModel model, JobErrorEnum errorEnum);

    void onSendStart(PrintJobModel model);

    void onSendProgressStart(int current, int total, float speed, float progress, PrintJobModel model);

    void onSendProgressEnd(int current, int total, float speed, float progress, PrintJobModel model);

    void onSendSuccess(int jobId, float speed, float progress, PrintJobModel model);

    void onSendFail(PrintJobModel model, JobErrorEnum errorEnum);
}
