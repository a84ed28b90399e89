package com.mirilin.suishoupai.Entity;

import com.mirilin.suishoupai.App;

/**
 * Opens the local record database "suishoupai.db" once, on first use, and keeps its session.
 */
public class DBManager {

    private static DBManager instance;
    private final DaoSession mDaoSession;

    private DBManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), "suishoupai.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
