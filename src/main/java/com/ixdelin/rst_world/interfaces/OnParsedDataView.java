package com.ixdelin.rst_world.interfaces;

/**
 * The data is handed on as Object; the view decides its type.
 */
public interface OnParsedDataView {
    public void onStartLoading();
    public void onStopLoading();
    public void onResponseData(Object data);
    public void onShowMessage(String message);
}
