/*
 * Server status snapshot held in public fields: a state string, a timestamp, and a ServerTask
 * carrying the current id, the list of task ids and a progress value.
 */
package com.tallatia.poloprintpro.network.entity;

import java.util.List;

public class ScanTaskServerStatus {
    public class  ComputeTask{
        public String userId;
        public String taskId;
        public String fileId;
        public String resultDownLoadUrl;
    }

    public class ServerTask {
        public String currentId;
        public List<String> taskIdList;
        public double progress;
    }

    public String state;
    public long timestamp;
    public ServerTask task;
}
