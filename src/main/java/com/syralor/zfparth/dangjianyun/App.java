package com.syralor.zfparth.dangjianyun;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.factory.Factory;
import com.syralor.zfparth.factory.model.Model;

/**
 * The app's Application: starts the local data (database and saved account) and the search
 * history store.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Factory.setup();
        Model.getInstance().init(this);
    }
}
