/*
 * Tests ColorFader. The first test checks that each fade call blocks at least 0.19 s, returns the
 * constructor's color and leaves a gradient on its canvas. The second checks the capping and
 * wrapping fitters at and beyond their ends.
 */
package daldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.image.PixelReader;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

class ColorFaderTest {

	static void assertColor(Color expected, Color actual) {
		// A tolerance of 0.03 on 0-1 channels allows about 8 of 255 levels; opacity is not
		// compared.
		assertEquals(expected.getRed(), actual.getRed(), 0.03, actual::toString);
		assertEquals(expected.getGreen(), actual.getGreen(), 0.03, actual::toString);
		assertEquals(expected.getBlue(), actual.getBlue(), 0.03, actual::toString);
	}

	@Test
	void eachCallDrawsItsGradientPausesAndReturnsTheStoredColor() throws Exception {
		Fx.call(() -> {
			ColorFader colorFader = new ColorFader(Color.GOLD);
			for (Color[] beforeAfter : new Color[][] { { Color.RED, Color.BLUE }, { Color.LIME, Color.BLACK } }) {
				long start = System.nanoTime();
				// The stored color is returned rather than the blend, so GOLD is expected for both
				// pairs.
				assertEquals(Color.GOLD, colorFader.ColorFaderFunction(1, 0.5, beforeAfter[0], beforeAfter[1]));
				assertTrue(System.nanoTime() - start >= 190_000_000L);
				PixelReader canvas = colorFader.pixelCanvas.snapshot(null, null).getPixelReader();
				// Column 0 and column 1151 hold the two end colors, and column 576 the midpoint.
				assertColor(beforeAfter[0], canvas.getColor(0, 200));
				assertColor(beforeAfter[1], canvas.getColor(1151, 200));
				assertColor(beforeAfter[0].interpolate(beforeAfter[1], 0.5), canvas.getColor(576, 0));
			}
			return null;
		});
	}

	@Test
	void fittersCapOrWrapAtAndBeyondTheirEnds() throws Exception {
		ColorFader colorFader = Fx.call(ColorFader::new);
		// The capper clamps to 0-255, rounds 12.6 up to 13 and turns NaN into 0.
		assertEquals(0, colorFader.ColorValueFitterCapper(-3));
		assertEquals(255, colorFader.ColorValueFitterCapper(300));
		assertEquals(255, colorFader.ColorValueFitterCapper(255));
		assertEquals(13, colorFader.ColorValueFitterCapper(12.6));
		assertEquals(0, colorFader.ColorValueFitterCapper(Double.NaN));
		assertEquals(0, colorFader.OpacityValueFitterCapper(-0.5));
		assertEquals(1, colorFader.OpacityValueFitterCapper(1.5));
		assertEquals(0.3, colorFader.OpacityValueFitterCapper(0.3));
		// Wrapped with period 255, stepping by 4080 for large values
		assertEquals(45, colorFader.ColorValueFitter(300));
		// -10 wraps to 245, while 255 itself stays 255 and does not wrap to 0.
		assertEquals(245, colorFader.ColorValueFitter(-10));
		assertEquals(255, colorFader.ColorValueFitter(255));
		// 5000 less 4080 leaves 920, which wraps to 155.
		assertEquals(155, colorFader.ColorValueFitter(5000));
		assertEquals(245, colorFader.ColorValueFitter(-4090));
		assertEquals(0.25, colorFader.OpacityValueFitter(1.25));
		assertEquals(0.75, colorFader.OpacityValueFitter(-0.25));
		assertEquals(1, colorFader.OpacityValueFitter(1));
		// Opacity wraps with period 1 but keeps 1 itself, so 20.5 gives 0.5.
		assertEquals(0.5, colorFader.OpacityValueFitter(20.5));
	}
}
