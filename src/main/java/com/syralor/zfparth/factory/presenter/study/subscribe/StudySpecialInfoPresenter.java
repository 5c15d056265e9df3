/*
 * Serves the course detail screen by sending four kinds of request, each through its own model.
 * courseSubscribe and addNotes copy the caller's arguments into request objects and report success
 * to the view. recordLearn and studyLog build their bodies partly from Account and report only
 * failures. A failure from any of the four reaches the view as a message through showError.
 */
package com.syralor.zfparth.factory.presenter.study.subscribe;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.NotesModel;
import com.syralor.zfparth.factory.data.Model.study.StudyLogModel;
import com.syralor.zfparth.factory.data.Model.study.SubscribeModel;
import com.syralor.zfparth.factory.data.Model.study.plan.LearnModel;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.model.api.study.StudyLog;
import com.syralor.zfparth.factory.model.api.study.SubscribeBean;
import com.syralor.zfparth.factory.net.Learn;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

/**
 * 课程详情的控制层
 *
 */
public class StudySpecialInfoPresenter extends BasePresenter<StudySpecialInfoContract.View> implements StudySpecialInfoContract.Presenter {
    private SubscribeModel subscribeModel;
    private NotesModel notesModel;
    private LearnModel learnModel;
    private StudyLogModel studyLogModel;

    public StudySpecialInfoPresenter(StudySpecialInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        // Each model is created once from the Activity given to the constructor and kept for the
        // life of the presenter.
        subscribeModel = new SubscribeModel(baseActivity);
        notesModel = new NotesModel(baseActivity);
        learnModel = new LearnModel(baseActivity);
        studyLogModel = new StudyLogModel(baseActivity);
    }

    @Override
    public void courseSubscribe(String phone, int course_id, int type, int status) {
        // The subscribe body carries course_id, phone, status and type exactly as passed; the
        // phone comes from the caller here, not from Account.
        SubscribeBean subscribeBean = new SubscribeBean();
        subscribeBean.setCourse_id(course_id);
        subscribeBean.setPhone(phone);
        subscribeBean.setStatus(status);
        subscribeBean.setType(type);
        subscribeModel.courseSubscribeActivity(subscribeBean, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> s) {
                // The returned list is not inspected; any successful response counts as a
                // completed subscription.
                getView().onSubscribeSuccess();
            }
        });
    }

    @Override
    public void addNotes(String phone, int course_id, int type, int status, int state, String content, String org_id) {
        // Builds the same NotesApi fields as StudyNotesPresenter.addNotes, so the two stay
        // consistent only if both are changed together.
        NotesApi api = new NotesApi();
        api.setPhone(phone);
        api.setCourse_id(course_id);
        api.setType(type);
        api.setState(state);
        api.setStatus(status);
        api.setContent(content);
        api.setOrg_id(org_id);
        notesModel.addActivityNotes(api, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<String> strings) {
                getView().onAddNotesSuccess();
            }
        });
    }

    @Override
    public void recordLearn(int task_id, int task_course_id) {
        // The Learn body pairs the logged-in user's id from Account with the task id and
        // task-course id from the caller.
        Learn learn = new Learn(Account.getUserId(), task_id, task_course_id);
        learnModel.recordLearn(learn, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // A successful record produces no view call, so the screen is not told when it is
            // saved; only failures surface.
            @Override
            public void onDataLoaded(List<String> strings) {
            }
        });
    }

    @Override
    public void studyLog(int status, int course_id, int chapter_id, int type, int learn_duration, int state) {
        StudyLog studyLog = new StudyLog();
        // The phone is taken from Account.getAccount(), unlike in courseSubscribe and addNotes, so
        // every log is tied to the logged-in account.
        studyLog.setPhone(Account.getAccount());
        studyLog.setCourse_id(course_id);
        studyLog.setChapter_id(chapter_id);
        studyLog.setType(type);
        studyLog.setLearn_duration(learn_duration);
        studyLog.setState(state);
        studyLog.setStatus(status);
        studyLogModel.studyLog(studyLog, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // As with recordLearn, a saved log triggers no view callback.
            @Override
            public void onDataLoaded(List<String> strings) {
            }
        });
    }
}
