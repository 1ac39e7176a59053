// Stand-in for Realm's RealmResults: a live list of the stored objects a query matches. It is re-evaluated
// after every change (always inside a write transaction); iterating works on a snapshot, as in Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private int version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        Realm.Store store = query.store;
        if (rows == null || version != store.version || store.lock.isHeldByCurrentThread()) {
            version = store.version;
            rows = query.rows();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmResults<E> sort(String fieldName) {
        return new RealmResults<>(query.sorted(fieldName));
    }

    public boolean deleteAllFromRealm() {
        List<E> matched = rows();
        for (E object : matched) {
            object.deleteFromRealm();
        }
        return !matched.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.store.listeners.add(() -> listener.onChange(this));
    }
}
