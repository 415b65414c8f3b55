// Stand-in for Realm's Sort (Realm can't run here: see README, stubs/).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
