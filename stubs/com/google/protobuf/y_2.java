package com.google.protobuf;

/** Stands in for an R8-renamed protobuf-lite internal interface: a source of new lists. */
public interface y_2 {
    Object u();
}
