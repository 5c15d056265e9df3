/*
 * Holds statistics for an index page: education and sex breakdowns as lists of doubles,
 * organisation counts, and an age distribution. The nested static classes follow the nested
 * objects in the sample, with field names matching its keys, and each level is reached through its
 * own getter.
 */
package com.syralor.zfparth.factory.model.db;

import java.util.List;

public class CountIndexBean {

    /**
     * edu : {"fir":[31.55,12.7,336.37,1],"sec":[74.34,11.68,646.01,3.3],"thi":[154.97,4.06,371.54,10.12]}
     * sex : {"man":[18.37,2.35,34.91,3.83],"won":[6.88,2.35,14.06,1.65]}
     * org_count : {"count_org":1,"count_partymemeber":1}
     * age : [{"name":"45岁以上","value":143,"percentage":31.1},{"name":"35岁以上","value":45,"percentage":9.78},{"name":"25岁 ","value":145,"percentage":31.52},{"name":"25岁以下","value":127,"percentage":27.6}]
     */

    private EduBean edu;
    private SexBean sex;
    private OrgCountBean org_count;
    private List<AgeBean> age;

    public EduBean getEdu() {
        return edu;
    }

    public void setEdu(EduBean edu) {
        this.edu = edu;
    }

    public SexBean getSex() {
        return sex;
    }

    public void setSex(SexBean sex) {
        this.sex = sex;
    }

    public OrgCountBean getOrg_count() {
        return org_count;
    }

    public void setOrg_count(OrgCountBean org_count) {
        this.org_count = org_count;
    }

    public List<AgeBean> getAge() {
        return age;
    }

    public void setAge(List<AgeBean> age) {
        this.age = age;
    }

    /**
     * fir, sec and thi each hold a list of doubles. The sample shows four values per list, but no
     * length is fixed here, so code that reads by index should check the size first.
     */
    public static class EduBean {
        /**
         * fir : [31.55,12.7,336.37,1]
         * sec : [74.34,11.68,646.01,3.3]
         * thi : [154.97,4.06,371.54,10.12]
         */

        private List<Double> fir;
        private List<Double> sec;
        private List<Double> thi;

        public List<Double> getFir() {
            return fir;
        }

        public void setFir(List<Double> fir) {
            this.fir = fir;
        }

        public List<Double> getSec() {
            return sec;
        }

        public void setSec(List<Double> sec) {
            this.sec = sec;
        }

        public List<Double> getThi() {
            return thi;
        }

        public void setThi(List<Double> thi) {
            this.thi = thi;
        }
    }

    /**
     * man and won have the same list-of-doubles shape as the entries in EduBean.
     */
    public static class SexBean {
        /**
         * man : [18.37,2.35,34.91,3.83]
         * won : [6.88,2.35,14.06,1.65]
         */

        private List<Double> man;
        private List<Double> won;

        public List<Double> getMan() {
            return man;
        }

        public void setMan(List<Double> man) {
            this.man = man;
        }

        public List<Double> getWon() {
            return won;
        }

        public void setWon(List<Double> won) {
            this.won = won;
        }
    }

    /**
     * Both counts are plain ints and stay 0 when unset.
     */
    public static class OrgCountBean {
        /**
         * count_org : 1
         * count_partymemeber : 1
         */

        private int count_org;
        private int count_partymemeber;

        public int getCount_org() {
            return count_org;
        }

        public void setCount_org(int count_org) {
            this.count_org = count_org;
        }

        public int getCount_partymemeber() {
            return count_partymemeber;
        }

        public void setCount_partymemeber(int count_partymemeber) {
            this.count_partymemeber = count_partymemeber;
        }
    }

    /**
     * In the sample, percentage equals value divided by the sum of all values, times 100 and
     * rounded: the values sum to 143 + 45 + 145 + 127 = 460, so 45 / 460 gives 9.78. This class
     * stores the number as given and does not compute it.
     */
    public static class AgeBean {
        /**
         * name : 45岁以上
         * value : 143
         * percentage : 31.1
         */

        private String name;
        private int value;
        /**
         * A double, so a two-decimal figure such as 31.52 keeps its fraction.
         */
        private double percentage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public double getPercentage() {
            return percentage;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }
    }
}
