/*
 * Pairs a view and presenter for paged note lists, either a user's own or an organisation's, plus
 * liking a single note.
 */
package com.syralor.zfparth.factory.presenter.user.notes;

import com.syralor.zfparth.factory.model.db.NotesBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface MyNotesContract {

    interface View extends BaseContract.View<Presenter> {

        void onSuccess(ArrayList<NotesBean> data);

        void onLikeSuccess();

        /**
         * Called after onSuccess once a list page has been delivered.
         */
        void changData();
    }

    interface Presenter extends BaseContract.Presenter {

        void myNoteList(String phone, int org_type, int current, int everySize);

        void orgNoteList(String org_id, int org_type, int current, int everySize, String phone);

        void like(Integer id);
    }
}
