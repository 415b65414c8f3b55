// Stand-in for Realm's RealmQuery (Realm can't run here: see README, stubs/): filters and sorts
// the stored objects of one class by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Predicate<E>> filters = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        filters.add(item -> Objects.equals(read(item, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        filters.add(item -> sameNumber(read(item, fieldName), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        filters.add(item -> !sameNumber(read(item, fieldName), value));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> byField = Comparator.comparing(item -> (Comparable) read(item, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /**
     * findAll gives a fixed list here, unlike Realm, whose results update as the store changes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E item : Realm.stored(clazz)) {
            if (filters.stream().allMatch(f -> f.test(item))) {
                found.add(item);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private static boolean sameNumber(Object a, Integer b) {
        if (a instanceof Number && b != null) {
            return ((Number) a).longValue() == b.longValue();
        }
        return Objects.equals(a, b);
    }

    /**
     * Only fields declared on the object's own class are found, so a dotted link path throws here,
     * unlike Realm, which follows links.
     */
    static Object read(Object item, String fieldName) {
        try {
            Field field = item.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
