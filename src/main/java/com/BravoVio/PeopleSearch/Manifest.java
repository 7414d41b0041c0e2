/*
 * Declares one permission-name string constant, C2D_MESSAGE, inside a nested permission class.
 */
package com.BravoVio.PeopleSearch;

public final class Manifest {
    public static final class permission {
        /**
         * Permission required to receive GCMs.
         */
        public static final String C2D_MESSAGE = "com.zulucoding.ESCAPEVELOCITY.permission.C2D_MESSAGE";
    }
}
