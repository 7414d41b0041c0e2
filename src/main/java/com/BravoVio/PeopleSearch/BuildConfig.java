package com.BravoVio.PeopleSearch;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
