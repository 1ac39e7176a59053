/*
 * Small Realm helpers on the default Realm: each call opens it, does one write transaction or query, and
 * closes it again. Queries return unmanaged copies, so the result stays readable after the close.
 */
package com.pritatec.smartapp.widget.utils;

import io.realm.Realm;
import io.realm.RealmObject;

public class RealmUtils {

    public static void executeTransaction(Realm.Transaction transaction) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transaction);
        }
    }

    /** Adds the object, or replaces the stored one with the same primary key. */
    public static void insertOrUpdate(RealmObject object) {
        executeTransaction(realm -> realm.copyToRealmOrUpdate(object));
    }

    /** Deletes the first stored object whose field equals value; nothing happens when none does. */
    public static <T extends RealmObject> void deleteFirst(Class<T> clazz, String field, String value) {
        executeTransaction(realm -> {
            T first = realm.where(clazz).equalTo(field, value).findFirst();
            if (first != null) {
                first.deleteFromRealm();
            }
        });
    }

    public static <T extends RealmObject> T queryFirst(Class<T> clazz, String field, String value) {
        try (Realm realm = Realm.getDefaultInstance()) {
            T first = realm.where(clazz).equalTo(field, value).findFirst();
            return first == null ? null : realm.copyFromRealm(first);
        }
    }
}
