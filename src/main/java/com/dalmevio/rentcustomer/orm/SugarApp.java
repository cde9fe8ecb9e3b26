/*
 * After super.onCreate starts Sugar ORM, the database named in the manifest is opened privately.
 * One CREATE statement is run for each class from getRecordClasses, and the database is then
 * closed.
 */
package com.dalmevio.rentcustomer.orm;

import android.database.sqlite.SQLiteDatabase;

import com.orm.SchemaGenerator;
import com.orm.util.ManifestHelper;

/**
 * 启动 Sugar ORM, 并为 getRecordClasses 给出的每个记录类建表
 */
public abstract class SugarApp extends com.orm.SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();
        SQLiteDatabase db = openOrCreateDatabase(ManifestHelper.getDatabaseName(this), MODE_PRIVATE, null);
        Schema schema = new Schema();
        for (Class<?> record : getRecordClasses()) {
            db.execSQL(schema.createTableSQL(record));
        }
        db.close();
    }

    /**
     * 需要建表的记录类
     */
    protected abstract <T extends SugarRecord<?>> Class<T>[] getRecordClasses();

    private class Schema extends SchemaGenerator {
        Schema() {
            super(SugarApp.this);
        }

        /**
         * Redeclaring the protected method in this inner class lets onCreate call it.
         */
        @Override
        protected String createTableSQL(Class<?> table) {
            return super.createTableSQL(table);
        }
    }
}
