// Stand-in for Realm's RealmChangeListener: called after a commit with the changed results or object.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
