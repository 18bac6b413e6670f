/*
 * Pairs a scan request with its callbacks. In the presenter, the tag given to scan comes back
 * unchanged with the result.
 */
package presenter;

import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.Map;

public class ScanContract {

    public interface ScanAction {
        void scan(Map<String, String> map,String tag);
    }

    public interface ScanListener {

        void onScanResult(ScanResult result,String tag);
        void onScanError(ExceptionHandler.GivenMessageException error);
    }
}
