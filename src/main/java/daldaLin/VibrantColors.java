/*
 * Each field is an opaque Color from 0-255 channels, created per instance. The fields are public
 * and not final, so a caller can replace one for that instance only.
 */
package daldaLin;

import javafx.scene.paint.Color;

/** Class holding the named colors that the rainbow sets are built from and that the basis images use as display-type keys. Every key color differs from every other.
 * 
 * 
 */
public class VibrantColors {

	public Color Red = Color.rgb(255, 0, 0);
	public Color Orange = Color.rgb(255, 165, 0);
	public Color Yellow = Color.rgb(255, 255, 0);
	/**
	 * Half-intensity green; Lime below is full green and is the color RainbowSystem gives its oval
	 * fitters.
	 */
	public Color Green = Color.rgb(0, 128, 0);
	public Color Teal = Color.rgb(0, 128, 128);
	public Color Blue = Color.rgb(0, 0, 205);
	public Color Purple = Color.rgb(128, 0, 128);
	public Color NeonGreen = Color.rgb(57, 255, 20);
	public Color OxylBlue = Color.rgb(0, 71, 171);
	public Color LightPurple = Color.rgb(177, 156, 217);
	public Color Magenta = Color.rgb(255, 0, 255);
	public Color Pink = Color.rgb(255, 192, 203);
	public Color Gold = Color.rgb(255, 215, 0);
	public Color SkyBlue = Color.rgb(135, 206, 235);
	public Color Black = Color.rgb(0, 0, 0);
	public Color White = Color.rgb(255, 255, 255);
	public Color Maroon = Color.rgb(128, 0, 0);
	public Color Lime = Color.rgb(0, 255, 0);
	public Color NonHotPink = Color.rgb(255, 182, 193);
	public Color HalfGrey = Color.rgb(128, 128, 128);
	public Color Brown = Color.rgb(165, 42, 42);
	public Color BrightBlue = Color.rgb(0, 150, 255);
	/**
	 * Full-intensity blue, whereas Blue above stops at 205.
	 */
	public Color SimpleBlue = Color.rgb(0, 0, 255);
	public Color DarkPink = Color.rgb(231, 84, 128);
}
