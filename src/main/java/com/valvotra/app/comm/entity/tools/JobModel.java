/*
 * Wraps a list of job title strings, stored and returned by reference; null stays null.
 */
package com.valvotra.app.comm.entity.tools;

import java.io.Serializable;
import java.util.List;

/**
 * The job titles a member can choose.
 */
public class JobModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> jobs;

    public List<String> getJobs() {
        return jobs;
    }

    public void setJobs(List<String> jobs) {
        this.jobs = jobs;
    }
}
