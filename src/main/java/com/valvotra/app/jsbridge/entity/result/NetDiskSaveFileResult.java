/*
 * Returns only the task id of a save to network storage, in the data of the shared result type.
 * The id is null until its setter runs, since there is no other constructor.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of media.file.saveToNetDisk: the save task.
 */
public class NetDiskSaveFileResult extends BaseSDKResult<NetDiskSaveFileResult.NetDiskSaveFileModel> {

    public static class NetDiskSaveFileModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String task_id;

        public NetDiskSaveFileModel() {
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }
}
