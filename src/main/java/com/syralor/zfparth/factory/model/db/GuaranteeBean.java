package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * The organisation's funds of a month: balance, spending and income (as the server writes
 * them) and the entries.
 */
public class GuaranteeBean {
    private String total_balance;
    private String expenditure;
    private String income;
    private List<DataBean> data;

    public String getTotal_balance() {
        return total_balance;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public String getIncome() {
        return income;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry: title, amount, time in seconds; type 1 income, 2 spending.
     */
    public static class DataBean {
        private String title;
        private String money;
        private int type;
        private int create_time;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
