/*
 * Pairs a view that receives a list of HotBean items with a presenter that requests an audio list
 * by paging values, class id and type.
 */
package com.syralor.zfparth.factory.presenter.study.type;

import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface StudyAudioContract {

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(ArrayList<HotBean> hotBeans);
    }

    interface  Presenter extends BaseContract.Presenter{

        void studyAudioList(int pn,int ps,int classId,int type);
    }
}
