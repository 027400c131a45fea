/*
 * Works out the colour of one pixel from a starting colour, the basis image colour at that pixel
 * and a set of hit and display flags. PixelColorDetermine starts from ColorFromSplash2D. It then
 * keeps that colour, inverts it, replaces it with the basis colour, combines it with an overlay
 * colour or fades between two colours, all through the shared transparencySlider, whose colour it
 * returns. It also sets returnImmediatly, which ReturnImmediatly reports, so callers should read
 * that flag after each call. fxColor and tempColor are scratch fields that each path rewrites
 * before reading.
 */
package daldaLin;

import javafx.scene.paint.Color;

public class DeterminerForBasisImageHit
{
	private ColorTooSimilar colorTooSimilarFunction = new ColorTooSimilar();

	private Color fxColor = Color.BEIGE;
	private Color tempColor = Color.OLIVE;
	
	private TransparencySlider transparencySlider = new TransparencySlider(Color.BLACK);
	
	private IndependentTextBackgroundColorPasser independentTextBackgroundColorPasser = new IndependentTextBackgroundColorPasser();

	private boolean returnImmediatly = false;

public Color ToFXColor ()
{
	return transparencySlider.ToFXColor();
}
	
public boolean ReturnImmediatly ()
{
	return returnImmediatly;
}

public Color PixelColorDetermine (boolean Reversed, Color BasisPRColor, Color BackgroundBasisPRColor, Color BrowserPRColor, Color InitialColorContrastingChoice, Color ColorTooSimilarReplacementColor, double ColorDifference, boolean InvertBasisFromBackground, boolean AuxiliarySwitch, boolean InvertBasisPicture, boolean NextStepColorTooSimilarEffect, boolean TextOutlineBlendingToBasisInvert, Color TextColorToOverlay, Color BackgroundColorToOverlay, Color BasisOverlaySperateTextColor, Color BasisOverlaySperateBackgroundColor, boolean TextColorOverlay, boolean BackgroundColorOverlay, boolean ShowBasisOverlayForText, boolean ShowBasisOverlayForBackground, boolean BasisOverlaySeperateTextFade, boolean BasisOverlaySeperateBackgroundFade, boolean BasisImageStandOutHit, boolean SomeTargetColorHit, boolean BrowserTextHit, double TextTransitionFactor, boolean SomeTargetColorHitFromDisplayType, boolean LaterReversed, Color ColorFromSplash2D)
	{

// Starts as true; only the two fall-through returns below clear it.
returnImmediatly = true;
	fxColor = ColorFromSplash2D;
	transparencySlider.set(fxColor);

// AuxiliarySwitch selects between two separate rule sets: the first is handled here, the second in
// the else branch.
if(AuxiliarySwitch)
{
	// Standout text transition: the fade runs from the splash colour, inverted if it is within
	// ColorDifference of the basis colour. It runs toward the splash colour itself or, on a
	// target-colour hit, toward the basis colour.
	if(BasisImageStandOutHit && !TextOutlineBlendingToBasisInvert && !ShowBasisOverlayForText && TextTransitionFactor > 0.001)
	{
		if(!SomeTargetColorHit)
		{
			tempColor = fxColor;
		} 
		else {
			tempColor = BasisPRColor;
		}
		if(colorTooSimilarFunction.ColorTooSimilarFunction(fxColor, BasisPRColor, ColorDifference))
		{
			//Too similar to the basis color, so fade from the inverted color instead
			transparencySlider.TransparencySliderFunction(1.0, TextTransitionFactor, fxColor.invert(), tempColor);
			return transparencySlider.ToFXColor();		
		}
		else
		{
			transparencySlider.TransparencySliderFunction(1.0, TextTransitionFactor, fxColor, tempColor);			
			return transparencySlider.ToFXColor();	
		}
	}

		
		//Both Background and Textcolor handler
			
		if(!ShowBasisOverlayForText && SomeTargetColorHit)
		{
			// Target colour without the text basis overlay: the splash colour is returned
			// unchanged and flagged as not final.
			returnImmediatly = false;
			return transparencySlider.ToFXColor();
	}
	
		else
		{
			if(BasisImageStandOutHit)
			{
				if(!BrowserTextHit && SomeTargetColorHit)
				{
					transparencySlider.set(BasisPRColor);
					return transparencySlider.ToFXColor();
				}
			
				// Text without a target hit fades between the inverted splash colour and the
				// splash colour. Text with a target hit fades between the inverted basis colour
				// and the basis colour. Otherwise both ends are the splash colour.
				if(BrowserTextHit && !SomeTargetColorHit)
				{
					tempColor = transparencySlider.ToFXColor();
					fxColor = tempColor.invert();
				} else if (BrowserTextHit && SomeTargetColorHit)
				{
					tempColor = BasisPRColor;
					fxColor = BasisPRColor.invert();
				}
				else {
					tempColor = fxColor;
				}
				
				// Factors below 0.001 or above 0.999 snap to one end instead of blending. For
				// example, 0.0005 gives fxColor and 0.9995 gives tempColor, while exactly 0.001,
				// 0.999 or 0.5 go to TransparencySliderFunction.
				if(TextTransitionFactor < 0.001)
				{
					transparencySlider.set(fxColor);
				}
				else if(TextTransitionFactor > 0.999)
				{
					transparencySlider.set(tempColor);
				}
				else
				{
					transparencySlider.TransparencySliderFunction(1.0, TextTransitionFactor, fxColor, tempColor);
				}
			}
			else if(!SomeTargetColorHit && BrowserTextHit)
			{
				transparencySlider.set(fxColor.invert());
			}
			
				return transparencySlider.ToFXColor();
			}
	}
	else
	{	


		// Java precedence groups this as (!BrowserTextHit and !ShowBasisOverlayForText) or
		// (BrowserTextHit and !ShowBasisOverlayForBackground). When neither holds, the splash
		// colour is returned as is.
		if(InvertBasisPicture && BasisImageStandOutHit)
		{
			if(!BrowserTextHit && !ShowBasisOverlayForText || BrowserTextHit && !ShowBasisOverlayForBackground)
			{
				transparencySlider.set(BasisPRColor.invert());
			}
			return transparencySlider.ToFXColor();
		}
		
	
			if(SomeTargetColorHit)
			{
				if(!BasisImageStandOutHit)
				{
					// Outside the basis image, overlays go through the passer with BrowserTextHit
					// choosing text or background. Background pixels return here, while text
					// pixels fall through to the end and are flagged as not final.
					if(BackgroundColorOverlay || TextColorOverlay)
					{
						transparencySlider.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction(fxColor, TextColorToOverlay, BackgroundColorToOverlay, BackgroundColorOverlay, TextColorOverlay, BrowserTextHit));
					}
					if(!BrowserTextHit)
					{
						return transparencySlider.ToFXColor();
					}
				}
				else
				{
					//Background pixel over the basis image
					if(!BrowserTextHit)
					{
						// Background priority: first the separate fade colour, combined with the
						// basis colour when its overlay is shown, then the plain background
						// overlay, then the basis colour itself.
						if(BasisOverlaySeperateBackgroundFade)
						{
							if(ShowBasisOverlayForBackground)
							{
								transparencySlider.CombineColors(BasisPRColor, BasisOverlaySperateBackgroundColor);
							} else {
								transparencySlider.CombineColors(fxColor, BasisOverlaySperateBackgroundColor);
							}
						}
						 else if(BackgroundColorOverlay)
						 {
							 transparencySlider.CombineColors(fxColor, BackgroundColorToOverlay);
						} else if(ShowBasisOverlayForBackground)
						{
							transparencySlider.set(BasisPRColor);
						}
						return transparencySlider.ToFXColor();
					}

					//Text pixel over the basis image
					if(BasisOverlaySeperateTextFade)
					{
						if(ShowBasisOverlayForText)
						{
							transparencySlider.CombineColors(BasisPRColor, BasisOverlaySperateTextColor);
						} else {
							transparencySlider.CombineColors(fxColor, BasisOverlaySperateTextColor);
						}
					}
					 else if(TextColorOverlay)
					 {
						 transparencySlider.CombineColors(fxColor, TextColorToOverlay);
					} else if(ShowBasisOverlayForText)
					{
						transparencySlider.set(BasisPRColor);
					}
						
							if(!TextOutlineBlendingToBasisInvert && !ShowBasisOverlayForText && TextTransitionFactor > 0.001)
							{ 
								// The slider's current colour is read as an argument before the
								// call runs on that same slider.
								transparencySlider.TransparencySliderFunction(1.0, TextTransitionFactor, transparencySlider.ToFXColor(), BasisPRColor);
								return transparencySlider.ToFXColor();
							}
							else if(ShowBasisOverlayForText && TextTransitionFactor > 0.001)
							{
								tempColor = BasisPRColor;
								fxColor = BasisPRColor.invert();
								transparencySlider.TransparencySliderFunction(1.0, TextTransitionFactor, fxColor, tempColor);
								return transparencySlider.ToFXColor();
							}
				}
			}

		// Reached by target-colour text pixels and by every pixel that matches no case above. The
		// slider then holds the splash colour, an overlay result or the basis colour.
		returnImmediatly = false;
		return transparencySlider.ToFXColor();
		}
	}

}
