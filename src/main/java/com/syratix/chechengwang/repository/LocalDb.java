package com.syratix.chechengwang.repository;

import com.syratix.chechengwang.bean.DaoSession;

/**
 * The DAO session of the local tables for the repositories: the one App opens
 * (DbOpenHelper "checheng-db" → DaoMaster → newSession) and hands over with set().
 */
public class LocalDb {
    private static DaoSession session;

    public static void set(DaoSession daoSession) {
        session = daoSession;
    }

    public static DaoSession get() {
        return session;
    }
}
