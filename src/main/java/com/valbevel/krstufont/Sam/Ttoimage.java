/*
 * Renders text into bitmaps and writes a bitmap to disk as JPEG. textAsBitmap and thumb each build
 * a fresh ARGB_8888 bitmap on a white background, and saveImage can store either one; the methods
 * share no state.
 */
package com.valbevel.krstufont.Sam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Ttoimage {
	
	public static Bitmap textAsBitmap(String text, float textSize, float strokeWidth, int textColor, Typeface font) {
	TextPaint textPaint = new TextPaint();
	textPaint.setColor(textColor);
	textPaint.setTextSize(textSize);
	textPaint.setStrokeWidth(strokeWidth);
	textPaint.setTypeface(font);
	textPaint.setAntiAlias(true);
	textPaint.setTextAlign(Paint.Align.LEFT);
	// Lines wrap at a fixed 435-pixel width and are centered; the 70-pixel-high bitmap below clips
	// any laid-out text lower than that.
	StaticLayout mTextLayout = new StaticLayout(text, 0, text.length(), textPaint, 435, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
	Bitmap bitmap = Bitmap.createBitmap(435, 70, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(bitmap);
	canvas.drawARGB(255, 255, 255, 255);
    mTextLayout.draw(canvas);
    return bitmap;
	}
	
	 public static boolean saveImage(Bitmap bitmap, String file) {


        try {

            File dest = new File(file);
           FileOutputStream fOut = new FileOutputStream(dest.toString());

            BufferedOutputStream bos = new BufferedOutputStream(fOut);

            try {
                // Quality 100 is the highest JPEG setting, and JPEG keeps no transparency. Closing
                // bos in finally also closes fOut, and a failure opening or writing the file
                // returns false.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                bos.flush();
            } finally {
                bos.close();
            }


        } catch (IOException e) {

            return false;
        }
        return true;
    }
    
    public static Bitmap thumb(String text,int textSize, Typeface tf) {
    	Paint paintText = new Paint();
        paintText.setTextSize(textSize);
        paintText.setTypeface(tf);
        // SRC_OUT keeps the source only where the destination is transparent, so over the opaque
        // white fill the glyph pixels come out transparent rather than inked.
        paintText.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paintText.setAntiAlias(true);
        // The size pads the measured text by 25 pixels each way: textSize 40 and a text width of
        // 120 give a 145 by 65 bitmap, with the baseline drawn at x 10, y 43.
        Bitmap bitmapBase = Bitmap.createBitmap(
          (int)(paintText.measureText(text)+25),
          (int)(textSize+25),
          Bitmap.Config.ARGB_8888);
        Canvas canvasText = new Canvas(bitmapBase);
        canvasText.drawColor(Color.WHITE);
        canvasText.drawText(text, 10, textSize+3, paintText);
        return bitmapBase;
	}
	
}
