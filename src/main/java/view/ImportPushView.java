/*
 * Callbacks for a paged list of import push messages: a page change with its number and size, a
 * loaded page, or an error.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.push.ImportPushMessagePageInfo;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface ImportPushView extends BaseMvpView{

    void onPageChanged(int pageNumber,int pageSize);

    void onImportPushPage(ImportPushMessagePageInfo importPushMessagePageInfo);
    void onImportPushError(ExceptionHandler.GivenMessageException error);

}
