/*
 * Serializable holder of an ad rule: an int type, an optional start and end time, and an ab_test
 * list of integers, all stored exactly as set.
 */
package com.valvotra.app.comm.entity.ad;

import java.io.Serializable;
import java.util.List;

/**
 * A rule choosing the ad style between start_time and end_time (ms); ab_test lists styles picked by user id.
 */
public class AdRule implements Serializable {
    private static final long serialVersionUID = 1L;

    private int type;
    /**
     * Boxed Longs so that an absent time can be null, unlike type, which defaults to 0.
     */
    private Long start_time;
    private Long end_time;
    private List<Integer> ab_test;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public List<Integer> getAb_test() {
        return ab_test;
    }

    public void setAb_test(List<Integer> ab_test) {
        this.ab_test = ab_test;
    }
}
