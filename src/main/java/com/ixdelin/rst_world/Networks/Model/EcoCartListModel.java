/*
 * A plain holder filled by its constructor, with no Gson annotations. The SQLite id is not a
 * constructor argument: it stays 0 until setSQLiteEcoCartId is called. Only the id and the
 * quantity can change after construction.
 */
package com.ixdelin.rst_world.Networks.Model;

/**
 * One row of the cart kept in the local SQLite table. Prices and quantities are stored as text.
 */
public class EcoCartListModel {

    private int sQLiteEcoCartId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    private String ecoCartProductPrice;
    /**
     * Text, so a caller that changes the quantity must pass it back as a string through
     * setQuantity.
     */
    private String quantity;
    private String point;
    private String size;
    private String color;
    /**
     * Kept apart from ecoCartProductPrice, so a row holds both the regular price and the special
     * price.
     */
    private String specialPrice;

    /**
     * All nine arguments are Strings in the order id, name, image, price, quantity, point, size,
     * color, specialPrice. Swapping two of them still compiles and stores the wrong values
     * silently.
     */
    public EcoCartListModel(String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage,
                            String ecoCartProductPrice, String quantity, String point, String size,
                            String color, String specialPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public int getSQLiteEcoCartId() {
        return sQLiteEcoCartId;
    }

    public void setSQLiteEcoCartId(int sQLiteEcoCartId) {
        this.sQLiteEcoCartId = sQLiteEcoCartId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

}
