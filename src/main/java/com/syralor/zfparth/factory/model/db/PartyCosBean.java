package com.syralor.zfparth.factory.model.db;

/**
 * Party dues of a month, counted in members and in money (yuan).
 */
public class PartyCosBean {
    private PeopleArrBean people_arr;
    private AmountArrBean amount_arr;

    public PeopleArrBean getPeople_arr() {
        return people_arr;
    }

    public AmountArrBean getAmount_arr() {
        return amount_arr;
    }

    /**
     * Members who should pay, and who paid and did not.
     */
    public static class PeopleArrBean {
        private int payable;
        private PayBean pay;
        private PayBean not_paya;

        public int getPayable() {
            return payable;
        }

        public PayBean getPay() {
            return pay;
        }

        public PayBean getNot_paya() {
            return not_paya;
        }
    }

    /**
     * Dues that should be paid, and the paid and unpaid parts.
     */
    public static class AmountArrBean {
        private int payable;
        private PayBean pay;
        private PayBean not_paya;

        public int getPayable() {
            return payable;
        }

        public PayBean getPay() {
            return pay;
        }

        public PayBean getNot_paya() {
            return not_paya;
        }
    }
}
