// Stand-in for Realm (the served 10.x needs native code). Each configuration name has one static in-memory
// store: copyToRealm stores a copy, copyToRealmOrUpdate updates the stored object with the same @PrimaryKey
// in place, where() queries fields by name and hands out the stored objects, copyFromRealm makes unmanaged
// copies. Writes need a write transaction (one thread at a time); cancelling one restores the tables.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(STORES.computeIfAbsent(defaultConfiguration.name, name -> new Store()));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        return store.put(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.put(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(copyToRealmOrUpdate(object));
        }
        return list;
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmObject>(objects));
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        return Store.copy(object, null, false);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(copyFromRealm(object));
        }
        return list;
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        store.end(false);
    }

    public void cancelTransaction() {
        store.end(true);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.lock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
        if (store.lock.isHeldByCurrentThread()) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransaction(transaction);
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
        return new RealmAsyncTask() {
        };
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** The tables of one configuration name: stored objects per class, the write lock and the listeners. */
    static final class Store {
        private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private Map<Class<?>, List<RealmObject>> saved;
        final ReentrantLock lock = new ReentrantLock();
        final List<Runnable> listeners = new CopyOnWriteArrayList<>();
        volatile int version;

        void begin() {
            lock.lock();
            if (lock.getHoldCount() > 1) {
                lock.unlock();
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            synchronized (this) {
                saved = new HashMap<>();
                tables.forEach((clazz, rows) -> saved.put(clazz, new ArrayList<>(rows)));
            }
        }

        void end(boolean cancel) {
            checkWrite();
            synchronized (this) {
                if (cancel) {
                    tables.clear();
                    tables.putAll(saved);
                }
                saved = null;
                version++;
            }
            lock.unlock();
            if (!cancel) {
                for (Runnable listener : listeners) {
                    listener.run();
                }
            }
        }

        private void checkWrite() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        private List<RealmObject> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        synchronized List<RealmObject> rows(Class<?> clazz) {
            return new ArrayList<>(table(clazz));
        }

        synchronized boolean contains(RealmObject object) {
            for (RealmObject row : table(object.getClass())) {
                if (row == object) {
                    return true;
                }
            }
            return false;
        }

        synchronized void remove(RealmObject object) {
            checkWrite();
            table(object.getClass()).removeIf(row -> row == object);
            version++;
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E put(E object, boolean update) {
            checkWrite();
            if (object.store == this && contains(object)) {
                return object;
            }
            Field key = primaryKey(object.getClass());
            E target = null;
            if (key != null) {
                Object value = get(key, object);
                for (RealmObject row : table(object.getClass())) {
                    if (Objects.equals(get(key, row), value)) {
                        target = (E) row;
                    }
                }
                if (target != null && !update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
            } else if (update) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            if (target == null) {
                target = newInstance((Class<E>) object.getClass());
                target.store = this;
                table(object.getClass()).add(target);
            }
            for (Field field : fields(object.getClass())) {
                set(field, target, value(get(field, object), this, update));
            }
            version++;
            return target;
        }

        /** Copies object's fields into a new object: stored in target when given, else unmanaged. */
        static <E extends RealmObject> E copy(E object, Store target, boolean update) {
            if (target != null) {
                return target.put(object, update && primaryKey(object.getClass()) != null);
            }
            @SuppressWarnings("unchecked")
            E copy = newInstance((Class<E>) object.getClass());
            for (Field field : fields(object.getClass())) {
                set(field, copy, value(get(field, object), null, false));
            }
            return copy;
        }

        private static Object value(Object value, Store target, boolean update) {
            if (value instanceof RealmObject) {
                return copy((RealmObject) value, target, update);
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(value(item, target, update));
                }
                return list;
            }
            return value;
        }

        static List<Field> fields(Class<?> clazz) {
            return FIELDS.computeIfAbsent(clazz, c -> {
                List<Field> list = new ArrayList<>();
                for (; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Ignore.class)) {
                            field.setAccessible(true);
                            list.add(field);
                        }
                    }
                }
                return list;
            });
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }

        private static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static <E> E newInstance(Class<E> clazz) {
            try {
                Constructor<E> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
            }
        }
    }
}
