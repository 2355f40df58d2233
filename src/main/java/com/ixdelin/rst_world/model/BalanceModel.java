/*
 * Holds a Gson-mapped reply with an error code, an error report, a balance and a list of
 * BalanceListModel entries, each field bound to its JSON key by @SerializedName. The getters and
 * setters only read and write the fields, with no checks or conversion.
 */
package com.ixdelin.rst_world.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceModel {

    /**
     * Integer rather than int, so a reply without "error" leaves it null and unboxing getError()
     * into an int throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("balance")
    @Expose
    private Double balance;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a String, a
     * Double or a map.
     */
    @SerializedName("user")
    @Expose
    private Object user;
    @SerializedName("name")
    @Expose
    private Object name;
    @SerializedName("balance_list")
    @Expose
    private List<BalanceListModel> balanceList = null;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public List<BalanceListModel> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(List<BalanceListModel> balanceList) {
        this.balanceList = balanceList;
    }

}
