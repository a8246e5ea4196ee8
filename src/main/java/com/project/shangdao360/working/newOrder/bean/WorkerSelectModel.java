/*
 * Pairs a worker's numeric id with a display name in a serializable bean; the id starts at 0 and
 * the name at null until set.
 */
package com.project.shangdao360.working.newOrder.bean;

import java.io.Serializable;

//业务售货员选择模型
public class WorkerSelectModel implements Serializable {
    private int worker_id;
    private String worker_real_name;

    public int getWorker_id() {
        return worker_id;
    }

    public void setWorker_id(int worker_id) {
        this.worker_id = worker_id;
    }

    public String getWorker_real_name() {
        return worker_real_name;
    }

    public void setWorker_real_name(String worker_real_name) {
        this.worker_real_name = worker_real_name;
    }


}
