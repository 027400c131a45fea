/*
 * Extends ColorSlider with an opacity that every constructor, set and blend keeps in step with the
 * channels. ToFXColor and ToARGB add that opacity to what ColorSlider gives.
 */
package daldaLin;

import javafx.scene.paint.Color;

/** A ColorSlider color that also keeps its opacity. Channels run 0-255, opacity 0-1.
 * 
 * 
 */
public class RainbowSoftColor extends ColorSlider {

	private double opacity = 1.0;

	/** Red, green and blue on 0-255, then an optional opacity on 0-1 at index 3 (1 when left out).
	 * 
	 * @param ARGB
	 */
	public RainbowSoftColor(double[] ARGB) {
		super(ARGB);
		if (ARGB.length > 3) {
			// Clamped to 0-1, so 1.4 stores 1 and -0.2 stores 0.
			opacity = Math.max(0, Math.min(1, ARGB[3]));
		}
	}

	public RainbowSoftColor(Color FXColor) {
		super(FXColor);
		opacity = FXColor.getOpacity();
	}

	@Override
	public Color ToFXColor() {
		Color color = super.ToFXColor();
		return Color.color(color.getRed(), color.getGreen(), color.getBlue(), opacity);
	}

	/** Red, green and blue on 0-255, then opacity.
	 * 
	 * @return
	 */
	public double[] ToARGB() {
		double[] rgb = ToRGB();
		return new double[] {rgb[0], rgb[1], rgb[2], opacity};
	}

	@Override
	public void set(Color FXColor) {
		super.set(FXColor);
		opacity = FXColor.getOpacity();
	}

	/** The ColorSlider blend at Loc within ColorInterval, with the opacity blended the same way and capped to 0-1.
	 * 
	 * @param ColorInterval
	 * @param Loc
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Color RainbowSoftColorFunction(double ColorInterval, double Loc, Color ColorBefore, Color ColorAfter) {
		// Its returned color is not used; the result is read back through ToFXColor once the
		// opacity below is set.
		ColorSliderFunction(ColorInterval, Loc, ColorBefore, ColorAfter);
		// Example: opacities 0.2 and 0.8 at Loc 5 of interval 10 give 0.5.
		opacity = Math.max(0, Math.min(1, ColorBefore.getOpacity() + (ColorAfter.getOpacity() - ColorBefore.getOpacity()) * Loc / ColorInterval));
		return ToFXColor();
	}
}
