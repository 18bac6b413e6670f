package ui;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.GroupVocationInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.List;

/**
 * What a presenter shows on the industry picker: the list of industries.
 */
public interface IndustryView extends BaseMvpView {
    void showIndustries(List<GroupVocationInfo> data);

    void showFailure(ExceptionHandler.GivenMessageException ex);
}
