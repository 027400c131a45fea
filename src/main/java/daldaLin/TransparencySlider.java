/*
 * Holds one Color that each blend or combine call replaces and returns. ToFXColor reads it and set
 * overwrites it, so the object always reports its last result.
 */
package daldaLin;

import javafx.scene.paint.Color;

/** Class designed to blend and layer colors with their opacity kept, and to hold the last result.
 * 
 * 
 */
public class TransparencySlider {

	private Color fxColor;

	public TransparencySlider(Color FXColor) {
		fxColor = FXColor;
	}

	/** Blends all four channels at Loc within ColorInterval, held at ColorBefore below 0 and at ColorAfter above 1. An infinite or NaN fraction throws nothing.
	 * 
	 * @param ColorInterval
	 * @param Loc
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Color TransparencySliderFunction(double ColorInterval, double Loc, Color ColorBefore, Color ColorAfter) {
		// Loc 5 in an interval of 10 gives the midpoint of all four channels, opacity included.
		fxColor = ColorBefore.interpolate(ColorAfter, Loc / ColorInterval);
		return fxColor;
	}

	/** Lays Overlay over Base by Overlay's opacity (source over).
	 * 
	 * @param Base
	 * @param Overlay
	 * @return
	 */
	public Color CombineColors(Color Base, Color Overlay) {
		// Example: an opaque base under an overlay at 0.25 keeps a 0.75 share. The result is
		// opaque, with a quarter of the overlay's channels and three quarters of the base's.
		double baseShare = Base.getOpacity() * (1 - Overlay.getOpacity());
		double opacity = Overlay.getOpacity() + baseShare;
		// Both inputs are fully transparent here, and returning early avoids dividing by zero.
		if (opacity == 0) {
			fxColor = Color.TRANSPARENT;
			return fxColor;
		}
		fxColor = Color.color((Overlay.getRed() * Overlay.getOpacity() + Base.getRed() * baseShare) / opacity,
				(Overlay.getGreen() * Overlay.getOpacity() + Base.getGreen() * baseShare) / opacity,
				(Overlay.getBlue() * Overlay.getOpacity() + Base.getBlue() * baseShare) / opacity, opacity);
		return fxColor;
	}

	public Color ToFXColor() {
		return fxColor;
	}

	public void set(Color FXColor) {
		fxColor = FXColor;
	}
}
