package com.syratix.chechengwang.model;

/**
 * Holds a name exposed through a read-only getter.
 */
public class NamedItem {
    private String name;

    public String getName() {
        return name;
    }
}
