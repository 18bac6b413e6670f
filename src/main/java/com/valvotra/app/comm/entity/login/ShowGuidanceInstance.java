/*
 * Eagerly created singleton holding one boolean flag that starts true. Any thread can read or
 * write it through getInstance().
 */
package com.valvotra.app.comm.entity.login;

/**
 * Process-wide flag: whether the home page shows the first-use guidance.
 */
public class ShowGuidanceInstance {

    private static final ShowGuidanceInstance INSTANCE = new ShowGuidanceInstance();

    /**
     * volatile makes one thread's write visible to later reads on other threads. There is no
     * compare-and-set, so concurrent writers simply overwrite each other.
     */
    private volatile boolean showGuidance = true;

    public static ShowGuidanceInstance getInstance() {
        return INSTANCE;
    }

    public boolean isShowGuidance() {
        return showGuidance;
    }

    public void setShowGuidance(boolean showGuidance) {
        this.showGuidance = showGuidance;
    }
}
