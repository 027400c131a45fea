/*
 * Calls the per-pixel raster methods of FwaFlagLogo and MagiElite with one fixed set of settings
 * at a 1920 by 1080 size. The expected colours are built from ColorSlider steps between colours of
 * the first set, SET[0]. The shape helpers sample two points expected to match and one expected to
 * differ, which shows whether a key paints bands, an angle round the centre or rings. Other tests
 * exercise RainbowPostPattern2D rings and RainbowOvalFitting on small synthetic images.
 */
package daldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import javafx.geometry.Dimension2D;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

class RasterTest {

	/**
	 * The screen size that all the test coordinates assume; the centre is 960, 540.
	 */
	static final Dimension2D DIM = new Dimension2D(1920, 1080);
	static final Color[][] SET = new ColorComboSetWithInfo().getColorCombo();
	static final VibrantColors VIBRANT = new VibrantColors();
	static final RainbowSoftColorCodesSets.MagiEliteSchemeSet CODES = new RainbowSoftColorCodesSets().magiEliteSchemeSet;
	/**
	 * HALF_BLACK is the text overlay, which is why text pixels come out at half their channel
	 * values.
	 */
	static final Color PAGE = Color.WHITE, TEXT = Color.BLACK, HALF_BLACK = Color.color(0, 0, 0, 0.5);

	/** FwaFlagLogoRaster as the show calls it, one new instance a pixel, with the basis the same as its background. */
	static Color fwa(Color basis, Color browser, double x, double y, double movement, double repeatFactor, double fullSliderRunThrough) {
		return new FwaFlagLogo().FwaFlagLogoRaster(1, movement, movement, fullSliderRunThrough, x, y, repeatFactor, 1920, 7, 8, 0, 0, 1101,
				1, 1, 1, 1101, 1, 0, 1, 1, 1, 1, 1920, new RainbowOvalFitting[] { new RainbowOvalFitting() },
				false, false, 1, 16, 1, 1, false, basis, basis, browser, DIM, "NormalRainbowFlashingPastel", PAGE, TEXT, 164,
				false, false, false, false, false, false, false, false, false, HALF_BLACK, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
				true, false, false, false, false, false, false, SET);
	}

	static Color fwa(Color basis, double x, double y, double movement) {
		// Defaults to a white page, a repeat factor of 1 and a full slider run-through of 100.
		return fwa(basis, PAGE, x, y, movement, 1, 100);
	}

	static Color magi(Color basis, Color browser, double x, double y, double movement) {
		// Takes the same settings as fwa, but with no oval fittings and with the repeat factor and
		// run-through fixed at 1 and 100.
		return new MagiElite().MagiEliteForRaster(1, movement, movement, 100, x, y, 1, 1920, 7, 8, 0, 0, 1101,
				1, 1, 1, 1101, 1, 0, 1, 1, 1, 1, 1920,
				false, false, 1, 16, 1, 1, false, basis, basis, browser, DIM, "NormalRainbowFlashingPastel", PAGE, TEXT, 164,
				false, false, false, false, false, false, false, false, false, HALF_BLACK, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
				true, false, false, false, false, false, false, SET);
	}

	static Color magi(Color basis, double x, double y, double movement) {
		return magi(basis, PAGE, x, y, movement);
	}

	/** The first commit's slider between rainbow colors i and i + 1, f of the way, as the patterns use it. */
	static Color rainbow(Color[] colors, int i, double f) {
		// The modulo wraps the last index back to colors[0].
		return new ColorSlider().ColorSliderFunction(1, f, 1, colors[i], colors[(i + 1) % colors.length], 16);
	}

	@Test
	void fwaFlagLogoPaintsBandsAndDarkensText() {
		// NonHotPink: bands across the full width, moved back by the movement
		assertEquals(rainbow(SET[0], 0, 0), fwa(VIBRANT.NonHotPink, 0, 500, 0));
		assertEquals(rainbow(SET[0], 3, 0.5), fwa(VIBRANT.NonHotPink, 960, 500, 100));
		Color text = fwa(VIBRANT.NonHotPink, TEXT, 960, 500, 100, 1, 100);
		// Only red is checked, with a tight delta because JavaFX colours hold doubles.
		assertEquals(rainbow(SET[0], 3, 0.5).getRed() / 2, text.getRed(), 1e-6);
	}

	@Test
	void magiEliteStrobesOneColorThatOnlyTheMovementChanges() {
		// The far corner with movement 50 gives the same slider step as the middle fwa case, so
		// position plays no part.
		assertEquals(rainbow(SET[0], 0, 0), magi(VIBRANT.OxylBlue, 10, 10, 0));
		assertEquals(rainbow(SET[0], 3, 0.5), magi(VIBRANT.OxylBlue, 1900, 1000, 50));
	}

	/**
	 * Pixels in the same column with different rows must match, and a different column must
	 * differ: vertical bands. key::toString names the failing key.
	 */
	static void assertBands(Color key, boolean fwa) {
		Color here = fwa ? fwa(key, 700, 100, 0) : magi(key, 700, 100, 0);
		assertEquals(here, fwa ? fwa(key, 700, 900, 0) : magi(key, 700, 900, 0), key::toString);
		assertNotEquals(here, fwa ? fwa(key, 1200, 100, 0) : magi(key, 1200, 100, 0), key::toString);
	}

	/**
	 * Relative to 960, 540 the offsets are 100, 20 and 300, 60, which lie on the same ray at
	 * different distances. The offset -100, -20 points the opposite way. So equality here means
	 * the colour depends on angle, not distance.
	 */
	static void assertRoundTheCentre(Color key, boolean fwa) {
		Color here = fwa ? fwa(key, 1060, 560, 0) : magi(key, 1060, 560, 0);
		assertEquals(here, fwa ? fwa(key, 1260, 600, 0) : magi(key, 1260, 600, 0), key::toString);
		assertNotEquals(here, fwa ? fwa(key, 860, 520, 0) : magi(key, 860, 520, 0), key::toString);
	}

	/**
	 * Points 300 above and 300 below the given centre are the same distance from it and must
	 * match; 350 below must differ. So the colour depends on distance: rings.
	 */
	static void assertOutFromTheCentre(Color key, boolean fwa, double x, double y) {
		Color here = fwa ? fwa(key, x, y + 300, 0) : magi(key, x, y + 300, 0);
		assertEquals(here, fwa ? fwa(key, x, y - 300, 0) : magi(key, x, y - 300, 0), key::toString);
		assertNotEquals(here, fwa ? fwa(key, x, y + 350, 0) : magi(key, x, y + 350, 0), key::toString);
	}

	@Test
	void eachFwaFlagLogoKeyPaintsItsPattern() {
		assertBands(VIBRANT.Maroon, true);
		assertBands(VIBRANT.NonHotPink, true);
		assertBands(VIBRANT.Black, true);
		// Black's bands use the Imperial colors whatever the set
		VibrantColorCombos combos = new VibrantColorCombos();
		// 1920 * 438 / 1920.0 is exactly 438, the x where Black's first Imperial colour starts.
		assertEquals(rainbow(combos.ImperialFXcolors, 0, 0), fwa(VIBRANT.Black, 1920 * 438 / 1920.0, 100, 0));
		assertRoundTheCentre(VIBRANT.White, true);
		assertRoundTheCentre(VIBRANT.Magenta, true);
		// Lime's rings centre on (963.5, 546.5) at this size
		assertOutFromTheCentre(VIBRANT.Lime, true, 963.5, 546.5);
	}

	@Test
	void eachMagiEliteKeyPaintsItsPattern() {
		assertBands(VIBRANT.Pink, false);
		assertRoundTheCentre(VIBRANT.NeonGreen, false);
		assertRoundTheCentre(VIBRANT.HalfGrey, false);
		assertRoundTheCentre(VIBRANT.DarkPink, false);
		// DarkPink's clock is green, blue, green whatever the set
		assertEquals(0, magi(VIBRANT.DarkPink, 1000, 200, 0).getRed());
		assertOutFromTheCentre(VIBRANT.Magenta, false, 960, 540);
		// 1060 and 1260 lie on the same ray from the centre but give different colours, and 1060,
		// 540 and 960, 640 are the same distance from it but differ too. So SkyBlue depends on
		// both angle and distance.
		assertNotEquals(magi(VIBRANT.SkyBlue, 1060, 540, 0), magi(VIBRANT.SkyBlue, 1260, 540, 0));
		assertNotEquals(magi(VIBRANT.SkyBlue, 1060, 540, 0), magi(VIBRANT.SkyBlue, 960, 640, 0));
	}

	@Test
	void magiEliteCentreCodesPaintOnlyInsideTheCentreCircle() {
		// The circle has radius 60 round (960, 515) at this size
		for (Color code : new Color[] { CODES.black6(), CODES.white1(), CODES.white2(), CODES.white3(), CODES.white4(), VIBRANT.SimpleBlue }) {
			assertNotEquals(code, magi(code, 960, 540, 0), code::toString);
			assertNotEquals(magi(code, 960, 540, 0), magi(code, 960, 540, 50), code::toString);
			assertEquals(code, magi(code, 960, 400, 0), code::toString);
		}
		// Inside the circle SkyBlue still spirals
		assertNotEquals(VIBRANT.SkyBlue, magi(VIBRANT.SkyBlue, 960, 540, 0));
		// Other keys get no pattern there and pass through as they are
		assertEquals(VIBRANT.OxylBlue, magi(VIBRANT.OxylBlue, 960, 540, 0));
	}

	@Test
	void colorsThatAreNoKeyPassThroughAndSeeThroughBasisShowsThePage() {
		Color plain = Color.rgb(10, 20, 30);
		// rgb 10, 20, 30 matches no key, so both painters return it unchanged.
		assertEquals(plain, fwa(plain, 500, 500, 0));
		assertEquals(plain, magi(plain, 500, 500, 0));
		Color browser = Color.rgb(40, 50, 60);
		// A fully transparent basis lets the page colour through.
		assertEquals(browser, fwa(Color.TRANSPARENT, browser, 500, 500, 0, 1, 100));
		assertEquals(browser, magi(Color.TRANSPARENT, browser, 500, 500, 0));
	}

	@Test
	void fwaFlagLogoTealBlendsGreenToPinkAndSurvivesZeroDivisors() {
		// Movement 50 out of a run-through of 100 gives the halfway blend.
		assertEquals(VIBRANT.Green.interpolate(VIBRANT.Pink, 0.5), fwa(VIBRANT.Teal, 500, 500, 50));
		// RepeatFactor 0 makes the interval infinite: held at the start
		assertEquals(VIBRANT.Green, fwa(VIBRANT.Teal, PAGE, 500, 500, 50, 0, 100));
		// FullSliderRunThrough 0 makes the place infinite: held at the end
		assertEquals(VIBRANT.Pink, fwa(VIBRANT.Teal, PAGE, 500, 500, 50, 1, 0));
		// A half grey page pixel is half way into the text transition towards the White and NeonGreen pair
		Color greenPink = VIBRANT.Green.interpolate(VIBRANT.Pink, 0.5), whiteNeonGreen = VIBRANT.White.interpolate(VIBRANT.NeonGreen, 0.5);
		assertEquals(greenPink.interpolate(whiteNeonGreen, 0.5), fwa(VIBRANT.Teal, Color.gray(0.5), 500, 500, 50, 1, 100));
	}

	/** A ring round the centre of Dim, one color each 100 pixels, cut off inside 100 and outside 300; the color before is gold. */
	static Color ring(double x, double y) {
		RainbowPostPattern2D postPattern2D = new RainbowPostPattern2D();
		// Gold is the colour before, which the ring keeps outside its cut-offs.
		postPattern2D.set(Color.GOLD);
		return postPattern2D.Selector("RainbowRing", 0, 1, 0, 0, x, y, 1, 100, 1920, 7, 540, 5.4, 0, 100, 300, 1, 1, 1, 1101, 1, 0, 1, 1,
				false, false, 1, 16, 1, 1, false, PAGE, DIM, "", PAGE, TEXT, 164, false, false, false, false, false, false, false, false,
				HALF_BLACK, Color.TRANSPARENT, true, false, false, SET);
	}

	@Test
	void ringsKeepTheColorBeforeOutsideTheirCutOffs() {
		// The distance of 99 is below the inner cut-off of 100, so the result is gold.
		assertEquals(Color.GOLD, ring(960, 540 + 99));
		// The distance of 150 gives 150 / 100 = 1.5, so colour 1 at a fraction of 0.5. Below, the
		// distance of 250 gives colour 2 at a fraction of 0.5.
		assertEquals(rainbow(SET[0], 1, 0.5), ring(960, 540 + 150));
		assertEquals(rainbow(SET[0], 2, 0.5), ring(960 - 250, 540));
		// The distance of 301 is past the outer cut-off of 300.
		assertEquals(Color.GOLD, ring(960, 540 + 301));
	}

	/** A white 20 by 12 image with Lime from (left, top) to (right, bottom), less the inside of the given hole. */
	static RainbowOvalFitting fit(int left, int top, int right, int bottom, boolean hollow) {
		WritableImage image = new WritableImage(20, 12);
		for (int y = 0; y < 12; y++) {
			for (int x = 0; x < 20; x++) {
				// The bounds are inclusive, and the hole is strictly inside them, so a hollow
				// shape keeps a one-pixel lime outline.
				boolean inside = x >= left && x <= right && y >= top && y <= bottom;
				boolean hole = hollow && x > left && x < right && y > top && y < bottom;
				image.getPixelWriter().setColor(x, y, inside && !hole ? VIBRANT.Lime : PAGE);
			}
		}
		RainbowOvalFitting fitting = new RainbowOvalFitting();
		// Runs the fitter on another thread and fails it if it has not finished after ten seconds.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> fitting.OvalFitter(VIBRANT.Lime, new Dimension2D(20, 12), image.getPixelReader()));
		return fitting;
	}

	@Test
	void ovalFitterMeasuresOnePixelBandsAndBandsThatReachTheEdge() {
		// A one pixel outline: six rings in half the height, the centre row half a pixel past a ring
		RainbowOvalFitting thin = fit(4, 2, 15, 9, true);
		assertEquals(6, thin.getNumberOfRings());
		assertEquals(0.5, thin.getRingDisplacement());
		// The outline's right column is 15.
		assertEquals(15, thin.getXOfRightOfRing());
		// A band two rows thick from column 4 to the last column
		RainbowOvalFitting edge = fit(4, 2, 19, 3, false);
		// The band spans columns 4 to 19, the last column of the 20-wide image, so its centre is
		// (4 + 19) / 2 = 11.5.
		assertEquals(11.5, edge.getXofCenter());
		assertEquals(19, edge.getXOfRightOfLeftOfRing());
		assertEquals(3, edge.getNumberOfRings());
	}
}
