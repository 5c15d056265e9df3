/*
 * Declares the pair for the study ranking screen: one call loads the list used to filter rankings,
 * and the other loads the ranking for a chosen id.
 */
package com.syralor.zfparth.factory.presenter.study.rank;

import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

/**
 * 培训排名契约层
 */
public interface StudyRankContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(RankBean rankBean);
        void onSuccessRank(List<RankSelect> rankSelectList);
    }

    interface Presenter extends BaseContract.Presenter {
        //搜索学习排名记录
        void searchRank(int id);

        //筛选学习排名列表
        void rankSelect();

    }
}
