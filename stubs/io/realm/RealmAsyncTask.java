// Stand-in for Realm's RealmAsyncTask: the handle executeTransactionAsync returns (the stand-in runs the
// transaction before returning, so there is nothing left to cancel).
package io.realm;

public interface RealmAsyncTask {
}
