package adapter;

import android.view.View;

/**
 * View回收器
 */
public interface ViewRecycler {

    /**
     * 回收View
     */
    void recycle(View view);
}
