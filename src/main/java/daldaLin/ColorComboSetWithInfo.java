package daldaLin;

import javafx.scene.paint.Color;

/** Class designed to store a set of colors together with its settings so that a different area of the program can call a specific set of colors in a color scheme with this information.
 * 
 * 
 */
public class ColorComboSetWithInfo {
	
	Color[][] colorCombo;
	boolean useAlternateBasis;
	String colorSetLabel;
	private VibrantColors vibrantColors = new VibrantColors();

	/** Constructor builds a normal set, with 7 normal saturated colors on top and another set of 7 colors under the first, with the alternate basis enabled.
	 * 
	 */
	public ColorComboSetWithInfo() {
		// Two rows of seven colors each, built from this instance's own VibrantColors.
		colorCombo = new Color[][] {{vibrantColors.Red, vibrantColors.Orange, vibrantColors.Yellow, vibrantColors.Green, vibrantColors.Teal, vibrantColors.Blue, vibrantColors.Purple}, {vibrantColors.NeonGreen, vibrantColors.OxylBlue, vibrantColors.LightPurple, vibrantColors.Magenta, vibrantColors.Pink, vibrantColors.Gold, vibrantColors.SkyBlue}};
		useAlternateBasis = true;
		colorSetLabel = "NormalRainbowFlashingPastel";
	}
	
	/** Constructor for predetermined array of colors and color conditions, passed from another source.
	 * 
	 * @param ColorCombo
	 * @param UseAlternateBasis
	 * @param ColorSetLabel
	 */
	public ColorComboSetWithInfo(Color[][] ColorCombo, boolean UseAlternateBasis, String ColorSetLabel) {
		// The array is kept by reference, so later changes the caller makes to it show up here.
		colorCombo = ColorCombo;
		useAlternateBasis = UseAlternateBasis;
		colorSetLabel = ColorSetLabel;
	}
	
	public Color[][] getColorCombo() {
		return colorCombo;
	}
	
	public boolean getUseAlternateBasis() {
		return useAlternateBasis;
	}
	
	public String getColorSetLabel() {
		return colorSetLabel;
	}
	
	public void setColorCombo(Color[][] ColorCombo) {
		colorCombo = ColorCombo;
	}
	
	public void setUseAlternateBasis(boolean UseAlternateBasis) {
		useAlternateBasis = UseAlternateBasis;
	}
	
	public void setColorSetLabel(String ColorSetLabel) {
		colorSetLabel = ColorSetLabel;
	}
}
