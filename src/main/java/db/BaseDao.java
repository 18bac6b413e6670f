package db;

import androidx.annotation.Nullable;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description: 数据库操作基类
 */
public class BaseDao<T, K> {
    /**
     * 数据库表接口
     */
    protected AbstractDao<T, K> dao;

    /**
     * 子类必须调用该构造方法，拿到操作数据库的dao
     */
    public BaseDao(AbstractDao dao) {
        // The raw AbstractDao is stored unchecked as AbstractDao<T, K>. The caller must pass the
        // dao generated for entity T with key type K, because a mismatch is not detected here.
        this.dao = dao;
    }


    /**
     * 插入指定的实体
     */
    public void insert( T entity) {
        dao.insert(entity);
    }


    /**
     * 插入一个或多个实体
     */
    public void insertAll( T... entities) {
        dao.insertInTx(entities);
    }

    /**
     * 插入集合中的所有实体
     */
    public void insertList( List<T> entities) {
        dao.insertInTx(entities);
    }

    /**
     * 更新给定的实体
     */
    public void update( T entity) {
        dao.insertOrReplace(entity);
    }


    /**
     * 更新一个或多个实体
     */
    public void updateAll( T... entities) {
        dao.updateInTx(entities);
    }


    /**
     * Updates all given entities in the list.
     */
    public void updateList( List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Removes the entity with the given key from the database.
     */
    public void deleteByKey( K key) {
        dao.deleteByKey(key);
    }


    /**
     * Removes the given entity from the database.
     */
    public void delete( T entity) {
        dao.delete(entity);
    }


    /**
     * Removes the given entities from the database.
     */
    public void deleteItems( T... entitie) {
        dao.deleteInTx(entitie);
    }


    /**
     * Removes the given entities in the list from the database.
     */
    public void deleteList( List<T> entitie) {
        dao.deleteInTx(entitie);
    }

    public void deleteAll() {
        dao.deleteAll();
    }


    /**
     * Refreshes the given entity from the database.
     */
    public void refresh( T entitie) {
        dao.refresh(entitie);
    }

    /**
     * Refresh the given entities from the database.
     */
    public void refreshAll( T... entities) {
        for (T entity : entities) dao.refresh(entity);
    }


    /**
     * Refresh the given entities in the list from the database.
     */
    public void refreshList( List<T> entities) {
        for (T entity : entities) dao.refresh(entity);
    }

    /**
     * 通过主键加载实体
     */
    public T loadByKey( K key) {
        // Under greenDAO, load returns null when no row has this key.
        return dao.load(key);
    }


    /**
     * Loads all available entities from the table.
     */
    public List<T> loadAll() {
        return dao.loadAll();
    }


    /**
     * 对具体sql的查询，例如：select * from table where name = ?;
     *
     * @param where         sql语句的where部分
     * @param selectionArgs where部分的参数
     */
    public List<T> queryRaw( String where, String... selectionArgs) {
        // The where text is appended to the dao's own SELECT statement, so it must carry its own
        // WHERE keyword. Keep values out of the text and bind them as ? placeholders through
        // selectionArgs.
        return dao.queryRaw(where, selectionArgs);
    }


    /**
     * 返回该实体类型的查询构造器
     */
    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    /**
     * 计算表中所有行的数量。
     */
    public long count() {
        return dao.count();
    }


    /**
     * 从dao会话中分离实体
     */
    public void detach( T entity) {
        dao.detach(entity);
    }

    /**
     * 如果主键存在更新，否则插入
     */
    public void insertOrReplace( T entity) {
        dao.insertOrReplace(entity);
    }


    /**
     * list为null时返回空列表
     */
    public List<T> nonNullList(@Nullable List<T> list) {
        // Returns the given list itself when it is non-null, otherwise a new mutable ArrayList.
        // This lets the query helpers promise callers a non-null list.
        return (list != null) ? list : new ArrayList<T>();
    }

}
