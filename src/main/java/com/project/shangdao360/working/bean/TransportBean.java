/*
 * Read-only wrapper with a status, a message and the list of transport ways, each with an id and a
 * name. Only isChecked has a setter, so the selection is kept in the rows themselves.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of Transport/get_transport_list: the transport ways; isChecked is set on the phone only.
 */
public class TransportBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int transport_id;
        private String transport_name;
        /**
         * 0 by default; as an int, code compares it with a number.
         */
        private int isChecked;

        public int getTransport_id() {
            return transport_id;
        }

        public String getTransport_name() {
            return transport_name;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
