/*
 * The id is final and unchecked, so any object, null included, can be stored.
 */
package controller;

import config.ConfigContainer;

/** A set of remote config values; id tells one fetch from another. */
public class Key extends ConfigContainer {
    public final Object id;

    public Key(Object id) {
        this.id = id;
    }
}
