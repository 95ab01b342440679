/*
 * Holds one currency name, set once in the constructor and read by CurrencyAdapter.
 */
package com.game.realmoneyplay.app.bean;

/**
 * A currency code offered in the currency picker.
 */
public class CurrencyBean {
    private final String name;

    public CurrencyBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
