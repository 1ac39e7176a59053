// Stand-in for Realm's RealmObject. An object is managed once a Realm has put it in its in-memory store
// (copyToRealm...); queries hand out those stored objects, so changing them changes the stored data.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        if (store == null) {
            throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        }
        store.listeners.add(() -> {
            if (store.contains(this)) {
                listener.onChange((E) this);
            }
        });
    }
}
