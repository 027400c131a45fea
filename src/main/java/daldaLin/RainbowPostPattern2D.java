/*
 * Computes one pixel of a rainbow pattern and caches it. Each pattern maps (x, y) to a place g
 * counted in rainbow colors. Selector then shifts g by the animation offset, picks the two
 * neighbouring colors and blends them through ColorSlider. The result is stored in fxColor, which
 * Selector also returns unchanged for unknown names or clipped rings. ToFXColor and set read or
 * replace that cached color.
 */
package daldaLin;

import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;

/** Class designed to paint the color of one pixel of a named rainbow pattern (horizontal bands, clock, rings, spiral, cheap fractal, strobe) and keep it.
 * 
 * 
 */
public class RainbowPostPattern2D {

	private Color fxColor;
	private ColorSlider colorSlider = new ColorSlider();

	public RainbowPostPattern2D() {
		this(new double[] {0, 0, 0, 1});
	}

	/** Starts with a color in RainbowSoftColor's convention: red, green and blue on 0-255, then an optional opacity.
	 * 
	 * @param ARGB
	 */
	public RainbowPostPattern2D(double[] ARGB) {
		fxColor = new RainbowSoftColor(ARGB).ToFXColor();
	}

	public Color ToFXColor() {
		return fxColor;
	}

	public void set(Color FXColor) {
		fxColor = FXColor;
	}

	/** Paints pixel (x, y) of the pattern named PatternName with the rainbow ColorSet[ReversedRainbow ? 1 : 0], moved round the rainbow once per FullSliderRunThrough of LocationOfColorMovement.
	 * A name that is no pattern, or a ring pixel outside the cut-off radii, leaves the color as it was. The arguments not named here are not read.
	 * 
	 * @return
	 */
	public Color Selector(String PatternName, int subSelection, double ColorsFactor,
			double LocationOfStillMovement, double LocationOfColorMovement, double x, double y,
			double RepeatFactor, double FullSliderRunThrough, double RainbowWidth,
			double NumberOfClockHands, double FanOutRadius, double NumberOfRingsVertically,
			double RingDisplacement, double InnerCutOffRadius, double OuterCutOffRadius,
			double SpiralFactor, double ShrunkenFactor, double NumberOfSpirals,
			double HalfScreenDiagionalLength, double ExponentValue, double ColorFlipper,
			double XScaleFactor, double YScaleFactor, boolean Reversed, boolean ReversedRainbow,
			double BrightnessMultiplyer, int Gradations, double OpacityBefore, double OpacityAfter, boolean Adjusted,
			Color BrowserPRColor, Dimension2D Dim, String TypeOfDisplay,
			Color InitialColorContrastingChoice, Color ColorTooSimilarReplacementColor, double ColorDifference,
			boolean InvertBasisFromBackground, boolean AuxiliarySwitch, boolean InvertInsteadOfReverse,
			boolean InvertBasisPicture, boolean InvertBoth, boolean InvertJustOrigional, boolean InvertTextAlways,
			boolean NextStepColorTooSimilarEffect,
			Color TextColorToOverlay, Color BackgroundColorToOverlay,
			boolean TextColorOverlay, boolean BackgroundColorOverlay,
			boolean OverlayColorScheme, Color[][] ColorSet) {

		Color[] rainbow = ColorSet[ReversedRainbow ? 1 : 0];
		int n = rainbow.length;
		// Distance from the centre of Dim and angle round it in turns, 0 to 1
		double r = Math.hypot(x - Dim.getWidth() / 2, y - Dim.getHeight() / 2);
		// atan2 runs from -π to π. Dividing by 2π and adding 1 before % 1 maps it to 0-1, so a
		// pixel straight left of centre gives 0.5 and one straight above it (screen y down, angle
		// -π/2) gives 0.75.
		double a = (Math.atan2(y - Dim.getHeight() / 2, x - Dim.getWidth() / 2) / (2 * Math.PI) + 1) % 1;
		// The place on the rainbow, counted in colors
		double g;
		switch (PatternName) {
		case "RainbowHorizontal":
			g = n * x / RainbowWidth;
			break;
		case "RainbowClock":
			g = NumberOfClockHands * a;
			break;
		case "RainbowRing":
			if (r < InnerCutOffRadius || r > OuterCutOffRadius) {
				return fxColor;
			}
			// One color a ring, each as thick as RainbowOvalFitting measures one
			g = (r + RingDisplacement) / ((Dim.getHeight() / 2) / NumberOfRingsVertically);
			break;
		case "RainbowSpiral":
			g = NumberOfSpirals * a + SpiralFactor * r / FanOutRadius;
			break;
		case "RainbowCheapFractal":
			// The coordinates are truncated and XORed, so x 5 and y 3 give 6, and g = n * 6 /
			// RainbowWidth.
			g = n * ((int) x ^ (int) y) / RainbowWidth;
			break;
		case "RainbowStrobe":
			g = 0;
			break;
		default:
			return fxColor;
		}
		// The movement adds n colors per FullSliderRunThrough. With n = 7 and a run-through of
		// 100, location 50 shifts the pattern by 3.5 colors.
		double t = g + n * LocationOfColorMovement / FullSliderRunThrough;
		// floorMod keeps the index in 0 to n-1 even for negative t. For example, t = -0.5 floors
		// to -1, which picks color n-1 with f = 0.5.
		int i = Math.floorMod((long) Math.floor(t), n);
		double f = t - Math.floor(t);
		// Blends color i toward the next color, with the last color wrapping to the first, over an
		// interval of 1 at fraction f.
		Color color = colorSlider.ColorSliderFunction(1, f, BrightnessMultiplyer, rainbow[i], rainbow[(i + 1) % n], Gradations);
		// Opacity runs linearly from OpacityBefore at f = 0 toward OpacityAfter as f nears 1, so
		// every band fades the same way.
		fxColor = Color.color(color.getRed(), color.getGreen(), color.getBlue(), OpacityBefore + (OpacityAfter - OpacityBefore) * f);
		return fxColor;
	}
}
