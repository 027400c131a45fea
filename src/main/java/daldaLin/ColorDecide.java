package daldaLin;

import javafx.scene.paint.Color;

/** Class designed to have a set of fxColor objects passed to it with decider boolean conditions to select the optimal color for the color change function
 * 
 * 
 */
public class ColorDecide {

	private final Color simpleBlue = Color.rgb(0,0,255);
	private final Color simpleRed = Color.rgb(255,0,0);

	private Color fxColor = Color.BEIGE;

	private RainbowSoftColor rainbowSoftColor = new RainbowSoftColor(new double[] {0.0,0.0,0.0,1.0});
	private ColorTooSimilar colorTooSimilarFunction = new ColorTooSimilar();
	
	/** Returns this class's locally declared FX color for further processing or building into the app
	 * 
	 * @return
	 */
	public Color ToFXColor() {
		return fxColor;
	}
	
	/** Intensive method to try to determine a suitable next frame color.
	 * 
	 * @param BasisColor
	 * @param BackgroundBasisColor
	 * @param PatternColor
	 * @param BrowserColor
	 * @param initialColorContrastingChoice
	 * @param ColorTooSimilarReplacementColor
	 * @param ColorDifference
	 * @param SomeTargetColorHit
	 * @param FinalNotReversed
	 * @param NextStepColorTooSimilarEffect
	 * @param InvertBasisFromBackground
	 * @return
	 */
	public Color NextColorDecide(Color BasisColor, Color BackgroundBasisColor, Color PatternColor, Color BrowserColor, Color initialColorContrastingChoice, Color ColorTooSimilarReplacementColor, double ColorDifference, boolean SomeTargetColorHit, boolean FinalNotReversed, boolean NextStepColorTooSimilarEffect, boolean InvertBasisFromBackground) {

			// All four channels, opacity included, must match exactly. Then the pattern color wins
			// whatever the flags say.
			if (BasisColor.getOpacity() == BackgroundBasisColor.getOpacity() && BasisColor.getRed() == BackgroundBasisColor.getRed() && BasisColor.getGreen() == BackgroundBasisColor.getGreen() && BasisColor.getBlue() == BackgroundBasisColor.getBlue()) {
				fxColor = PatternColor;
				return PatternColor;
			}
			else if ((SomeTargetColorHit == false && FinalNotReversed == true)) {
				fxColor = BasisColor;
				return BasisColor;
			}
			else if ((SomeTargetColorHit == false && FinalNotReversed == false) || (SomeTargetColorHit == true && FinalNotReversed == false && InvertBasisFromBackground == true)) {
				// When no similarity check is requested, the pattern color is used directly.
				if (NextStepColorTooSimilarEffect == false) {
					fxColor = PatternColor;
					return PatternColor;
				}
				else if (NextStepColorTooSimilarEffect == true) {
					if(rainbowSoftColor.ColorTooSimilarFunction(BasisColor, PatternColor, ColorDifference) == false) {
						fxColor = PatternColor;
						return PatternColor;
					}
					else {
						if (InvertBasisFromBackground == true) {
							// fxColor keeps the inverted color only if it returns here. Every
							// later exit overwrites it, so fxColor always equals the returned
							// color.
							fxColor = PatternColor.invert();
							if (colorTooSimilarFunction.ColorTooSimilarFunction(fxColor, PatternColor, ColorDifference) == false) {
								return fxColor;
							}
						}
						rainbowSoftColor.RainbowSoftColorFunction(2.0, 1.0, BasisColor, PatternColor);
						// Candidates are tried in order against the soft color result: the
						// contrasting choice, the replacement color, then pure blue. Pure red is
						// the last resort and is not checked.
						if (colorTooSimilarFunction.ColorTooSimilarFunction(initialColorContrastingChoice, rainbowSoftColor.ToFXColor(), ColorDifference) == false) {
							fxColor = initialColorContrastingChoice;
							return initialColorContrastingChoice;
						}
						else if (colorTooSimilarFunction.ColorTooSimilarFunction(ColorTooSimilarReplacementColor, rainbowSoftColor.ToFXColor(), ColorDifference) == false) {
							fxColor = ColorTooSimilarReplacementColor;
							return ColorTooSimilarReplacementColor;
						}
						else {
							if (colorTooSimilarFunction.ColorTooSimilarFunction(simpleBlue, rainbowSoftColor.ToFXColor(), ColorDifference) == false) {
								fxColor = simpleBlue;
								return simpleBlue;
							}
							else {
								fxColor = simpleRed;
								return simpleRed;
							}
						}
					}
				}
				
			}
			
			// Reached only when SomeTargetColorHit is true and either FinalNotReversed is true or
			// InvertBasisFromBackground is false.
			fxColor = PatternColor;
			
			return PatternColor;
			
	}
}
