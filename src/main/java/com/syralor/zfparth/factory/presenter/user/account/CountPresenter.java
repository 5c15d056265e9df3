/*
 * Turns an organization id and a start and end time into a request map, passes it to CountModel,
 * and forwards the result to the view's onSuccess or the failure message to showError. Unlike the
 * presenters that read Account, this one takes the organization id from the caller.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.CountModel;
import com.syralor.zfparth.factory.model.db.CountNumberBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CountPresenter extends BasePresenter<CountContract.View>
implements CountContract.Presenter{

    private CountModel countModel;

    public CountPresenter(CountContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        countModel = new CountModel(baseFrgmnet);
    }

    @Override
    public void searchOrg(String id,String startTime,String endTime) {
        Map<String, Object> request = new HashMap<>();
        request.put("organization_id",id);
        // The times are sent exactly as given; this method checks neither their format nor that
        // the start comes before the end.
        request.put("start_time",startTime);
        request.put("end_time",endTime);

        countModel.studyTimeRank(request, new DataSource.Callback<CountNumberBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CountNumberBean countNumberBean) {
                getView().onSuccess(countNumberBean);
            }
        });

    }

}
