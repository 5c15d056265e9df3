package com.syralor.zfparth.dangjianyun;

import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.dangjianyun.util.GlideAlbumLoader;
import com.syralor.zfparth.factory.Factory;
import com.syralor.zfparth.factory.model.Model;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

/**
 * The app's Application: starts the local data (database and saved account) and the search
 * history store, and gives the album library its Glide loader.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Factory.setup();
        Model.getInstance().init(this);
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new GlideAlbumLoader())
                .build());
    }
}
