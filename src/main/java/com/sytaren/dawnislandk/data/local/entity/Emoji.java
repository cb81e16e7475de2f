/*
 * Holds one kaomoji, with userDefined marking entries the user made. The constructor takes
 * everything but id, which stays 0 until it is set.
 */
package com.sytaren.dawnislandk.data.local.entity;

import java.time.LocalDateTime;

/**
 * A kaomoji of the emoji picker, one row of the Emoji table; id is assigned on insert.
 */
public class Emoji {
    public String name;
    public String value;
    public boolean userDefined;
    public LocalDateTime lastUsedAt;
    public int id;

    public Emoji(String name, String value, boolean userDefined, LocalDateTime lastUsedAt) {
        this.name = name;
        this.value = value;
        this.userDefined = userDefined;
        this.lastUsedAt = lastUsedAt;
    }
}
