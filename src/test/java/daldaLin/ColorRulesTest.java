/*
 * Pins down the small color helpers with exact values. It covers the similarity tests of
 * ColorTooSimilar and ColorSlider, ColorSlider's stepped blend and brightness, the choices and
 * replacements of ColorDecide and DeterminerForBasisImageHit,
 * IndependentTextBackgroundColorPasser, ArrayReverser and the default ColorComboSetWithInfo.
 * Several tests also check that the returned color is the one kept for ToFXColor afterwards.
 */
package daldaLin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

class ColorRulesTest {

	static final Color RED = Color.rgb(255, 0, 0), BLUE = Color.rgb(0, 0, 255), WHITE = Color.rgb(255, 255, 255), BLACK = Color.rgb(0, 0, 0);
	/**
	 * Used as the text and background overlays: over red, they give (0.5, 0, 0) and (1, 0.5, 0.5).
	 */
	static final Color HALF_BLACK = Color.color(0, 0, 0, 0.5), HALF_WHITE = Color.color(1, 1, 1, 0.5);

	static void assertColor(double red, double green, double blue, Color actual) {
		// A tolerance of 1e-6 makes these checks effectively exact; opacity is not compared.
		assertEquals(red, actual.getRed(), 1e-6, actual::toString);
		assertEquals(green, actual.getGreen(), 1e-6, actual::toString);
		assertEquals(blue, actual.getBlue(), 1e-6, actual::toString);
	}

	@Test
	void colorTooSimilarCountsOpacityAndIncludesItsLimit() {
		ColorTooSimilar colorTooSimilar = new ColorTooSimilar();
		// These pairs sit either side of the limit: blue 0x50 passes and 0x51 fails, so the limit
		// itself counts as similar.
		assertTrue(colorTooSimilar.ColorTooSimilarFunction(0xFF000000, 0xFF005450));
		assertFalse(colorTooSimilar.ColorTooSimilarFunction(0xFF000000, 0xFF005451));
		// Alpha 0x80 and above is read as 128-255, not as a negative number
		assertTrue(colorTooSimilar.ColorTooSimilarFunction(0x80000000, 0x00000000));
		// A full alpha difference alone makes the colors distinct, whether they are given as ints
		// or as Colors.
		assertFalse(colorTooSimilar.ColorTooSimilarFunction(0xFF000000, 0x00000000));
		assertFalse(colorTooSimilar.ColorTooSimilarFunction(BLACK, Color.TRANSPARENT));
		// With a limit of 0, identical colors still count as similar, but one blue level apart
		// does not.
		assertTrue(colorTooSimilar.ColorTooSimilarFunction(0xFF000000, 0xFF000000, 0));
		assertFalse(colorTooSimilar.ColorTooSimilarFunction(BLACK, Color.rgb(0, 0, 1), 0));
	}

	@Test
	void colorSliderIgnoresOpacityAndTruncatesTheScaledDistance() {
		ColorSlider colorSlider = new ColorSlider();
		assertTrue(colorSlider.ColorTooSimilarFunction(0x00FF0000, 0xFFFF0000));
		// The same 0x5450 limit holds as for ColorTooSimilar, here with the top byte at 0.
		assertTrue(colorSlider.ColorTooSimilarFunction(0x000000, 0x005450));
		assertFalse(colorSlider.ColorTooSimilarFunction(0x000000, 0x005451));
		assertTrue(colorSlider.ColorTooSimilarFunction(BLACK, Color.TRANSPARENT));
		// 164.9 / 255 apart truncates to 164
		assertTrue(colorSlider.ColorTooSimilarFunction(BLACK, Color.color(164.9 / 255, 0, 0)));
		// A limit of 9.5 rejects a distance of 10 levels.
		assertFalse(colorSlider.ColorTooSimilarFunction(BLACK, Color.rgb(0, 0, 10), 9.5));
	}

	@Test
	void colorSliderBlendsInStepsAndScalesBrightness() {
		ColorSlider colorSlider = new ColorSlider();
		// Half way from red to blue gives 127.5 in red and blue, which comes out as 128.
		assertEquals(Color.rgb(128, 0, 128), colorSlider.ColorSliderFunction(10, 5, RED, BLUE));
		// Outside the interval it extrapolates and is capped
		assertEquals(RED, colorSlider.ColorSliderFunction(10, -5, RED, BLUE));
		// One gradation: a quarter of the way still mixes half and half
		assertEquals(Color.rgb(128, 0, 128), colorSlider.ColorSliderFunction(1, 0.5, RED, BLUE, 1));
		// With one gradation, 0.4 falls in the same step as 0.5 and jumps to the midpoint, while 1
		// reaches full blue.
		assertEquals(Color.rgb(128, 0, 128), colorSlider.ColorSliderFunction(1, 0.4, RED, BLUE, 1));
		assertEquals(Color.rgb(0, 0, 255), colorSlider.ColorSliderFunction(1, 1, RED, BLUE, 1));
		Color dimRed = Color.rgb(100, 0, 0);
		// On a step's edge the two weights still add up to one
		assertEquals(dimRed, colorSlider.ColorSliderFunction(1, 0, dimRed, dimRed, 1));
		assertEquals(dimRed, colorSlider.ColorSliderFunction(1, 1 / 3.0, 1, dimRed, dimRed, 1));
		// A multiplier of 0.5 halves each channel, so red goes from 100 to 50.
		assertEquals(Color.rgb(50, 0, 0), colorSlider.ColorSliderFunction(1, 0.5, 0.5, dimRed, dimRed));
		// Above 1 it adds (value + 4) x (multiplier - 1), so dark channels grow too
		assertEquals(Color.rgb(152, 2, 2), colorSlider.ColorSliderFunction(1, 0.5, 1.5, dimRed, dimRed));
		// A multiplier of 3 adds 2 x 104 to red, capped at 255, and 2 x 4 = 8 to the zero
		// channels.
		assertEquals(Color.rgb(255, 8, 8), colorSlider.ColorSliderFunction(1, 0.5, 3, dimRed, dimRed, 1));
	}

	@Test
	void colorDecidePicksBasisOrPatternByTheFlags() {
		ColorDecide colorDecide = new ColorDecide();
		Color pattern = Color.rgb(0, 200, 0);
		// Only the last four flags vary. Of these combinations, only false, true, false, false
		// keeps the basis RED; the others return the very pattern object.
		assertSame(pattern, colorDecide.NextColorDecide(RED, RED, pattern, WHITE, WHITE, BLACK, 164, false, true, true, true));
		assertSame(RED, colorDecide.NextColorDecide(RED, BLUE, pattern, WHITE, WHITE, BLACK, 164, false, true, false, false));
		assertSame(pattern, colorDecide.NextColorDecide(RED, BLUE, pattern, WHITE, WHITE, BLACK, 164, false, false, false, false));
		assertSame(pattern, colorDecide.NextColorDecide(RED, BLUE, pattern, WHITE, WHITE, BLACK, 164, false, false, true, false));
		assertSame(pattern, colorDecide.NextColorDecide(RED, BLUE, pattern, WHITE, WHITE, BLACK, 164, true, true, true, true));
		assertSame(pattern, colorDecide.NextColorDecide(RED, BLUE, pattern, WHITE, WHITE, BLACK, 164, true, false, true, false));
		assertSame(pattern, colorDecide.ToFXColor());
	}

	@Test
	void colorDecideReplacesAPatternTooSimilarToTheBasisInOrder() {
		ColorDecide colorDecide = new ColorDecide();
		Color nearRed = Color.rgb(250, 0, 0), nearBlue = Color.rgb(0, 0, 250);
		// Inverted, when the inverse is far enough from the pattern
		assertEquals(nearRed.invert(), colorDecide.NextColorDecide(RED, BLUE, nearRed, WHITE, WHITE, BLACK, 164, true, false, true, true));
		assertEquals(nearRed.invert(), colorDecide.ToFXColor());
		// Then the contrasting choice, the replacement and blue against the soft blend of basis and pattern
		assertSame(WHITE, colorDecide.NextColorDecide(RED, BLUE, nearRed, WHITE, WHITE, BLACK, 164, false, false, true, false));
		// If the contrasting choice is also too similar, the replacement BLACK is used. If both
		// are too similar, the soft blend decides.
		assertSame(BLACK, colorDecide.NextColorDecide(RED, BLUE, nearRed, WHITE, nearRed, BLACK, 164, false, false, true, false));
		assertEquals(BLUE, colorDecide.NextColorDecide(RED, BLUE, nearRed, WHITE, nearRed, RED, 164, false, false, true, false));
		// Swapping red and blue shows that the last fallback is not a fixed blue; here it is red.
		assertEquals(RED, colorDecide.NextColorDecide(BLUE, RED, nearBlue, WHITE, nearBlue, BLUE, 164, false, false, true, false));
		assertEquals(RED, colorDecide.ToFXColor());
	}

	/** Basis blue, over a white background where it stands out; the splash color is red. */
	static DeterminerForBasisImageHit determine(boolean auxiliarySwitch, boolean invertBasisPicture, boolean standOut, boolean targetHit, boolean textHit, double factor, Color splash) {
		DeterminerForBasisImageHit determiner = new DeterminerForBasisImageHit();
		// Only the switches, stand-out, target-hit, text-hit, factor and splash vary between
		// tests; HALF_BLACK and HALF_WHITE always serve as the overlays.
		determiner.PixelColorDetermine(false, BLUE, standOut ? WHITE : BLUE, WHITE, WHITE, BLACK, 164, false, auxiliarySwitch, invertBasisPicture, false, false,
				HALF_BLACK, HALF_WHITE, Color.GOLD, Color.GOLD, true, true, false, false, false, false,
				standOut, targetHit, textHit, factor, targetHit, textHit, splash);
		return determiner;
	}

	@Test
	void determinerOverlaysTextAndBackgroundOffTheBasisImage() {
		DeterminerForBasisImageHit background = determine(false, false, false, true, false, 0, RED);
		// A background pixel gets red under HALF_WHITE, (1, 0.5, 0.5), and is final.
		assertColor(1, 0.5, 0.5, background.ToFXColor());
		assertTrue(background.ReturnImmediatly());
		DeterminerForBasisImageHit text = determine(false, false, false, true, true, 1, RED);
		// Text with factor 1 gets HALF_BLACK over red, (0.5, 0, 0), and is not final.
		assertColor(0.5, 0, 0, text.ToFXColor());
		assertFalse(text.ReturnImmediatly());
		DeterminerForBasisImageHit noTarget = determine(false, false, false, false, true, 1, RED);
		// With no target hit, the splash color comes back untouched.
		assertEquals(RED, noTarget.ToFXColor());
		assertFalse(noTarget.ReturnImmediatly());
	}

	@Test
	void determinerFadesTextOverTheBasisImageAndInvertsIt() {
		// Text overlay first, then half way to the basis
		DeterminerForBasisImageHit text = determine(false, false, true, true, true, 0.5, RED);
		// Red under HALF_BLACK is (0.5, 0, 0); half way to basis blue (0, 0, 1) that gives (0.25,
		// 0, 0.5).
		assertColor(0.25, 0, 0.5, text.ToFXColor());
		assertTrue(text.ReturnImmediatly());
		// With the basis picture inverted, the result is yellow (1, 1, 0), the inverse of basis
		// blue.
		assertColor(1, 1, 0, determine(false, true, true, true, true, 0.5, RED).ToFXColor());
		// With the auxiliary switch the fade starts from the splash color, or from its inverse when that is too similar to the basis
		assertColor(0.5, 0, 0.5, determine(true, false, true, true, true, 0.5, RED).ToFXColor());
		// Red half way to blue gives (0.5, 0, 0.5). Splash (0, 0, 200) is too similar to blue, so
		// its inverse (255, 255, 55) fades half way instead.
		assertColor(0.5, 0.5, (55 / 255.0 + 1) / 2, determine(true, false, true, true, true, 0.5, Color.rgb(0, 0, 200)).ToFXColor());
		DeterminerForBasisImageHit noFade = determine(true, false, true, true, true, 0, RED);
		// Factor 0 leaves the splash color, and the pixel is not final.
		assertEquals(RED, noFade.ToFXColor());
		assertFalse(noFade.ReturnImmediatly());
	}

	@Test
	void passerOverlaysOnlyTheSideThatIndependentReversedPicks() {
		IndependentTextBackgroundColorPasser passer = new IndependentTextBackgroundColorPasser();
		// The fifth flag must be true for any overlay. The last flag then picks HALF_BLACK when
		// true and HALF_WHITE when false.
		assertColor(1, 0.5, 0.5, passer.IndependentTextBackgroundColorPasserFunction(RED, HALF_BLACK, HALF_WHITE, true, true, false));
		assertColor(0.5, 0, 0, passer.IndependentTextBackgroundColorPasserFunction(RED, HALF_BLACK, HALF_WHITE, true, true, true));
		assertSame(RED, passer.IndependentTextBackgroundColorPasserFunction(RED, HALF_BLACK, HALF_WHITE, true, false, true));
		assertSame(RED, passer.ToFXColor());
	}

	@Test
	void arrayReverserReversesInPlaceUnlessTold() {
		// get returns the array of the last reversal that ran; a call with false leaves it at the
		// earlier array.
		ArrayReverser arrayReverser = new ArrayReverser(new Object[] { "kept" });
		Object[] array = { 1, 2, 3, 4, 5 };
		assertSame(array, arrayReverser.ReverseArray(array));
		assertArrayEquals(new Object[] { 5, 4, 3, 2, 1 }, array);
		Object[] untouched = { "a", "b" };
		assertSame(untouched, arrayReverser.ReverseArray(untouched, false));
		assertArrayEquals(new Object[] { "a", "b" }, untouched);
		assertSame(array, arrayReverser.get());
		// Passing true acts like the one-argument call.
		arrayReverser.ReverseArray(untouched, true);
		assertArrayEquals(new Object[] { "b", "a" }, untouched);
	}

	@Test
	void defaultColorSetHasTwoRainbowsOfSeven() {
		ColorComboSetWithInfo colorComboSetWithInfo = new ColorComboSetWithInfo();
		VibrantColors vibrantColors = new VibrantColors();
		assertArrayEquals(new Color[] { vibrantColors.Red, vibrantColors.Orange, vibrantColors.Yellow, vibrantColors.Green, vibrantColors.Teal, vibrantColors.Blue, vibrantColors.Purple },
				colorComboSetWithInfo.getColorCombo()[0]);
		// Only the length of row 1 is checked.
		assertEquals(7, colorComboSetWithInfo.getColorCombo()[1].length);
		assertTrue(colorComboSetWithInfo.getUseAlternateBasis());
		assertEquals("NormalRainbowFlashingPastel", colorComboSetWithInfo.getColorSetLabel());
	}
}
