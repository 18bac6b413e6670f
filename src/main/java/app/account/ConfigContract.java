/*
 * Pairs a presenter that loads configuration from a string-to-string parameter map with a view
 * that receives the resulting ConfigInfo or an error.
 */
package app.account;

import com.valvotra.app.comm.base.BaseRemoteRepository;
import com.valvotra.app.http.utils.ExceptionHandler;

import entity.ConfigInfo;

import java.util.Map;

public class ConfigContract extends BaseRemoteRepository {

    public interface ConfigView {
        void onConfigLoaded(ConfigInfo configInfo);
        void onError(ExceptionHandler.GivenMessageException e);
    }

    public interface ConfigPresenter {
        void loadConfig(Map<String, String> params);
    }
}
