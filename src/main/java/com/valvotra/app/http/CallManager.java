/*
 * Keeps one process-wide map from a caller-chosen key to a Retrofit Call so requests can be
 * cancelled by key. register overwrites any call already under the same key. cancel cancels the
 * call unless it is already cancelled and then drops it, while remove and removeAll only drop
 * entries without cancelling. Only getInstance synchronizes; the map methods take no lock.
 */
package com.valvotra.app.http;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 说明：ArrayMap比HashMap更省空间，ArrayMap用来储存Key-Value形式的引用，专门针对移动设备优化的，其减少内存花费。
 */
public class CallManager implements CallRegistry<Object> {
    /**
     * volatile makes the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CallManager instance;
    private ArrayMap<Object, Call> calls;

    /**
     * 创建单例
     *
     * @return CallManager
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null)
                    instance = new CallManager();
            }
        }
        return instance;
    }

    /**
     * 在创建实例时候初始化Map
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private CallManager() {
        calls = new ArrayMap<>();
    }

    /**
     * 加入map
     *
     * @param unRegister 键值
     * @param call       要加入的retrofit2 的call请求
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void register(Object unRegister, Call call) {
        calls.put(unRegister, call);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object unRegister) {
        if (calls.isEmpty()) {
            return;
        }
        calls.remove(unRegister);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void removeAll() {
        if (calls.isEmpty()) {
            return;
        }
        calls.clear();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancel(Object unRegister) {
        if (calls.isEmpty()) {
            return;
        }
        // An unknown key, or one mapped to null, leaves the map untouched.
        if (calls.get(unRegister) == null) {
            return;
        }
        if (!calls.get(unRegister).isCanceled()) {
            calls.get(unRegister).cancel();
        }
        calls.remove(unRegister);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancelAll() {
        if (calls.isEmpty()) {
            return;
        }
        // cancel() removes entries, so iterate over a copy of the keys
        List<Object> keys = new ArrayList<>(calls.keySet());
        // Each key goes through cancel, so the map is empty afterwards.
        for (Object unRegister : keys) {
            cancel(unRegister);
        }
    }

}
