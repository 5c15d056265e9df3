package com.syralor.zfparth.factory.model.db;

import java.util.List;

/**
 * One page of the exam list (test_list): the number of exams and the exams of the page.
 */
public class AnswerBean {
    private int count;
    private List<AnswerDataBean> data;

    public int getCount() {
        return count;
    }

    public List<AnswerDataBean> getData() {
        return data;
    }
}
