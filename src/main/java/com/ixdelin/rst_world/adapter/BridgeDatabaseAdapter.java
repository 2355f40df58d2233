/*
 * Stores cart products in a single SQLite table and turns rows back into EcoCartListModel objects.
 * Every public method opens the database through the helper, does one query, insert, update or
 * delete, and closes it before returning, so no handle stays open between calls. All columns
 * except the row id are TEXT, so prices, quantities and points come back as the strings they were
 * saved as. Callers read the list first to learn each item's row id, then pass that id to the
 * update and remove methods.
 */
package com.ixdelin.rst_world.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;

import java.util.ArrayList;

/**
 * The shop cart, kept in SQLite so it outlives the screens. One row per product; its id is the
 * SQLite row id the cart screens pass back for updates and removal.
 */
public class BridgeDatabaseAdapter extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bridge_cart.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which discards every saved cart
     * row.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_ECO_CART = "eco_cart";
    private static final String KEY_ID = "id";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_PRICE = "price";
    private static final String KEY_QUANTITY = "quantity";
    private static final String KEY_POINT = "point";
    private static final String KEY_SIZE = "size";
    private static final String KEY_COLOR = "color";
    private static final String KEY_SPECIAL_PRICE = "special_price";

    public BridgeDatabaseAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The row id autoincrements, so ids are not reused after deletes; product_id has no unique
        // constraint, so the same product can be stored in more than one row unless callers check
        // isCartItemExist first.
        db.execSQL("CREATE TABLE " + TABLE_ECO_CART + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_PRODUCT_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_IMAGE + " TEXT, " + KEY_PRICE + " TEXT, "
                + KEY_QUANTITY + " TEXT, " + KEY_POINT + " TEXT, " + KEY_SIZE + " TEXT, " + KEY_COLOR + " TEXT, "
                + KEY_SPECIAL_PRICE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CART);
        onCreate(db);
    }

    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> ecoCartList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Ordering by row id returns items in the order they were inserted.
        Cursor cursor = db.query(TABLE_ECO_CART, null, null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            EcoCartListModel model = new EcoCartListModel(
                    cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_ID)),
                    cursor.getString(cursor.getColumnIndex(KEY_NAME)),
                    cursor.getString(cursor.getColumnIndex(KEY_IMAGE)),
                    cursor.getString(cursor.getColumnIndex(KEY_PRICE)),
                    cursor.getString(cursor.getColumnIndex(KEY_QUANTITY)),
                    cursor.getString(cursor.getColumnIndex(KEY_POINT)),
                    cursor.getString(cursor.getColumnIndex(KEY_SIZE)),
                    cursor.getString(cursor.getColumnIndex(KEY_COLOR)),
                    cursor.getString(cursor.getColumnIndex(KEY_SPECIAL_PRICE)));
            // The row id is set after construction because the constructor takes only the stored
            // fields, and the update and remove methods need it.
            model.setSQLiteEcoCartId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            ecoCartList.add(model);
        }
        cursor.close();
        db.close();
        return ecoCartList;
    }

    public boolean isCartItemExist(String productId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_ECO_CART, new String[]{KEY_ID}, KEY_PRODUCT_ID + " = ?",
                new String[]{productId}, null, null, null);
        // Any matching row counts, so duplicates still give true.
        boolean exist = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return exist;
    }

    /**
     * Returns the new row id, or -1 when the insert failed.
     */
    public long inserEcoProductToCart(EcoCartListModel model) {
        ContentValues values = new ContentValues();
        values.put(KEY_PRODUCT_ID, model.getEcoCartProductId());
        values.put(KEY_NAME, model.getEcoCartProductName());
        values.put(KEY_IMAGE, model.getEcoCartProductImage());
        values.put(KEY_PRICE, model.getEcoCartProductPrice());
        values.put(KEY_QUANTITY, model.getQuantity());
        values.put(KEY_POINT, model.getPoint());
        values.put(KEY_SIZE, model.getSize());
        values.put(KEY_COLOR, model.getColor());
        values.put(KEY_SPECIAL_PRICE, model.getSpecialPrice());
        SQLiteDatabase db = getWritableDatabase();
        long rowId = db.insert(TABLE_ECO_CART, null, values);
        db.close();
        return rowId;
    }

    public void removeSingleEcoCart(int sqliteCartId) {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes nothing and raises no error when no row has this id.
        db.delete(TABLE_ECO_CART, KEY_ID + " = ?", new String[]{String.valueOf(sqliteCartId)});
        db.close();
    }

    public void removeEcoCart() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row, emptying the cart.
        db.delete(TABLE_ECO_CART, null, null);
        db.close();
    }

    /**
     * Stores the model's quantity in its row; returns the number of rows updated.
     */
    public long updateEcoCartQty(EcoCartListModel model) {
        // Relies on the model carrying the row id set by getAllEcoCartProduct; the int row count
        // widens to long.
        return updateCartListQty(model.getSQLiteEcoCartId(), model.getQuantity());
    }

    public int updateCartListQty(int rowId, String qty) {
        ContentValues values = new ContentValues();
        values.put(KEY_QUANTITY, qty);
        SQLiteDatabase db = getWritableDatabase();
        // Returns 0 when no row has this id, for example after the item was removed.
        int rows = db.update(TABLE_ECO_CART, values, KEY_ID + " = ?", new String[]{String.valueOf(rowId)});
        db.close();
        return rows;
    }
}
