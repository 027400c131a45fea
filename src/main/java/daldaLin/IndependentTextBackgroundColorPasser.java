/*
 * Applies at most one overlay colour to a pixel colour: the background overlay when
 * IndependentReversed is false, or the text overlay when it is true, each only if its own flag is
 * set. Otherwise the input colour passes through unchanged. The result is also kept in passerColor
 * for ToFXColor.
 */
package daldaLin;

import javafx.scene.paint.Color;

public class IndependentTextBackgroundColorPasser
{
	Color passerColor = Color.GREEN;
	
	private TransparencySlider transparencySlider = new TransparencySlider(Color.BLACK);
	
	public Color ToFXColor ()
	{
		return passerColor;
	}
	
	public Color IndependentTextBackgroundColorPasserFunction (Color CurrentColor, Color TextColorToOverlay, Color BackgroundColorToOverlay, boolean BackgroundColorOverlay, boolean TextColorOverlay, boolean IndependentReversed)
		{
			passerColor = CurrentColor;
			if(BackgroundColorOverlay && !IndependentReversed)
			{
				transparencySlider.CombineColors(passerColor, BackgroundColorToOverlay);
				passerColor = transparencySlider.ToFXColor();
			}
			else if(TextColorOverlay && IndependentReversed)
			{
				transparencySlider.CombineColors(passerColor, TextColorToOverlay);
				passerColor = transparencySlider.ToFXColor();
			}	
			
			return passerColor;
		}
	
}
