/*
 * Computes the colour of one raster pixel at (x, y). DisplayType first turns the pixel's basis,
 * background and browser colours into a key colour, and that colour can be returned at once.
 * Otherwise the key colour, compared exactly with fixed palette colours, chooses a
 * RainbowPostPattern2D pattern and its arguments, with a separate set of keys for pixels inside a
 * circle near the middle of Dim. The pattern colour then goes through DeterminerForBasisImageHit
 * and, unless that step says to return at once, through ColorDecide. State such as fxColor,
 * postPattern2D and browserTextHit persists between calls, so a call can depend on the one before
 * it.
 */
package daldaLin;

import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;

public class MagiElite {
	
	/**
	 * Palette whose fixed colours serve as exact-match keys for the pattern branches; the DarkPink
	 * branch uses colour combinations from the next field instead of the caller's ColorSet.
	 */
	private VibrantColors vibrantColors = new VibrantColors();
	private VibrantColorCombos vibrantColorCombos = new VibrantColorCombos();
	/**
	 * Its magiEliteSchemeSet supplies the black6 and white1 to white4 keys tested inside the
	 * centre circle.
	 */
	private RainbowSoftColorCodesSets rainbowSoftColorCodesSets = new RainbowSoftColorCodesSets();
	
	/**
	 * Holds the working pattern colour: Selector or set writes it, the determiner reads it, and
	 * then it holds the determiner's result.
	 */
	private RainbowPostPattern2D postPattern2D = new RainbowPostPattern2D();
	/**
	 * Replaced in both constructors and overwritten by each MagiEliteForRaster call, so BEIGE is
	 * never observable.
	 */
	private Color fxColor = Color.BEIGE;
	
	/**
	 * Its state after DisplayTypeDeterminer (return-immediately flag, later-reversed flag, text
	 * transition factor, target hit) drives the rest of MagiEliteForRaster.
	 */
	private DisplayType displayType = new DisplayType();
	
	private ColorDecide colorDecide = new ColorDecide();
	
	private DeterminerForBasisImageHit determinerForBasisImageHit = new DeterminerForBasisImageHit();

	/**
	 * Only a placeholder: MagiEliteForRaster recomputes it from Dim before its first read on each
	 * call.
	 */
	private Dimension2D halfedDim = new Dimension2D(1920,1080);
	
	/**
	 * Set true whenever the pixel is inside the circle, and cleared only when no centre key
	 * matches. Outside the circle it is neither written nor read, so any stale value there has no
	 * effect.
	 */
	boolean someTargetColorInTheCenterHit = false;
	
	int colorBarIndex = 0;
	int colorBarCheck = 0;
	int colorBarDistance = 0;
	
	boolean returnImmediately = false;
	
	/**
	 * Written at the end of one MagiEliteForRaster call and passed to DisplayTypeDeterminer at the
	 * start of the next. The first call sees false.
	 */
	boolean browserTextHit = false;
	/**
	 * True when the basis and background colours differ in any channel. It is written only when
	 * the call gets past the early return, so an early return leaves the previous value in place.
	 */
	boolean basisImageStandOutHit = false;
	/**
	 * Reset to true at the start of every call, before any branch can clear it.
	 */
	boolean someTargetColorHit = true;
	boolean browserHit = false; 
	
	/**
	 * Starts with the palette's Black as the stored colour.
	 */
	public MagiElite() {
		
		fxColor = vibrantColors.Black;
		
	}
	
	/**
	 * Stores the caller's colour as given, and get or ToFXColor returns it until the next
	 * MagiEliteForRaster call overwrites it.
	 */
	public MagiElite(Color FXColor) {
		
		fxColor = FXColor;
		
	}
	
	/**
	 * Returns the same field as get. After MagiEliteForRaster this is the display-type key colour,
	 * not the colour that method returned.
	 */
	public Color ToFXColor() {
		
		return fxColor;
		
	}
	
	
	
	/**
	 * Steps run in a fixed order: display type, pattern selection, determiner, colour decision.
	 * Every Selector call gets the caller's parameters in the same positions, except that each
	 * branch changes a few slots. Inside the centre circle, coordinates and sizes are built from
	 * chrysanthemumRadius and the related values, and all of these scale with Dim's height. Dim
	 * must be non-null, and BasisPRColor and BackgroundBasisPRColor are dereferenced unless the
	 * early return fires.
	 */
	public Color MagiEliteForRaster(double ColorsFactor,
			
									double LocationOfStillMovement, 
									double LocationOfColorMovement, 
									double FullSliderRunThrough, 
									
									double x, double y, 
									
									double RepeatFactor,
									double RainbowWidth,
									   
									double NumberOfClockHands,
									double NumberOfRingsVertically,
									double RingDisplacement,
									
									double InnerCutOffRadius,
									double OuterCutOffRadius,
									
									double SpiralFactor,
									double ShrunkenFactor,
									double NumberOfSpirals,
									
									double HalfScreenDiagionalLength,
									double ExponentValue,
									double ColorFlipper,
										
									double XScaleFactor, 
									double YScaleFactor,
									
									double SuckInExponentialness,
									double SuckInDivisor,
									double LengthOfColorBar,
									
									boolean Reversed,
									
									boolean ReversedRainbow,
									double BrightnessMultiplyer,
										
									int Gradations,
									
									double OpacityBefore,
									double OpacityAfter,
									
									boolean Adjusted,
									
									Color BasisPRColor,
									Color BackgroundBasisPRColor,
									Color BrowserPRColor,
									
									Dimension2D Dim,
									
										String TypeOfDisplay, 
										Color InitialColorContrastingChoice, 
										Color ColorTooSimilarReplacementColor,
										
										double ColorDifference,
										boolean InvertBasisFromBackground,
										boolean AuxiliarySwitch,
										boolean InvertInsteadOfReverse,
										boolean InvertBasisPicture,
										boolean InvertBoth,
										boolean InvertJustOrigional,
										boolean InvertTextAlways,
										boolean NextStepColorTooSimilarEffect,
										
										boolean TextOutlineBlendingToBasisInvert,
										
										Color TextColorToOverlay,
										Color BackgroundColorToOverlay,
										Color BasisOverlaySperateTextColor,
										Color BasisOverlaySperateBackgroundColor,
										
										boolean TextColorOverlay,
										boolean BackgroundColorOverlay,
										
										boolean ShowBasisOverlayForText,
										boolean ShowBasisOverlayForBackground,
										
										boolean BasisOverlaySeperateTextFade,
										boolean BasisOverlaySeperateBackgroundFade,
										
										boolean OverlayColorScheme,
										
										Color[][] ColorSet
										) {
		
		
		// Recomputed on every call because the circle test and the scaled arguments use the
		// current Dim. For example, 1920x1080 gives 960x540.
		halfedDim = new Dimension2D(Dim.getWidth()/2,Dim.getHeight()/2);
		
		// For a 1080-pixel-high Dim this is 60 pixels.
		double chrysanthemumRadius = 0.055555555555555*Dim.getHeight();
		
		// For a 1080-pixel-high Dim this is 9 pixels.
		double chrysanthemumInnerRadius = 0.0083333333333333*Dim.getHeight();
		
		// For a 1080-pixel-high Dim this is 25, which places the circle centre at y = 540 - 25 =
		// 515.
		double chrysanthemumYDisplacement = 0.0231481481481481*Dim.getHeight();
		
		// About 10.56 pixels when the radius is 60, because it scales with the radius.
		double chrysanthemumRidgeAltitude = 0.175979734764*chrysanthemumRadius;
		
		
		
		// Stays 0 and is passed as the subselection to every Selector call below.
		int subSelection = 0;
		
		// Half the height, passed in the same slot by most branches; for example, 540 for a 1080
		// height.
		double FanOutRadius = Dim.getHeight()/2;
		
		// This is reset on every call because it is a field. Only the two else branches that set
		// no pattern clear it.
		someTargetColorHit = true;
		
		// Passes browserTextHit as left by the previous call, before this call updates it.
		fxColor = displayType.DisplayTypeDeterminer(TypeOfDisplay, BasisPRColor, BackgroundBasisPRColor, BrowserPRColor, browserTextHit, ShowBasisOverlayForText, ShowBasisOverlayForBackground);
		
		// On an early return nothing below runs: postPattern2D, basisImageStandOutHit and
		// browserTextHit keep their old values, and the key colour itself is the result.
		if (displayType.AccessReturnImmediately() == true) {
			
			return fxColor;
			
		}
		
		
		// pixel lies inside the central chrysanthemum circle
		if (Math.pow(Math.pow(x-halfedDim.getWidth(),2)+Math.pow(y-halfedDim.getHeight()+chrysanthemumYDisplacement,2),0.5) <= chrysanthemumRadius) {
		
			// Assumed true here; the final else of the chain below clears it when no centre key
			// matches.
			someTargetColorInTheCenterHit = true;
			
			// Each key test compares opacity and all three channels with ==, so only an exact
			// match picks a branch. A colour off by any fraction in one channel falls through to
			// the next test.
			if (fxColor.getOpacity()==rainbowSoftColorCodesSets.magiEliteSchemeSet.black6().getOpacity() &&
				fxColor.getRed()==rainbowSoftColorCodesSets.magiEliteSchemeSet.black6().getRed() &&
				fxColor.getGreen()==rainbowSoftColorCodesSets.magiEliteSchemeSet.black6().getGreen() &&
				fxColor.getBlue()==rainbowSoftColorCodesSets.magiEliteSchemeSet.black6().getBlue()) {
				
				// Uses the caller's y without chrysanthemumYDisplacement, unlike the other centre
				// branches. It passes Dim's width in the slot where others pass FanOutRadius and
				// halfH divided by the ridge altitude where others pass the width. That ratio is
				// about 51.14 for any height because both terms scale with height. It then passes
				// 0 and 0 where others pass the ring count and displacement, and 99999 in the
				// OuterCutOffRadius slot.
				postPattern2D.Selector("RainbowRing",subSelection,
						
						ColorsFactor,
							
						LocationOfStillMovement,
						LocationOfColorMovement,
						x,y,
							
						RepeatFactor,
						FullSliderRunThrough,
						RainbowWidth,
						
						NumberOfClockHands,
						Dim.getWidth(),
						halfedDim.getHeight()/chrysanthemumRidgeAltitude,
						
						0,
						0,
						
						99999,
						
						SpiralFactor,
						ShrunkenFactor,
						NumberOfSpirals,
							
						HalfScreenDiagionalLength,
						ExponentValue,
						ColorFlipper,
							
						XScaleFactor, 
						YScaleFactor,
						
						Reversed,
				
						ReversedRainbow,
						BrightnessMultiplyer,
							
						Gradations,
						
						OpacityBefore,
						OpacityAfter,
				
						Adjusted,
				
						BrowserPRColor,
						
						Dim,
						
						TypeOfDisplay, 
						InitialColorContrastingChoice, 
						ColorTooSimilarReplacementColor,
						
						ColorDifference,
						InvertBasisFromBackground,
						AuxiliarySwitch,
						InvertInsteadOfReverse,
						InvertBasisPicture,
						InvertBoth,
						InvertJustOrigional,
						InvertTextAlways,
						NextStepColorTooSimilarEffect,
						
						TextColorToOverlay,
						BackgroundColorToOverlay,
						
						TextColorOverlay,
						BackgroundColorOverlay,
						
						OverlayColorScheme,
						ColorSet
						
						);
				
				
					
			}
			
			else if (fxColor.getOpacity()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white1().getOpacity() &&
					 fxColor.getRed()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white1().getRed() &&
					 fxColor.getGreen()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white1().getGreen() &&
					 fxColor.getBlue()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white1().getBlue()) {
						
					// Adds chrysanthemumYDisplacement to y, as the circle test did. The spiral
					// factor is multiplied by halfH / chrysanthemumRadius, which is 540 / 60 = 9
					// at 1080 and 9 at any height.
					postPattern2D.Selector("RainbowSpiral",subSelection,
								
							ColorsFactor,
								
							LocationOfStillMovement,
							LocationOfColorMovement,
							x,y+chrysanthemumYDisplacement,
								
							RepeatFactor,
							FullSliderRunThrough,
							RainbowWidth,
							
							NumberOfClockHands,
							FanOutRadius,
							Dim.getWidth(),
							
							NumberOfRingsVertically,
							RingDisplacement,
							
							OuterCutOffRadius,
							
							SpiralFactor*halfedDim.getHeight()/chrysanthemumRadius,
							
							ShrunkenFactor,
							NumberOfSpirals,
							
							HalfScreenDiagionalLength,
							ExponentValue,
							ColorFlipper,
								
							XScaleFactor, 
							YScaleFactor,
							
							Reversed,
					
							ReversedRainbow,
							BrightnessMultiplyer,
								
							Gradations,
							
							OpacityBefore,
							OpacityAfter,
					
							Adjusted,
					
							BrowserPRColor,
							
							Dim,
							
							TypeOfDisplay, 
							InitialColorContrastingChoice, 
							ColorTooSimilarReplacementColor,
							
							ColorDifference,
							InvertBasisFromBackground,
							AuxiliarySwitch,
							InvertInsteadOfReverse,
							InvertBasisPicture,
							InvertBoth,
							InvertJustOrigional,
							InvertTextAlways,
							NextStepColorTooSimilarEffect,
							
							TextColorToOverlay,
							BackgroundColorToOverlay,
							
							TextColorOverlay,
							BackgroundColorOverlay,
							
							OverlayColorScheme,
							ColorSet
							
							);
						
						
							
				}
			
			else if (fxColor.getOpacity()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white2().getOpacity() &&
					 fxColor.getRed()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white2().getRed() &&
					 fxColor.getGreen()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white2().getGreen() &&
					 fxColor.getBlue()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white2().getBlue()) {
					
					// Negates both movement locations. It shifts x left by about 0.47 of the
					// width, which is about 902 pixels on a 1920-wide Dim, and passes the circle
					// diameter (120 at a 1080 height) in the rainbow-width slot.
					postPattern2D.Selector("RainbowHorizontal",subSelection,
								
							ColorsFactor,
								
							-LocationOfStillMovement,
							-LocationOfColorMovement,
							x-0.469791666666666*Dim.getWidth(),y,
								
							RepeatFactor,
									
							FullSliderRunThrough,
							2*chrysanthemumRadius,
							
							NumberOfClockHands,
							FanOutRadius,
							Dim.getWidth(),
							
							NumberOfRingsVertically,
							RingDisplacement,
							
							OuterCutOffRadius,
							
							SpiralFactor,
							
							ShrunkenFactor,
							NumberOfSpirals,
							
							HalfScreenDiagionalLength,
							ExponentValue,
							ColorFlipper,
								
							XScaleFactor, 
							YScaleFactor,
							
							Reversed,
					
							ReversedRainbow,
							BrightnessMultiplyer,
								
							Gradations,
							
							OpacityBefore,
							OpacityAfter,
					
							Adjusted, 
					
							BrowserPRColor,
							
							Dim,
							
							TypeOfDisplay, 
							InitialColorContrastingChoice, 
							ColorTooSimilarReplacementColor,
							
							ColorDifference,
							InvertBasisFromBackground,
							AuxiliarySwitch,
							InvertInsteadOfReverse,
							InvertBasisPicture,
							InvertBoth,
							InvertJustOrigional,
							InvertTextAlways,
							NextStepColorTooSimilarEffect,
							
							TextColorToOverlay,
							BackgroundColorToOverlay,
							
							TextColorOverlay,
							BackgroundColorOverlay,
							
							OverlayColorScheme,
							ColorSet
							
							);
						
					
						
			}
			
			else if (fxColor.getOpacity()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white3().getOpacity() &&
					 fxColor.getRed()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white3().getRed() &&
					 fxColor.getGreen()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white3().getGreen() &&
					 fxColor.getBlue()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white3().getBlue()) {
					
					// Scales both movement locations by 0.001 times the radius, which is 0.06 at a
					// 1080 height. A movement value of 50 therefore becomes 3. It passes Dim's
					// width in the rainbow-width slot.
					postPattern2D.Selector("RainbowCheapFractal",subSelection,
								
							ColorsFactor,
								
							0.001*chrysanthemumRadius*LocationOfStillMovement,
							0.001*chrysanthemumRadius*LocationOfColorMovement,
							x,y+chrysanthemumYDisplacement,
								
							RepeatFactor,
							FullSliderRunThrough,
							Dim.getWidth(),
							
							NumberOfClockHands,
							FanOutRadius,
							Dim.getWidth(),
							
							NumberOfRingsVertically,
							RingDisplacement,
							
							OuterCutOffRadius,
							
							SpiralFactor,
							
							ShrunkenFactor,
							NumberOfSpirals,
							
							HalfScreenDiagionalLength,
							ExponentValue,
							ColorFlipper,
								
							XScaleFactor, 
							YScaleFactor,
							
							Reversed,
					
							ReversedRainbow,
							BrightnessMultiplyer,
								
							Gradations,
							
							OpacityBefore,
							OpacityAfter,
					
							Adjusted,
					
							BrowserPRColor,
							
							Dim,
							
							TypeOfDisplay, 
							InitialColorContrastingChoice, 
							ColorTooSimilarReplacementColor,
							
							ColorDifference,
							InvertBasisFromBackground,
							AuxiliarySwitch,
							InvertInsteadOfReverse,
							InvertBasisPicture,
							InvertBoth,
							InvertJustOrigional,
							InvertTextAlways,
							NextStepColorTooSimilarEffect,
							
							TextColorToOverlay,
							BackgroundColorToOverlay,
							
							TextColorOverlay,
							BackgroundColorOverlay,
							
							OverlayColorScheme,
							ColorSet
							
							);
					
						
						
			}
			
			else if (fxColor.getOpacity()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white4().getOpacity() &&
					fxColor.getRed()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white4().getRed() &&
					fxColor.getGreen()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white4().getGreen() &&
					fxColor.getBlue()==rainbowSoftColorCodesSets.magiEliteSchemeSet.white4().getBlue()) {
					
					// Divides both coordinates by 10 and multiplies the spiral count by 10. It
					// passes ShrunkenFactor times 9 and then SpiralFactor in the two slots where
					// the white1 branch passes the scaled SpiralFactor and then ShrunkenFactor.
					postPattern2D.Selector("RainbowSpiral",subSelection,
								
							ColorsFactor,
								
							LocationOfStillMovement,
							LocationOfColorMovement,
							x/10,(y+chrysanthemumYDisplacement)/10,
								
							RepeatFactor,
							FullSliderRunThrough,
							RainbowWidth,
							
							NumberOfClockHands,
							FanOutRadius,
							Dim.getWidth(),
							
							NumberOfRingsVertically,
							RingDisplacement,
							
							OuterCutOffRadius,
							
							ShrunkenFactor*halfedDim.getHeight()/chrysanthemumRadius,
							
							SpiralFactor,
							10*NumberOfSpirals,
							
							HalfScreenDiagionalLength,
							ExponentValue,
							ColorFlipper,
								
							XScaleFactor, 
							YScaleFactor,
							
							Reversed,
					
							ReversedRainbow,
							BrightnessMultiplyer,
								
							Gradations,
							
							OpacityBefore,
							OpacityAfter,
					
							Adjusted, 
					
							BrowserPRColor,
							
							Dim,
							
							TypeOfDisplay, 
							InitialColorContrastingChoice, 
							ColorTooSimilarReplacementColor,
							
							ColorDifference,
							InvertBasisFromBackground,
							AuxiliarySwitch,
							InvertInsteadOfReverse,
							InvertBasisPicture,
							InvertBoth,
							InvertJustOrigional,
							InvertTextAlways,
							NextStepColorTooSimilarEffect,
							
							TextColorToOverlay,
							BackgroundColorToOverlay,
							
							TextColorOverlay,
							BackgroundColorOverlay,
							
							OverlayColorScheme,
							ColorSet
							
							);
						
					
						
			}
			
			else if (fxColor.getOpacity()==vibrantColors.SimpleBlue.getOpacity() &&
					fxColor.getRed()==vibrantColors.SimpleBlue.getRed() &&
					fxColor.getGreen()==vibrantColors.SimpleBlue.getGreen() &&
					fxColor.getBlue()==vibrantColors.SimpleBlue.getBlue()) {
				
				// Multiplies both movement locations by 8.8, so 10 becomes 88. It passes halfH
				// divided by the inner radius, which is 540 / 9 = 60 at any height, in the same
				// slot as the black6 branch's ratio. As there, it passes 0 and 0 for the rings and
				// 99999 for the cutoff.
				postPattern2D.Selector("RainbowRing",subSelection,
							
						ColorsFactor,
							
						8.8*LocationOfStillMovement,
						8.8*LocationOfColorMovement,
						x,y+chrysanthemumYDisplacement,
							
						RepeatFactor,
						FullSliderRunThrough,
						RainbowWidth,
						
						NumberOfClockHands,
						Dim.getWidth(),
						halfedDim.getHeight()/chrysanthemumInnerRadius,
						
						0,
						0,
						
						
						99999,
						
						SpiralFactor,
						ShrunkenFactor,
						NumberOfSpirals,
							
						HalfScreenDiagionalLength,
						ExponentValue,
						ColorFlipper,
							
						XScaleFactor, 
						YScaleFactor,
						
						Reversed,
				
						ReversedRainbow,
						BrightnessMultiplyer,
							
						Gradations,
						
						OpacityBefore,
						OpacityAfter,
				
						Adjusted,
					
						BrowserPRColor,
						
						Dim,
						
						TypeOfDisplay, 
						InitialColorContrastingChoice, 
						ColorTooSimilarReplacementColor,
						
						ColorDifference,
						InvertBasisFromBackground,
						AuxiliarySwitch,
						InvertInsteadOfReverse,
						InvertBasisPicture,
						InvertBoth,
						InvertJustOrigional,
						InvertTextAlways,
						NextStepColorTooSimilarEffect,
						
						TextColorToOverlay,
						BackgroundColorToOverlay,
						
						TextColorOverlay,
						BackgroundColorOverlay,
						
						OverlayColorScheme,
						ColorSet
						
						);
			
				
						
												
					}
			
			else {
					
				// With no centre key matched, this lets the SkyBlue test just below run for this
				// inside-circle pixel.
				someTargetColorInTheCenterHit = false;
						
			}
			
					
			// This branch is empty on purpose. SkyBlue is only tried inside the circle when none
			// of the centre colours matched. Inside the circle the outer else-if chain below is
			// never reached, so colours such as OxylBlue or Magenta get no pattern there.
			if (someTargetColorInTheCenterHit) {
				
				
				
				
			}
			
			else if (fxColor.getOpacity()==vibrantColors.SkyBlue.getOpacity() &&
					fxColor.getRed()==vibrantColors.SkyBlue.getRed() &&
					fxColor.getGreen()==vibrantColors.SkyBlue.getGreen() &&
					fxColor.getBlue()==vibrantColors.SkyBlue.getBlue()) {
				
				// Passes the same arguments as the outer SkyBlue branch, so a SkyBlue pixel gets
				// the same spiral inside or outside the circle.
				postPattern2D.Selector("RainbowSpiral",subSelection,
							
						ColorsFactor,
							
						LocationOfStillMovement,
						LocationOfColorMovement,
						x,y,
							
						RepeatFactor,
						FullSliderRunThrough,
						RainbowWidth,
						
						NumberOfClockHands,
						FanOutRadius,
						Dim.getWidth(),
						
						NumberOfRingsVertically,
						RingDisplacement,
						
						OuterCutOffRadius,
						
						SpiralFactor,
						ShrunkenFactor,
						NumberOfSpirals,
						
						HalfScreenDiagionalLength,
						ExponentValue,
						ColorFlipper,
							
						XScaleFactor, 
						YScaleFactor,
						
						Reversed,
				
						ReversedRainbow,
						BrightnessMultiplyer,
							
						Gradations,
						
						OpacityBefore,
						OpacityAfter,
				
						Adjusted,
				
						BrowserPRColor,
						
						Dim,
						
						TypeOfDisplay, 
						InitialColorContrastingChoice, 
						ColorTooSimilarReplacementColor,
						
						ColorDifference,
						InvertBasisFromBackground,
						AuxiliarySwitch,
						InvertInsteadOfReverse,
						InvertBasisPicture,
						InvertBoth,
						InvertJustOrigional,
						InvertTextAlways,
						NextStepColorTooSimilarEffect,
						
						TextColorToOverlay,
						BackgroundColorToOverlay,
						
						TextColorOverlay,
						BackgroundColorOverlay,
						
						OverlayColorScheme,
						ColorSet
						
						);
						
					
						
						
				}
			
			else {
				
				// As in the outer else below, the display-type colour passes through unchanged as
				// the pattern colour, and no target colour was hit.
				someTargetColorHit = false;
				// Makes the later steps read the unchanged key colour as the pattern colour.
				postPattern2D.set(fxColor);
				
			}
				
		}
		
		else if (fxColor.getOpacity()==vibrantColors.OxylBlue.getOpacity() &&
				fxColor.getRed()==vibrantColors.OxylBlue.getRed() &&
				fxColor.getGreen()==vibrantColors.OxylBlue.getGreen() &&
				fxColor.getBlue()==vibrantColors.OxylBlue.getBlue()) {
			
			// Reached only outside the circle, and the arguments follow the common layout with no
			// changes.
			postPattern2D.Selector("RainbowStrobe",subSelection,
						
					ColorsFactor,
						
					LocationOfStillMovement,
					LocationOfColorMovement,
					x,y,
						
					RepeatFactor,
					FullSliderRunThrough,
					RainbowWidth,
					
					NumberOfClockHands,
					FanOutRadius,
					Dim.getWidth(),
					
					NumberOfRingsVertically,
					RingDisplacement,
					
					OuterCutOffRadius,
					
					SpiralFactor,
					ShrunkenFactor,
					NumberOfSpirals,
					
					HalfScreenDiagionalLength,
					ExponentValue,
					ColorFlipper,
						
					XScaleFactor, 
					YScaleFactor,
					
					Reversed,
			
					ReversedRainbow,
					BrightnessMultiplyer,
						
					Gradations,
					
					OpacityBefore,
					OpacityAfter,
			
					Adjusted, 
			
					BrowserPRColor,
					
					Dim,
					
					TypeOfDisplay, 
					InitialColorContrastingChoice, 
					ColorTooSimilarReplacementColor,
					
					ColorDifference,
					InvertBasisFromBackground,
					AuxiliarySwitch,
					InvertInsteadOfReverse,
					InvertBasisPicture,
					InvertBoth,
					InvertJustOrigional,
					InvertTextAlways,
					NextStepColorTooSimilarEffect,
					
					TextColorToOverlay,
					BackgroundColorToOverlay,
					
					TextColorOverlay,
					BackgroundColorOverlay,
					
					OverlayColorScheme,
					ColorSet
					
					);
						
				
					
					
		}
		
		else if (fxColor.getOpacity()==vibrantColors.SkyBlue.getOpacity() &&
				fxColor.getRed()==vibrantColors.SkyBlue.getRed() &&
				fxColor.getGreen()==vibrantColors.SkyBlue.getGreen() &&
				fxColor.getBlue()==vibrantColors.SkyBlue.getBlue()) {
			
			// The same call as the SkyBlue case inside the circle, with plain x and y.
			postPattern2D.Selector("RainbowSpiral",subSelection,
						
					ColorsFactor,
						
					LocationOfStillMovement,
					LocationOfColorMovement,
					x,y,
						
					RepeatFactor,
					FullSliderRunThrough,
					RainbowWidth,
					
					NumberOfClockHands,
					FanOutRadius,
					Dim.getWidth(),
					
					NumberOfRingsVertically,
					RingDisplacement,
					
					OuterCutOffRadius,
					
					SpiralFactor,
					ShrunkenFactor,
					NumberOfSpirals,
					
					HalfScreenDiagionalLength,
					ExponentValue,
					ColorFlipper,
						
					XScaleFactor, 
					YScaleFactor,
					
					Reversed,
			
					ReversedRainbow,
					BrightnessMultiplyer,
						
					Gradations,
					
					OpacityBefore,
					OpacityAfter,
			
					Adjusted,
			
					BrowserPRColor,
					
					Dim,
					
					TypeOfDisplay, 
					InitialColorContrastingChoice, 
					ColorTooSimilarReplacementColor,
					
					ColorDifference,
					InvertBasisFromBackground,
					AuxiliarySwitch,
					InvertInsteadOfReverse,
					InvertBasisPicture,
					InvertBoth,
					InvertJustOrigional,
					InvertTextAlways,
					NextStepColorTooSimilarEffect,
					
					TextColorToOverlay,
					BackgroundColorToOverlay,
					
					TextColorOverlay,
					BackgroundColorOverlay,
					
					OverlayColorScheme,
					ColorSet
					
					);
					

					
		}
		
		else if (fxColor.getOpacity()==vibrantColors.Magenta.getOpacity() &&
				fxColor.getRed()==vibrantColors.Magenta.getRed() &&
				fxColor.getGreen()==vibrantColors.Magenta.getGreen() &&
				fxColor.getBlue()==vibrantColors.Magenta.getBlue()) {
		
		// Passes 5.625 and a height-scaled 226.25 in the two slots after the width. That value is
		// 226.25 at 1080 and 452.5 at 2160. It then passes 0 and 999999, and inverts
		// ReversedRainbow.
		postPattern2D.Selector("RainbowRing",subSelection,
					
				ColorsFactor,
					
				LocationOfStillMovement,
				LocationOfColorMovement,
				x,y,
					
				RepeatFactor,
				FullSliderRunThrough,
				RainbowWidth,
				
				NumberOfClockHands,
				Dim.getWidth(),
				
				5.625,
				226.25*Dim.getHeight()/1080,
				0,
				999999,
				
				SpiralFactor,
				ShrunkenFactor,
				NumberOfSpirals,
				
				HalfScreenDiagionalLength,
				ExponentValue,
				ColorFlipper,
					
				XScaleFactor, 
				YScaleFactor, 
				
				Reversed,
		
				!ReversedRainbow,
				BrightnessMultiplyer,
					
				Gradations,
				
				OpacityBefore,
				OpacityAfter,
		
				Adjusted,
		
				BrowserPRColor,
				
				Dim,
				
				TypeOfDisplay, 
				InitialColorContrastingChoice, 
				ColorTooSimilarReplacementColor,
				
				ColorDifference,
				InvertBasisFromBackground,
				AuxiliarySwitch,
				InvertInsteadOfReverse,
				InvertBasisPicture,
				InvertBoth,
				InvertJustOrigional,
				InvertTextAlways, 
				NextStepColorTooSimilarEffect, 
				
				TextColorToOverlay,
				BackgroundColorToOverlay,
				
				TextColorOverlay,
				BackgroundColorOverlay,
				
				OverlayColorScheme,
				ColorSet
				
				);
					
		
			
					
					
			}
			
		else if (fxColor.getOpacity()==vibrantColors.NeonGreen.getOpacity() &&
				fxColor.getRed()==vibrantColors.NeonGreen.getRed() &&
				fxColor.getGreen()==vibrantColors.NeonGreen.getGreen() &&
				fxColor.getBlue()==vibrantColors.NeonGreen.getBlue()) {
		
		// Passes 1 where other clock calls pass the hand count, and NumberOfClockHands in the next
		// slot, where others pass FanOutRadius.
		postPattern2D.Selector("RainbowClock",subSelection,
					
				ColorsFactor,
					
				LocationOfStillMovement,
				LocationOfColorMovement,
				x,y,
					
				RepeatFactor,
				FullSliderRunThrough,
				RainbowWidth,
				
				1,
				NumberOfClockHands,
				Dim.getWidth(),
				
				NumberOfRingsVertically,
				RingDisplacement,
				
				OuterCutOffRadius,
				
				SpiralFactor,
				ShrunkenFactor,
				NumberOfSpirals,
				
				HalfScreenDiagionalLength,
				ExponentValue,
				ColorFlipper,
					
				XScaleFactor, 
				YScaleFactor, 
				
				Reversed,
		
				ReversedRainbow,
				BrightnessMultiplyer,
					
				Gradations,
				
				OpacityBefore,
				OpacityAfter,
		
				Adjusted,
		
				BrowserPRColor,
				
				Dim,
				
				TypeOfDisplay, 
				InitialColorContrastingChoice, 
				ColorTooSimilarReplacementColor,
				
				ColorDifference,
				InvertBasisFromBackground,
				AuxiliarySwitch,
				InvertInsteadOfReverse,
				InvertBasisPicture,
				InvertBoth,
				InvertJustOrigional,
				InvertTextAlways,
				NextStepColorTooSimilarEffect,
				
				TextColorToOverlay,
				BackgroundColorToOverlay,
				
				TextColorOverlay,
				BackgroundColorOverlay,
				
				OverlayColorScheme,
				ColorSet
				
				);
					
		
			
					
					
			}
			
		else if (fxColor.getOpacity()==vibrantColors.HalfGrey.getOpacity() &&
				fxColor.getRed()==vibrantColors.HalfGrey.getRed() &&
				fxColor.getGreen()==vibrantColors.HalfGrey.getGreen() &&
				fxColor.getBlue()==vibrantColors.HalfGrey.getBlue()) {
			
		// Like the NeonGreen clock call's pattern, but with the common slot layout, negated
		// movement locations and an inverted ReversedRainbow.
		postPattern2D.Selector("RainbowClock",subSelection,
					
				ColorsFactor,
					
				-LocationOfStillMovement,
				-LocationOfColorMovement,
				x,y,
					
				RepeatFactor,
				FullSliderRunThrough,
				RainbowWidth,
				
				NumberOfClockHands,
				FanOutRadius,
				Dim.getWidth(),
				
				NumberOfRingsVertically,
				RingDisplacement,
				
				OuterCutOffRadius,
				
				SpiralFactor,
				ShrunkenFactor,
				NumberOfSpirals,
				
				HalfScreenDiagionalLength,
				ExponentValue,
				ColorFlipper,
					
				XScaleFactor, 
				YScaleFactor, 
				
				Reversed,
		
				!ReversedRainbow,
				BrightnessMultiplyer,
					
				Gradations,
				
				OpacityBefore,
				OpacityAfter,
		
				Adjusted,
		
				BrowserPRColor,
				
				Dim,
				
				TypeOfDisplay, 
				InitialColorContrastingChoice, 
				ColorTooSimilarReplacementColor,
				
				ColorDifference,
				InvertBasisFromBackground,
				AuxiliarySwitch,
				InvertInsteadOfReverse,
				InvertBasisPicture,
				InvertBoth,
				InvertJustOrigional,
				InvertTextAlways,
				NextStepColorTooSimilarEffect,
				
				TextColorToOverlay,
				BackgroundColorToOverlay,
				
				TextColorOverlay,
				BackgroundColorOverlay,
				
				OverlayColorScheme,
				ColorSet
				
				);
					
		
						
					
			}
			
		else if (fxColor.getOpacity()==vibrantColors.DarkPink.getOpacity() &&
				fxColor.getRed()==vibrantColors.DarkPink.getRed() &&
				fxColor.getGreen()==vibrantColors.DarkPink.getGreen() &&
				fxColor.getBlue()==vibrantColors.DarkPink.getBlue()) {
		
		// Multiplies the hand count by 16, so 3 hands become 48. It ignores the caller's ColorSet
		// and uses a two-row set built from the fixed combination and its reverse.
		postPattern2D.Selector("RainbowClock",subSelection,
					
				ColorsFactor,
					
				LocationOfStillMovement,
				LocationOfColorMovement,
				x,y,
					
				RepeatFactor,
				FullSliderRunThrough,
				RainbowWidth,
				
				16*NumberOfClockHands,
				FanOutRadius,
				Dim.getWidth(),
				
				NumberOfRingsVertically,
				RingDisplacement,
				
				OuterCutOffRadius,
				
				SpiralFactor,
				ShrunkenFactor,
				NumberOfSpirals,
				
				HalfScreenDiagionalLength,
				ExponentValue,
				ColorFlipper,
					
				XScaleFactor, 
				YScaleFactor, 
				
				Reversed,
		
				ReversedRainbow,
				BrightnessMultiplyer,
					
				Gradations,
				
				OpacityBefore,
				OpacityAfter,
		
				Adjusted,
		
				BrowserPRColor,
				
				Dim,
				
				TypeOfDisplay, 
				InitialColorContrastingChoice, 
				ColorTooSimilarReplacementColor,
				
				ColorDifference,
				InvertBasisFromBackground,
				AuxiliarySwitch,
				InvertInsteadOfReverse,
				InvertBasisPicture,
				InvertBoth,
				InvertJustOrigional,
				InvertTextAlways,
				NextStepColorTooSimilarEffect,
				
				TextColorToOverlay,
				BackgroundColorToOverlay,
				
				TextColorOverlay,
				BackgroundColorOverlay,
				
				OverlayColorScheme,
				new Color[][] {vibrantColorCombos.GreenBlueGreenFXcolors, vibrantColorCombos.GreenBlueGreenFXcolorsReverse}
				
				);
					
		
			
					
					
			}
			

			
					
			else if (fxColor.getOpacity()==vibrantColors.Pink.getOpacity() &&
					fxColor.getRed()==vibrantColors.Pink.getRed() &&
					fxColor.getGreen()==vibrantColors.Pink.getGreen() &&
					fxColor.getBlue()==vibrantColors.Pink.getBlue()) {
			
			// Shifts x left by about 0.342 of the width, which is 656 pixels on a 1920-wide Dim.
			// It passes about 0.327 of the width, which is 628 there, both in the y slot and in
			// the rainbow-width slot, so the caller's y is not used here.
			postPattern2D.Selector("RainbowHorizontal",subSelection,
						
					ColorsFactor,
						
					-LocationOfStillMovement,
					-LocationOfColorMovement,
					x-0.341666666666666*Dim.getWidth(),0.3270833333333333*Dim.getWidth(),
						
					RepeatFactor,
					FullSliderRunThrough,
					0.3270833333333333*Dim.getWidth(),
					
					NumberOfClockHands,
					FanOutRadius,
					Dim.getWidth(),
					
					NumberOfRingsVertically,
					RingDisplacement,
					
					OuterCutOffRadius,
					
					SpiralFactor,
					ShrunkenFactor,
					NumberOfSpirals,
					
					HalfScreenDiagionalLength,
					ExponentValue,
					ColorFlipper,
						
					XScaleFactor, 
					YScaleFactor, 
					
					Reversed,
			
					ReversedRainbow,
					BrightnessMultiplyer,
						
					Gradations,
					
					OpacityBefore,
					OpacityAfter,
			
					Adjusted, 
			
					BrowserPRColor,
					
					Dim,
					
					TypeOfDisplay, 
					InitialColorContrastingChoice, 
					ColorTooSimilarReplacementColor,
					
					ColorDifference,
					InvertBasisFromBackground,
					AuxiliarySwitch,
					InvertInsteadOfReverse,
					InvertBasisPicture,
					InvertBoth,
					InvertJustOrigional,
					InvertTextAlways,
					NextStepColorTooSimilarEffect,
					
					TextColorToOverlay,
					BackgroundColorToOverlay,
					
					TextColorOverlay,
					BackgroundColorOverlay,
					
					OverlayColorScheme,
					ColorSet
					
					);
						
				
					
						
						
				}
		
		else {
				
			// Tells the determiner that no pattern key matched, and the next line makes the key
			// colour the pattern colour.
			someTargetColorHit = false;
			// Needed so postPattern2D does not still hold a colour from an earlier pixel when the
			// determiner reads it.
			postPattern2D.set(fxColor);
			
		}
		
				
		// Uses the same exact channel comparison as the key tests, so any difference in opacity or
		// one channel counts as standing out.
		basisImageStandOutHit = !(BasisPRColor.getOpacity()==BackgroundBasisPRColor.getOpacity() &&
								  BasisPRColor.getRed()==BackgroundBasisPRColor.getRed() &&
								  BasisPRColor.getGreen()==BackgroundBasisPRColor.getGreen() &&
								  BasisPRColor.getBlue()==BackgroundBasisPRColor.getBlue());
		
		// Exclusive or: true when exactly one of the later-reversed flag and Reversed is set.
		// Stored for the next call's DisplayTypeDeterminer.
		browserTextHit = displayType.AccessLaterReversed() ^ Reversed; 
		
		// Read once into locals so the determiner and ColorDecide both receive the same two
		// values.
		boolean someTargetColorHitFromDisplayType = displayType.AccessSomeTargetColorHit();
		
		boolean laterReversed = displayType.AccessLaterReversed();
		
		
		// Combines the pattern colour, passed last, with the basis, background and browser
		// colours, the overlay choices and the flags computed above. The result is read back
		// through ToFXColor and ReturnImmediatly.
		determinerForBasisImageHit.PixelColorDetermine(Reversed,

				BasisPRColor,
				BackgroundBasisPRColor,
				BrowserPRColor, 
				
				InitialColorContrastingChoice, 
				ColorTooSimilarReplacementColor,
				
				ColorDifference,
				InvertBasisFromBackground,
				AuxiliarySwitch, 
				
				InvertBasisPicture,
				NextStepColorTooSimilarEffect,
				
				TextOutlineBlendingToBasisInvert,
				
				TextColorToOverlay,
				BackgroundColorToOverlay,
				
				BasisOverlaySperateTextColor,
				BasisOverlaySperateBackgroundColor,
				
				TextColorOverlay,
				BackgroundColorOverlay,
				
				ShowBasisOverlayForText,
				ShowBasisOverlayForBackground,
				
				BasisOverlaySeperateTextFade,
				BasisOverlaySeperateBackgroundFade,
				
				basisImageStandOutHit,
				someTargetColorHit,
				
				browserTextHit,
				
				displayType.AccessTextTransitionFactor(),
				
				someTargetColorHitFromDisplayType,
				laterReversed,
				
				postPattern2D.ToFXColor()
				
				);
		
		// Writes the determiner's colour into postPattern2D, so both exit paths below read it from
		// the same place.
		postPattern2D.set(determinerForBasisImageHit.ToFXColor());
		
		
		// When the determiner asks for it, its colour is returned without ColorDecide.
		if (determinerForBasisImageHit.ReturnImmediatly() == true) {
			
			return postPattern2D.ToFXColor();
			
		}
		
		else {

			// The equality laterReversed == Reversed is always the negation of browserTextHit from
			// this call. With both flags false, it passes true.
			return colorDecide.NextColorDecide(BasisPRColor, 
					   						BackgroundBasisPRColor,
					   						postPattern2D.ToFXColor(), 
					   						BrowserPRColor, 
					   						
					   						InitialColorContrastingChoice, 
					   						ColorTooSimilarReplacementColor,
					   						
					   						ColorDifference,
					   						someTargetColorHitFromDisplayType,
					   						laterReversed == Reversed,
					   						NextStepColorTooSimilarEffect,
					   						
					   						InvertBasisFromBackground
					   						
					   						);	
			
			
		}
		
		
		
	}
	
	/**
	 * Replaces the stored colour for get and ToFXColor only. The next MagiEliteForRaster call
	 * overwrites it before reading it, so a colour set here never selects a pattern.
	 */
	public void set(Color FXColor) {
		
		fxColor = FXColor;
		
	}
	
	/**
	 * Identical to ToFXColor.
	 */
	public Color get() {
		
		return fxColor;
		
	}

}
