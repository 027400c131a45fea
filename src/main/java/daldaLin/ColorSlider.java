package daldaLin;

import javafx.scene.paint.Color;

/** Class designed to pass over a color range and create a capped and rounded color object or value. Can also use a value and a range.
 * 
 * 
 */
public class ColorSlider {
	
	/**
	 * Channels are kept on the 0–255 scale, not JavaFX's 0–1.
	 */
	private double[] rgb = {0.0,0.0,0.0};
	private Color fxColor;

	private boolean tooSimilar = false;
	
	private double colorBeingChecked = 0.0;
	
	/** Constructor builds just a black object.
	 * 
	 */
	public ColorSlider() {
		rgb = new double[] {0.0, 0.0, 0.0};
		fxColor = Color.BLACK;
	}
	
	/** Constructor for passing in the color instead of building a black color.
	 * 
	 * @param FXColor
	 */
	public ColorSlider(Color FXColor) {
		
		fxColor = FXColor;
		// These values are scaled but not rounded, unlike set(Color).
		rgb = new double[] {fxColor.getRed()*255,fxColor.getGreen()*255,fxColor.getBlue()*255};
	}
	
	public ColorSlider(double[] RGB) {
		// RGB needs at least three entries. Each is clamped to 0–255 and rounded before the color
		// is built.
		rgb = new double[] {ColorValueFitterCapper(RGB[0]), ColorValueFitterCapper(RGB[1]), ColorValueFitterCapper(RGB[2])};
		fxColor = Color.color(rgb[0]/255.0,rgb[1]/255.0,rgb[2]/255.0);
	}
	
	/** Feed in the color values to change. The result is interpolated between the two colors at Loc within ColorInterval. Cap and normalize the resulting color to proper pixel values. Opacity is not changed.
	 * 
	 * @param ColorInterval
	 * @param Loc
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Color ColorSliderFunction(double ColorInterval, double Loc, Color ColorBefore, Color ColorAfter) {
		
		// This simplifies to Before*(1-t) + After*t with t = Loc/ColorInterval, so Loc 0 gives
		// ColorBefore and Loc equal to ColorInterval gives ColorAfter. Example: red 1.0 before,
		// 0.0 after, interval 10 and Loc 5 give 0.5, scaled to 127.5 and rounded to 128. A Loc
		// outside the interval extrapolates and is then clamped. The result is written into the
		// current rgb array, which may be one the caller passed to set or ToFXColor(double[]).
		rgb[0] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getRed()+ColorBefore.getRed()-(ColorBefore.getRed()*Loc/ColorInterval)-(ColorAfter.getRed()*(ColorInterval-Loc)/ColorInterval)));
		rgb[1] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getGreen()+ColorBefore.getGreen()-(ColorBefore.getGreen()*Loc/ColorInterval)-(ColorAfter.getGreen()*(ColorInterval-Loc)/ColorInterval)));
		rgb[2] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getBlue()+ColorBefore.getBlue()-(ColorBefore.getBlue()*Loc/ColorInterval)-(ColorAfter.getBlue()*(ColorInterval-Loc)/ColorInterval)));

		// Capping keeps every channel within 0–255, which Color.rgb requires, and makes the int
		// cast exact. Color.rgb with three ints is always opaque, so the input opacity is dropped.
		fxColor = Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
		
		return fxColor;
	}
	
	/** For double brightness multiplier.
	 * 
	 * @param ColorInterval
	 * @param Loc
	 * @param BrightnessMultiplyer
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Color ColorSliderFunction(double ColorInterval, double Loc, double BrightnessMultiplyer, Color ColorBefore, Color ColorAfter) {
		
		rgb[0] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getRed()+ColorBefore.getRed()-(ColorBefore.getRed()*Loc/ColorInterval)-(ColorAfter.getRed()*(ColorInterval-Loc)/ColorInterval)));
		rgb[1] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getGreen()+ColorBefore.getGreen()-(ColorBefore.getGreen()*Loc/ColorInterval)-(ColorAfter.getGreen()*(ColorInterval-Loc)/ColorInterval)));
		rgb[2] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getBlue()+ColorBefore.getBlue()-(ColorBefore.getBlue()*Loc/ColorInterval)-(ColorAfter.getBlue()*(ColorInterval-Loc)/ColorInterval)));

		// A multiplier from 0 to 1 scales each channel down. Anything else, negatives included,
		// goes to the additive branch.
		if (BrightnessMultiplyer <= 1 && BrightnessMultiplyer >= 0) {
			for (int i=0; i<=2; i++) {
				rgb[i] = ColorValueFitterCapper(rgb[i]*BrightnessMultiplyer);
			}
		}
		else {
			for (int i=0; i<=2; i++) {
				// Adds (value + 4) × (multiplier − 1): 100 with 1.5 gives 152. The +4 lets a zero
				// channel grow, so 0 with 2.0 gives 4.
				rgb[i] = rgb[i] + ((rgb[i] + 4) * (BrightnessMultiplyer - 1));
				if (rgb[i] > 255) {
					rgb[i] = 255;
				}
				rgb[i] = ColorValueFitterCapper(rgb[i]);
			}
		}
		
		fxColor = Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
		
		return fxColor;
	}
	
	/** Feed in the color values to change. Values are passed over a range that is "broken into" segments.
	 * Cap and normalize the resulting color to proper pixel values. Opacity is not changed.
	 * Possible commas in window are (Gradations+1), possible segments are (Gradations+2). The stepwise increment is
	 * (Gradations+1). Possible segment locations are from (Gradations+2)*Loc/ColorInterval, truncated.
	 * @param ColorInterval
	 * @param Loc
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Color ColorSliderFunction(double ColorInterval, double Loc, Color ColorBefore, Color ColorAfter, int Gradations) {
		
		// Loc/ColorInterval is floored into (Gradations+2) segments and divided by (Gradations+1),
		// so the mix moves in steps. Both weights come from that one segment and add up to one.
		// With Gradations 1 and Loc at half the interval, both weights are 0.5 and the result is
		// the average of the two colors.
		double segment = Math.floor(Loc/ColorInterval*(Gradations+2));
		rgb[0] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getRed()+ColorBefore.getRed()-(ColorBefore.getRed()*segment/(Gradations+1))-(ColorAfter.getRed()*(Gradations+1-segment)/(Gradations+1))));
		rgb[1] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getGreen()+ColorBefore.getGreen()-(ColorBefore.getGreen()*segment/(Gradations+1))-(ColorAfter.getGreen()*(Gradations+1-segment)/(Gradations+1))));
		rgb[2] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getBlue()+ColorBefore.getBlue()-(ColorBefore.getBlue()*segment/(Gradations+1))-(ColorAfter.getBlue()*(Gradations+1-segment)/(Gradations+1))));

		fxColor = Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
		
		return fxColor;
	}
	
	/** For double brightness multiplier.
	 * 
	 * @param ColorInterval
	 * @param Loc
	 * @param BrightnessMultiplyer
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Color ColorSliderFunction(double ColorInterval, double Loc, double BrightnessMultiplyer, Color ColorBefore, Color ColorAfter, int Gradations) {
		
		double segment = Math.floor(Loc/ColorInterval*(Gradations+2));
		rgb[0] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getRed()+ColorBefore.getRed()-(ColorBefore.getRed()*segment/(Gradations+1))-(ColorAfter.getRed()*(Gradations+1-segment)/(Gradations+1))));
		rgb[1] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getGreen()+ColorBefore.getGreen()-(ColorBefore.getGreen()*segment/(Gradations+1))-(ColorAfter.getGreen()*(Gradations+1-segment)/(Gradations+1))));
		rgb[2] = ColorValueFitterCapper(ToTwoFiveFivergb(ColorAfter.getBlue()+ColorBefore.getBlue()-(ColorBefore.getBlue()*segment/(Gradations+1))-(ColorAfter.getBlue()*(Gradations+1-segment)/(Gradations+1))));

		if (BrightnessMultiplyer <= 1 && BrightnessMultiplyer >= 0) {
			for (int i=0; i<=2; i++) {
				rgb[i] = ColorValueFitterCapper(rgb[i]*BrightnessMultiplyer);
			}
		}
		else {
			for (int i=0; i<=2; i++) {
				rgb[i] = rgb[i] + ((rgb[i] + 4) * (BrightnessMultiplyer - 1));
				if (rgb[i] > 255) {
					rgb[i] = 255;
				}
				rgb[i] = ColorValueFitterCapper(rgb[i]);
			}
		}

		fxColor = Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
		
		return fxColor;
	}
	
	/** Returns this class's locally declared FX color for further processing or building into the app
	 * 
	 * @return
	 */
	public Color ToFXColor() {
		return fxColor;
	}
	
	public double[] ToRGB() {
		// Returns the live array. Writing to it changes rgb but not fxColor.
		return rgb;
	}
	
	public Color ToFXColor(double[] RGB) {
		// The caller's array is kept as rgb with its values unclamped, while fxColor is built from
		// clamped and rounded values.
		rgb = RGB;
		fxColor = Color.rgb((int) ColorValueFitterCapper(rgb[0]), (int) ColorValueFitterCapper(rgb[1]), (int) ColorValueFitterCapper(rgb[2]));
		return fxColor;
	}
	
	/** Return true if the summed R, G and B difference of the integer RGB representations of two colors is at most 164.
	 * 
	 * @param Color1
	 * @param Color2
	 * @return
	 */
	public Boolean ColorTooSimilarFunction(int Color1, int Color2) {
		
		tooSimilar = false; 
		
		// The ints are read as 0xAARRGGBB, and only the red, green and blue bytes enter the sum.
		// Example: 0xFF0000 against 0x00FF00 sums 255 + 255 = 510, so they are not similar.
		int color1R = (Color1>>16)&0xff;
		int color1G = (Color1>>8)&0xff;
		int color1B = Color1&0xff;
		int color2R = (Color2>>16)&0xff;
		int color2G = (Color2>>8)&0xff;
		int color2B = Color2&0xff;

		int colorDifference = Math.abs(color1R - color2R) + Math.abs(color1G - color2G) + Math.abs(color1B - color2B);
		// The limit is inclusive, so a summed difference of exactly 164 counts as too similar.
		if (colorDifference <= 164) {
			tooSimilar = true;
		}
		else {
			tooSimilar = false;
		}
		
		return tooSimilar;
	}
	
	/** Same function except done for fxColors. Note there is no alpha checking.
	 * 
	 * @param Color1
	 * @param Color2
	 * @return
	 */
	public Boolean ColorTooSimilarFunction(Color Color1, Color Color2) {
		
		tooSimilar = false; 
		
		// The cast truncates, so a scaled sum of 164.9 becomes 164 and counts as too similar.
		// Opacity is ignored.
		int colorDifference = (int) (255 * (Math.abs(Color1.getRed() - Color2.getRed()) + Math.abs(Color1.getGreen() - Color2.getGreen()) + Math.abs(Color1.getBlue() - Color2.getBlue())));
		if (colorDifference <= 164) {
			tooSimilar = true;
		}
		else {
			tooSimilar = false;
		}
		
		return tooSimilar;
	}
	
	/** Return true if the summed R, G and B difference of the integer RGB representations of two colors is at most ColorDifference.
	 * 
	 * @param Color1
	 * @param Color2
	 * @return
	 */
	public Boolean ColorTooSimilarFunction(int Color1, int Color2, double ColorDifference) {
		
		tooSimilar = false; 
		
		int color1R = (Color1>>16)&0xff;
		int color1G = (Color1>>8)&0xff;
		int color1B = Color1&0xff;
		int color2R = (Color2>>16)&0xff;
		int color2G = (Color2>>8)&0xff;
		int color2B = Color2&0xff;

		int colorDifference = Math.abs(color1R - color2R) + Math.abs(color1G - color2G) + Math.abs(color1B - color2B);
		// The summed difference is never negative, so a negative ColorDifference never reports
		// similar.
		if (colorDifference <= ColorDifference) {
			tooSimilar = true;
		}
		else {
			tooSimilar = false;
		}
		
		return tooSimilar;
	}
	
	/** Same function except done for fxColors.
	 * 
	 * @param Color1
	 * @param Color2
	 * @return
	 */
	public Boolean ColorTooSimilarFunction(Color Color1, Color Color2, double ColorDifference) {
		
		tooSimilar = false; 
		
		int colorDifference = (int) (255 * (Math.abs(Color1.getRed() - Color2.getRed()) + Math.abs(Color1.getGreen() - Color2.getGreen()) + Math.abs(Color1.getBlue() - Color2.getBlue())));
		if (colorDifference <= ColorDifference) {
			tooSimilar = true;
		}
		else {
			tooSimilar = false;
		}
		
		return tooSimilar;
	}

	
	/** Cap a color value to the proper range so there is no false value error on the system.
	 * 
	 * @param ColorToBeChecked
	 * @return
	 */
	public double ColorValueFitterCapper(double ColorToBeChecked) {
		colorBeingChecked = ColorToBeChecked;
		
		// As in ColorFader, each loop runs at most once, so this clamps and then rounds, and NaN
		// ends up as 0.
		while (colorBeingChecked < 0) {
			colorBeingChecked = 0;
		}
		
		while (colorBeingChecked > 255) {
			colorBeingChecked = 255;
		}
		
		return Math.round(colorBeingChecked);
	}
	
	/** Wraps a color value back into the range 0 to 255 and rounds it.
	 * 
	 * @param ColorToBeChecked
	 * @return
	 */
	public double ColorValueFitter(double ColorToBeChecked) {
		
		colorBeingChecked = ColorToBeChecked;
		
		// Wraps with period 255, as in ColorFader: 300 gives 45 and -10 gives 245.
		while (colorBeingChecked < -4080) {
			colorBeingChecked += 4080;
		}
		
		while (colorBeingChecked < 0) {
			colorBeingChecked += 255;
		}
		
		while (colorBeingChecked > 4080) {
			colorBeingChecked -= 4080;
		}
		
		while (colorBeingChecked > 255) {
			colorBeingChecked -= 255;
		}
	
		return Math.round(colorBeingChecked);
	}

	/**
	 * Only scales, with no rounding or clamping, so 1.2 gives 306.
	 */
	public double ToTwoFiveFivergb(double ZeroToOne) {
		return ZeroToOne*255;
	}
	
	/** Set the value
	 * 
	 * @param RGB
	 */
	public void set(double[] RGB) {
		// The caller's array is kept as rgb with its values unclamped. Only fxColor gets the
		// clamped, rounded values.
		rgb = RGB;
		fxColor = Color.rgb((int) ColorValueFitterCapper(rgb[0]), (int) ColorValueFitterCapper(rgb[1]), (int) ColorValueFitterCapper(rgb[2]));
	}
	
	public void set(Color FXColor) {
		fxColor = FXColor;
		// Unlike the Color constructor, these channels are rounded and clamped before being stored
		// in rgb.
		rgb = new double[] {ColorValueFitterCapper(ToTwoFiveFivergb(fxColor.getRed())), ColorValueFitterCapper(ToTwoFiveFivergb(fxColor.getGreen())), ColorValueFitterCapper(ToTwoFiveFivergb(fxColor.getBlue()))};
	}
	
	/** Get the color
	 * 
	 * @return
	 */
	public Color get() {
		return fxColor;
	}
	
}
