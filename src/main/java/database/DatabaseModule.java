package database;

/**
 * Module of the database binding; the database itself is built in DaggerAppComponent (Room,
 * name "dravirel").
 */
public final class DatabaseModule {
}
