/*
 * Contract for a system detail screen that can be collected: the presenter loads the detail by id
 * and toggles collection, and the view receives the detail, its collected state and the collection
 * id.
 */
package com.syralor.zfparth.factory.presenter.org.system;

import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgSystemInfoContract {

   interface Presenter extends BaseContract.Presenter{
       void getSystemInfo(int id);
       void collection(int id,int type,int resources_type, String collection_id,boolean isCollection);
   }

   interface View extends BaseContract.View<Presenter>{
       void onSuccess(OrgPartBean systemInfoBean);
       void isCollect(boolean isCollect);
       void onCollectSuccess(String id);
   }
}
