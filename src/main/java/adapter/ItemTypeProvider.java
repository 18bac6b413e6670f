package adapter;

/**
 * 类型提供器
 */
public interface ItemTypeProvider {

    /**
     * 根据position获取类型
     */
    Class<? extends ItemHolder> getItemClass(int posiion);

    /**
     * 是否可用
     */
    boolean isItemEnabled(int position);

    /**
     * view的类型
     */
    int getViewTypeCount();
}
