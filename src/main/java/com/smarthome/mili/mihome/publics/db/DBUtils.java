/*
 * Realm set-up for the app's local storage. MyApplication calls init once; the DAOs then open a Realm
 * with getRealm for each query or transaction and hand it back to closeRealm. getUUID gives the random
 * keys that entities built without arguments use as primary key.
 */
package com.smarthome.mili.mihome.publics.db;

import android.content.Context;

import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DBUtils {

    private static final String DB_NAME = "mihome.realm";

    public static void init(Context context) {
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(DB_NAME).build());
    }

    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public static void closeRealm(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
