// Stand-in for Realm (the real one can't run here: its AAR carries only Android native libraries
// and its models need its bytecode enhancer). An in-memory store that lives as long as the app's
// process: init starts it empty; objects go in and come out as copies.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();
    private static boolean initialized;

    public interface Transaction {
        void execute(Realm realm);

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        // init empties the store here, unlike Realm, whose default file keeps its objects across
        // init calls.
        STORE.clear();
        initialized = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    /**
     * An exception thrown by the transaction leaves any changes it already made in the store here,
     * unlike Realm, which cancels the transaction.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        ASYNC.execute(() -> {
            try (Realm realm = getDefaultInstance()) {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                onError.onError(e);
            }
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Writes are accepted outside any transaction in this stub, unlike Realm, which throws
     * IllegalStateException for them.
     */
    public void insertOrUpdate(RealmObject object) {
        synchronized (Realm.class) {
            List<RealmObject> list = STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = RealmQuery.read(object, key.getName());
                list.removeIf(stored -> Objects.equals(RealmQuery.read(stored, key.getName()), id));
            }
            list.add(copy(object));
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (Realm.class) {
            STORE.remove(clazz);
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /**
     * close does nothing here, so the instance stays usable afterwards, unlike Realm, which throws
     * when a closed instance is used.
     */
    @Override
    public void close() {
    }

    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmObject> List<E> stored(Class<E> clazz) {
        return new ArrayList<>((List<E>) STORE.getOrDefault(clazz, new ArrayList<>()));
    }

    static synchronized void removeStored(RealmObject object) {
        List<RealmObject> list = STORE.get(object.getClass());
        if (list != null) {
            list.removeIf(stored -> stored == object);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Class<?> clazz = object.getClass();
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
