/*
 * Builds each reverse from a clone, because ArrayReverser reverses in place; without the clone the
 * forward rainbow would also be reversed.
 */
package daldaLin;

import javafx.scene.paint.Color;

/** Class holding fixed rainbows that some patterns use in place of the caller's color set, each with its reverse for reversed rainbows.
 * 
 * 
 */
public class VibrantColorCombos {

	private VibrantColors vibrantColors = new VibrantColors();
	private ArrayReverser arrayReverser = new ArrayReverser();

	public Color[] ImperialFXcolors = {vibrantColors.Purple, vibrantColors.Gold, vibrantColors.Maroon};
	public Color[] GreenBlueGreenFXcolors = {vibrantColors.Green, vibrantColors.Blue, vibrantColors.Green};

	/**
	 * These lines read the forward arrays, so they must stay below them in declaration order.
	 */
	public Color[] ImperialFXcolorsReverse = (Color[]) arrayReverser.ReverseArray(ImperialFXcolors.clone());
	public Color[] GreenBlueGreenFXcolorsReverse = (Color[]) arrayReverser.ReverseArray(GreenBlueGreenFXcolors.clone());
}
