/*
 * Plain holder with a no-arg constructor that leaves both fields null and one that sets them. It
 * defines no equals, so instances compare by identity.
 */
package com.sytaren.dawnislandk.data.local.entity;

/**
 * A forum named in the server's notice, with the message shown as the reply hint in that forum.
 */
public class NoticeForum {
    public String id;
    public String message;

    public NoticeForum() {
    }

    public NoticeForum(String id, String message) {
        this.id = id;
        this.message = message;
    }
}
