/*
 * Pairs two birthday actions, a paged lookup about one party member and sending a blessing, with
 * view callbacks for each result.
 */
package com.syralor.zfparth.factory.presenter.org.birthday;

import com.syralor.zfparth.factory.model.db.BirthdayOtherInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgBirthdayOtherContract {

    interface Presenter extends BaseContract.Presenter{
        void sendBlessing(int p,int page,int party_member_id);

        /**
         * toPid, typeId and contentId are passed in this order into the blessing request object.
         */
        void birthdayBlessing(int toPid,int typeId,int contentId);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(BirthdayOtherInfoBean birthdayOtherInfoBean);

        /**
         * Takes no argument, because a finished blessing returns nothing the view uses.
         */
        void onBlessingSuccess();
    }
}
