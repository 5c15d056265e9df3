package com.syralor.zfparth.factory.model.db;

/**
 * One answer of the user in an exam: the question id and the chosen options, e.g. "A" or
 * "ABD". A list of these goes to answer_complete as one JSON string.
 */
public class Answer {
    private int id;
    private String answer;

    public Answer(int id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }
}
