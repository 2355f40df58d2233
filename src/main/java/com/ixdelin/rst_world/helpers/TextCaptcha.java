/*
 * Builds the whole captcha in the constructor: random capital letters A to Z become the answer,
 * then six random lines are drawn on white before the letters. Each letter gets its own dark
 * colour, vertical jitter and rotation.
 */
package com.ixdelin.rst_world.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws length random letters, each tilted and shifted a little, over a few noise lines. The
 * letters drawn are the answer.
 */
public class TextCaptcha extends CaptchaHelper {

    public enum TextOptions {
        UPPERCASE_ONLY
    }

    public TextCaptcha(int width, int height, int length, TextOptions textOptions) {
        this.width = width;
        this.height = height;
        Random random = new Random();

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append((char) ('A' + random.nextInt(26)));
        }
        this.answer = text.toString();

        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        for (int i = 0; i < 6; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }

        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        // Splits the width into length + 1 slots and places letter i at step * (i + 0.5); with
        // width 300 and length 5, step is 50 and the letters sit at 25, 75, 125, 175 and 225.
        float step = (float) width / (length + 1);
        for (int i = 0; i < length; i++) {
            float x = step * (i + 0.5f);
            // The baseline lies within a tenth of the height around 70 percent of it; height 100
            // gives 60 to 80.
            float y = height * 0.7f + random.nextInt(height / 5 + 1) - height / 10f;
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.save();
            // Tilts each letter by -20 to 20 degrees about its own position; save and restore keep
            // the tilt from carrying over to the next letter.
            canvas.rotate(random.nextInt(41) - 20, x, y);
            canvas.drawText(String.valueOf(answer.charAt(i)), x, y, paint);
            canvas.restore();
        }
    }
}
