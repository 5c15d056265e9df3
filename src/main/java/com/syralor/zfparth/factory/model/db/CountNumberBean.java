/*
 * Holds four NumberBean counters, named one to four; in the sample each pairs a count with a
 * title.
 */
package com.syralor.zfparth.factory.model.db;

public class CountNumberBean {

    /**
     * one : {"count":26,"title":"总比数"}
     * two : {"count":2,"title":"未审核"}
     * three : {"count":21,"title":"已审核"}
     * four : {"count":3,"title":"未通过"}
     */

    private NumberBean one;
    /**
     * In the sample, the counts of two, three and four (2 + 21 + 3) add up to one's 26; nothing
     * here checks that.
     */
    private NumberBean two;
    private NumberBean three;
    private NumberBean four;

    public NumberBean getOne() {
        return one;
    }

    public void setOne(NumberBean one) {
        this.one = one;
    }

    public NumberBean getTwo() {
        return two;
    }

    public void setTwo(NumberBean two) {
        this.two = two;
    }

    public NumberBean getThree() {
        return three;
    }

    public void setThree(NumberBean three) {
        this.three = three;
    }

    public NumberBean getFour() {
        return four;
    }

    public void setFour(NumberBean four) {
        this.four = four;
    }
}
