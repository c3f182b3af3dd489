/*
 * Checks Ttoimage's bitmap helpers under native graphics, which renders real pixels. textAsBitmap
 * must give a 435x70 white canvas, thumb a canvas with transparent glyphs, and saveImage a
 * readable JPEG or false.
 */
package com.valbevel.krstufont.Sam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TtoimageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Only an exact ARGB match counts, so blended edge pixels are ignored; the scan stops at the
	 * first hit.
	 */
	private static boolean hasPixel(Bitmap bitmap, int color) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void textAsBitmapDrawsTextOnWhite435x70() {
		Bitmap bitmap = Ttoimage.textAsBitmap("Hello", 40, 0, Color.BLUE, Typeface.DEFAULT);

		assertEquals(435, bitmap.getWidth());
		assertEquals(70, bitmap.getHeight());
		assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
		assertTrue(hasPixel(bitmap, Color.BLUE));
	}

	@Test
	public void thumbPadsTheTextAndCutsGlyphsOutOfWhite() {
		Paint paint = new Paint();
		paint.setTextSize(40);
		paint.setTypeface(Typeface.DEFAULT);

		Bitmap bitmap = Ttoimage.thumb("Hello", 40, Typeface.DEFAULT);

		// thumb's width is the text measured at size 40 plus 25, truncated to int, so a Paint set
		// up the same way gives the expected value.
		assertEquals((int) (paint.measureText("Hello") + 25), bitmap.getWidth());
		assertEquals(65, bitmap.getHeight());
		assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
		// A transparent pixel shows the glyphs were cut out of the white fill rather than painted
		// onto it.
		assertTrue(hasPixel(bitmap, Color.TRANSPARENT));
	}

	@Test
	public void saveImageWritesAJpegOrReturnsFalse() throws Exception {
		Bitmap bitmap = Ttoimage.textAsBitmap("Hello", 40, 0, Color.BLACK, Typeface.DEFAULT);
		File file = new File(tmp.getRoot(), "preview.jpg");

		assertTrue(Ttoimage.saveImage(bitmap, file.getPath()));
		byte[] bytes = Files.readAllBytes(file.toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker, so the first two bytes confirm the format.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(bytes, 2));
		BufferedImage image = ImageIO.read(file);
		assertEquals(435, image.getWidth());
		assertEquals(70, image.getHeight());

		// The folder "missing" does not exist, so the write cannot open the file and saveImage
		// must return false instead of throwing.
		assertFalse(Ttoimage.saveImage(bitmap, new File(tmp.getRoot(), "missing/preview.jpg").getPath()));
	}
}
