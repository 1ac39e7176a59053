// Stand-in for Realm's RealmQuery: conditions on entity fields (read by reflection, by field name) and an
// optional sort, evaluated against the in-memory store of the Realm that made the query.
package io.realm;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    final Realm.Store store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field field = checkedField(fieldName, value);
        conditions.add(object -> same(Realm.Store.get(field, object), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        Field field = checkedField(fieldName, value);
        conditions.add(object -> !same(Realm.Store.get(field, object), value));
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.Store.field(clazz, fieldName);
        Comparator<Object> comparator = Comparator.comparing(object -> (Comparable) Realm.Store.get(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * Unlike Realm, whose findAllAsync returns results that are filled in later, this stub runs
     * the query at once and gives the same results as findAll.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Like findFirst, but gives a placeholder that is not in the store (as Realm does) when nothing matches. */
    public E findFirstAsync() {
        E first = findFirst();
        if (first == null) {
            first = Realm.Store.newInstance(clazz);
            first.store = store;
        }
        return first;
    }

    RealmQuery<E> sorted(String fieldName) {
        RealmQuery<E> query = new RealmQuery<>(store, clazz);
        query.conditions.addAll(conditions);
        return query.sort(fieldName);
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : store.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                rows.add((E) object);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    private Field checkedField(String fieldName, Object value) {
        Field field = Realm.Store.field(clazz, fieldName);
        Class<?> type = MethodType.methodType(field.getType()).wrap().returnType();
        if (value != null && !type.isInstance(value) && !(value instanceof Number && Number.class.isAssignableFrom(type))) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + value.getClass().getSimpleName() + ", expected " + field.getType().getSimpleName() + ".");
        }
        return field;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return new BigDecimal(stored.toString()).compareTo(new BigDecimal(value.toString())) == 0;
        }
        return Objects.equals(stored, value);
    }
}
