/*
 * Pairs a view and presenter that like one note by id, with a single success callback.
 */
package com.syralor.zfparth.factory.presenter.user.notes;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface NotesLikeContract {

    interface View extends BaseContract.View<Presenter>{
        void onSuccess();
    }

    interface Presenter extends BaseContract.Presenter{

        void like(Integer id);
    }

}
