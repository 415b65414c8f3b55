// Stand-in for Realm's RealmResults (Realm can't run here: see README, stubs/).
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** The stored objects that a query found, in store order unless sorted. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults(List<E> found) {
        super(found);
    }

    public boolean deleteAllFromRealm() {
        for (E item : this) {
            Realm.removeStored(item);
        }
        boolean had = !isEmpty();
        clear();
        return had;
    }
}
