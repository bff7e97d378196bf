package com.pridarix.lib.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply bean (Gson field names = JSON keys), with the fields its callers read.
 */
public class LormevioJobModel implements Serializable {

    private List<Job> jobList;

    public List<Job> getJobList() {
        return jobList;
    }

    public static class Job implements Serializable {

        private String name;

        private List<String> childList;

        public String getName() {
            return name;
        }

        public List<String> getChildList() {
            return childList;
        }
    }
}
