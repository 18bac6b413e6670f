package adapter;

/**
 * View回收监听器
 */
public interface ViewRecycleListener {

    //回收
    void onRecycle();

    //退出编辑模式
    void onExitMutable();

}
