/*
 * Receives a parsed reply as an Object, or an error message instead.
 */
package com.ixdelin.rst_world.interfaces;

public interface OnDataParsingRequestComplete {
    public void onDataParsingSuccess(Object result);
    public void onDataParsingError(String msg);
}
