// Stand-in for Realm's Sort: the order RealmQuery/RealmResults sort in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
