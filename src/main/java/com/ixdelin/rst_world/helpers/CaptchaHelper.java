package com.ixdelin.rst_world.helpers;

import android.graphics.Bitmap;

/**
 * A captcha: the picture to show, its size, and the text the user has to type.
 */
public abstract class CaptchaHelper {

    protected Bitmap image;
    protected int width;
    protected int height;
    protected String answer;

    public Bitmap getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getAnswer() {
        return answer;
    }
}
