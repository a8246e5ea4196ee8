/*
 * Holds the list of customers and suppliers that can be settled with. Unlike most replies here it
 * has no msg field, so only status and data are read. Each row carries both a receivable and a
 * payable amount as strings, plus a flag for the picker.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Settlement units (customers and suppliers) from /api_jxc/Supplier/get_supplier_customer_list.
 */
public class JieSuanUnitBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int partner_id;
        private String partner_name;
        /** 1 customer, 2 supplier */
        private int partner_type;
        /**
         * Both amounts are strings and null when absent; parse them before comparing or summing.
         */
        private String customer_receivable_amount;
        private String supplier_payable_amount;
        /** set by the picker */
        private int isChecked;

        public int getPartner_id() {
            return partner_id;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public int getPartner_type() {
            return partner_type;
        }

        public String getCustomer_receivable_amount() {
            return customer_receivable_amount;
        }

        public String getSupplier_payable_amount() {
            return supplier_payable_amount;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
