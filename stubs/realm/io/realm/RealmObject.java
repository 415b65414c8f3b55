// Stand-in for Realm's RealmObject (Realm can't run here: see README, stubs/): models extend it.
package io.realm;

public abstract class RealmObject {
    /** Removes this stored object from the store; a detached copy is not stored, so nothing happens. */
    public final void deleteFromRealm() {
        Realm.removeStored(this);
    }
}
