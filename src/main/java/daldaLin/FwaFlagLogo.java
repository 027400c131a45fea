/*
 * Holds one color in several kept-in-step forms (a 0–255 rgb array, an argb array whose index 3 is
 * a 0–1 opacity, a JavaFX Color and a RainbowSoftColor) and computes per-pixel colors for a logo
 * raster. FwaFlagLogoRaster asks displayType for a key color built from the basis, background and
 * browser colors, then compares it exactly against seven named colors to pick a rainbow pattern or
 * a two-color slider blend. The chosen color then passes through determinerForBasisImageHit and
 * finally colorDecide, with an early return possible after either step. The helper objects are
 * fields reused on every call, so each call overwrites the state the previous one left. The fitter
 * methods either clamp or wrap channel and opacity values into range.
 */
package daldaLin;

import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;

public class FwaFlagLogo {
    //VARIABLES
    //CLASSES THAT ARE USED, PASSED THROUGH CONSTRUCTOR/VARIABLES
    private VibrantColors vibrantColors = new VibrantColors();
    private VibrantColorCombos vibrantColorCombos = new VibrantColorCombos();
    //VARIABLES THAT CAN BE CHECKED AND/OR RETURNED
    private double[] rgb = new double[]{0, 0, 0}, argb = new double[]{0, 0, 0, 1};
    /**
     * fxColor is what get() returns; tempColor only holds the second target color inside the Teal
     * branch of FwaFlagLogoRaster.
     */
    private Color fxColor = Color.BEIGE, tempColor = Color.OLIVE;
    //OBJECTS IN CONSTRUCTOR THAT IS USED TO INITIATE OTHER OBJECTS WITHIN THEM
    private TransparencySlider transparencySlider = new TransparencySlider(vibrantColors.Black);
    /**
     * Scratch values for the fitter methods, so calling any fitter also changes object state.
     */
    private double colorBeingChecked = 0, opacityBeingChecked = 1;
    //OBJECTS AS HOSTS THAT WILL BE USED AND REUSED
    private RainbowSoftColor rainbowSoftColor = new RainbowSoftColor(new double[]{0, 0, 0, 1});
    /**
     * Receives whichever pattern or blend the branch selects; its color is what gets handed to the
     * later stages.
     */
    private RainbowPostPattern2D postPattern2D = new RainbowPostPattern2D(new double[]{0, 0, 0, 1});
    /**
     * Decides the key color and supplies the early-return, later-reversed, transition-factor and
     * target-hit flags read below.
     */
    private DisplayType displayType = new DisplayType();
    private ColorDecide colorDecide = new ColorDecide();
    /**
     * Second-to-last stage; it gets every overlay flag plus the hit flags computed here.
     */
    private DeterminerForBasisImageHit determinerForBasisImageHit = new DeterminerForBasisImageHit();
    //SIZE STORED AND RETURNED LESS TIME
    private Dimension2D halfedDim = new Dimension2D(1920.0, 1080.0);
    //LATE CALLED VALUES/
    boolean browserTextHit = false, someTargetColorHit = true, basisImageStandOutHit = false;
    //CONSTRUCTORS
    public FwaFlagLogo() {
        // Default state is opaque black.
        rgb = new double[]{0, 0, 0};
        argb = new double[]{0, 0, 0, 1};
        // rainbowSoftColor is built first and fxColor is taken from it, so both forms agree.
        rainbowSoftColor = new RainbowSoftColor(rgb);
        fxColor = rainbowSoftColor.ToFXColor();
    }

    public FwaFlagLogo(Color FXColor) {
        fxColor = FXColor;
        rainbowSoftColor = new RainbowSoftColor(FXColor);
        // JavaFX channels run 0–1, so they are scaled by 255 to match the array form; unlike the
        // array constructor, nothing is rounded here.
        rgb = new double[]{fxColor.getRed() * 255, fxColor.getGreen() * 255, fxColor.getBlue() * 255};
        argb = new double[]{fxColor.getRed() * 255, fxColor.getGreen() * 255, fxColor.getBlue() * 255, fxColor.getOpacity()};
    }

    /**
     * Accepts three or four values; arrays shorter than three throw on the loop's index access.
     * Example: {300, -5, 12.6} becomes rgb {255, 0, 13} and argb {255, 0, 13, 1}.
     */
    public FwaFlagLogo(double[] ARGB) {
        // Writes into the arrays the field initializers created, which have lengths three and
        // four.
        for (int z = 0; z <= 2; z++) {
            rgb[z] = ColorValueFitterCapper(ARGB[z]);
            argb[z] = ColorValueFitterCapper(ARGB[z]);
        }
        // Reading ARGB[3] from a three-element array would throw, so opacity defaults to fully
        // opaque instead.
        if (ARGB.length == 3) {//to prevent crashing because of length
            argb = new double[4];
            for (int z = 0; z <= 2; z++)
                argb[z] = ColorValueFitterCapper(rgb[z]);
            argb[3] = 1;//default opacity when none is given
        } else argb[3] = OpacityValueFitterCapper(ARGB[3]);
        // Rebuilt from the clamped argb so that fxColor reflects the capped values.
        rainbowSoftColor = new RainbowSoftColor(argb);
        fxColor = rainbowSoftColor.ToFXColor();
    }

    /**
     * FUNCTIONS AND METHODS THAT ARE IMPORTANT TO OPERATE
     */
    public Color ToFXColor() {
        // Refreshes fxColor from rainbowSoftColor, so after a raster call this gives the
        // determiner's color, not the one colorDecide returned.
        fxColor = rainbowSoftColor.ToFXColor();
        return fxColor;
    }

    /**
     * Does the same clamping as the array constructor but mutates this object and returns the new
     * color.
     */
    public Color ToFXColor(double[] ARGB) {
        for (int z = 0; z <= 2; z++) {
            rgb[z] = ColorValueFitterCapper(ARGB[z]);
            argb[z] = ColorValueFitterCapper(ARGB[z]);
        }
        if (ARGB.length == 3) {//to prevent crashing because of length
            argb = new double[4];
            for (int z = 0; z <= 2; z++)
                argb[z] = ColorValueFitterCapper(rgb[z]);
            argb[3] = 1;//default opacity when none is given
        } else argb[3] = OpacityValueFitterCapper(ARGB[3]);
        rainbowSoftColor = new RainbowSoftColor(argb);
        fxColor = rainbowSoftColor.ToFXColor();
        return fxColor;
    }

    //MAIN METHODS

    /**
     * THE METHOD FOR THE VARIABLE CLASS THAT NEEDS ALL THE INPUT FOR
     * 'rainbowPostPattern2D' and others
     */
    public Color FwaFlagLogoRaster(double ColorsFactor, double LocationOfStillMovement,
                                   double LocationOfColorMovement, double FullSliderRunThrough,
                                   double x, double y, double RepeatFactor, double RainbowWidth,
                                   double NumberOfClockHands, double NumberOfRingsVertically,
                                   double RingDisplacement, double InnerCutOffRadius, double OuterCutOffRadius,
                                   double SpiralFactor, double ShrunkenFactor, double NumberOfSpirals,
                                   double HalfScreenDiagionalLength, double ExponentValue,
                                   double ColorFlipper, double XScaleFactor, double YScaleFactor,
                                   double SuckInExponentialness, double SuckInDivisor, double LengthOfColorBar,
                                   RainbowOvalFitting[] Rainbowovalfitting, boolean Reversed, boolean ReversedRainbow,
                                   double BrightnessMultiplyer, int Gradations,
                                   double OpacityBefore, double OpacityAfter, boolean Adjusted,
                                   Color BasisPRColor, Color BackgroundBasisPRColor, Color BrowserPRColor, Dimension2D Dim,
                                   String TypeOfDisplay, Color InitialColorContrastingChoice, Color ColorTooSimilarReplacementColor,
                                   double ColorDifference, boolean InvertBasisFromBackground, boolean AuxiliarySwitch,
                                   boolean InvertInsteadOfReverse, boolean InvertBasisPicture,  boolean InvertBoth,
                                   boolean InvertJustOrigional, boolean InvertTextAlways, boolean NextStepColorTooSimilarEffect,
                                   boolean TextOutlineBlendingToBasisInvert, Color TextColorToOverlay, Color BackgroundColorToOverlay,
                                   Color BasisOverlaySperateTextColor, Color BasisOverlaySperateBackgroundColor, boolean TextColorOverlay,
                                   boolean BackgroundColorOverlay,
                                   boolean ShowBasisOverlayForText, boolean ShowBasisOverlayForBackground,
                                   boolean BasisOverlaySeperateTextFade, boolean BasisOverlaySeperateBackgroundFade,
                                   boolean OverlayColorScheme, Color[][] ColorSet) {
        //DEFAULT COLOR, IN CASE SOMETHING GOES WRONG
        postPattern2D.set(vibrantColors.HalfGrey);
        // Both shared hosts start each call at HalfGrey, so no color from the previous pixel
        // carries into this call.
        rainbowSoftColor.set(vibrantColors.HalfGrey);
        //DEFAULT SELECTED SUBSELECTION
        int subSelection = 0;
        //HALF THE DIAMETER, JUST NEEDS IT
        double FanOutRadius = Dim.getHeight() / 2;
        //halphed Dimension, because one side is neatly within and not extending passed mathematical origin
        halfedDim = new Dimension2D(Dim.getWidth() / 2,Dim.getHeight() / 2);

        // Starts true each call; only the final else branch clears it.
        someTargetColorHit = true;
        // The key color returned here decides the branch below, so displayType must be run before
        // any branch test.
        rainbowSoftColor.set(displayType.DisplayTypeDeterminer(TypeOfDisplay,
                BasisPRColor, BackgroundBasisPRColor, BrowserPRColor,
                Reversed, ShowBasisOverlayForText, ShowBasisOverlayForBackground));
        // All three stored forms are synced to the key color; the branches below compare fxColor.
        rgb = rainbowSoftColor.ToRGB();
        argb = rainbowSoftColor.ToARGB();
        fxColor = rainbowSoftColor.ToFXColor();
        //CHECK FOR EARLY RETURN
        if (displayType.AccessReturnImmediately()) return fxColor;
        //COMMANDS UPDATED EVERY FRAME RELATING TO WHAT PATTERN TO RUN
        //CHECKS WHICH PATTERN TO RUN
        if (fxColor.getOpacity() == vibrantColors.White.getOpacity()
                && fxColor.getRed() == vibrantColors.White.getRed()
                && fxColor.getGreen() == vibrantColors.White.getGreen()
                && fxColor.getBlue() == vibrantColors.White.getBlue()
        ) {
            // Key colors are matched by exact equality on all four channels, so a color that is
            // off by any amount falls to the final else. White: a clock pattern with a fixed 16 in
            // the slot the horizontal branches fill with NumberOfClockHands, Dim width in the
            // FanOutRadius slot, color movement shifted back by half of FullSliderRunThrough, and
            // the rainbow direction flipped.
            postPattern2D.Selector("RainbowClock", subSelection, ColorsFactor,
                    LocationOfStillMovement, LocationOfColorMovement - FullSliderRunThrough / 2, x, y, RepeatFactor, FullSliderRunThrough, RainbowWidth,
                    16, Dim.getWidth(), NumberOfRingsVertically,
                    RingDisplacement, InnerCutOffRadius, OuterCutOffRadius,
                    SpiralFactor, ShrunkenFactor, NumberOfSpirals,
                    HalfScreenDiagionalLength, ExponentValue, ColorFlipper,
                    XScaleFactor, YScaleFactor, Reversed, !ReversedRainbow,
                    BrightnessMultiplyer, Gradations, OpacityBefore, OpacityAfter, Adjusted,
                    BrowserPRColor, Dim, TypeOfDisplay,
                    InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                    InvertBasisFromBackground, AuxiliarySwitch, InvertInsteadOfReverse,
                    InvertBasisPicture, InvertBoth, InvertJustOrigional, InvertTextAlways,
                    NextStepColorTooSimilarEffect,
                    TextColorToOverlay, BackgroundColorToOverlay,
                    TextColorOverlay, BackgroundColorOverlay,
                    OverlayColorScheme, ColorSet);

        } else if (fxColor.getOpacity() == vibrantColors.Maroon.getOpacity()
                && fxColor.getRed() == vibrantColors.Maroon.getRed()
                && fxColor.getGreen() == vibrantColors.Maroon.getGreen()
                && fxColor.getBlue() == vibrantColors.Maroon.getBlue()
        ) {
            // Maroon: a horizontal rainbow with both movements negated, x shifted left by
            // 11.5/1920 of the width and a band 1895/1920 of the width. At width 1920 that is a
            // shift of 11.5 and a band of 1895; at 3840, 23 and 3790.
            postPattern2D.Selector("RainbowHorizontal", subSelection, ColorsFactor,
                    -LocationOfStillMovement, -LocationOfColorMovement, x - Dim.getWidth()*11.5/1920, y, RepeatFactor, FullSliderRunThrough,
                    Dim.getWidth() * 1895 / 1920 , NumberOfClockHands, FanOutRadius,
                    NumberOfRingsVertically, RingDisplacement, InnerCutOffRadius, OuterCutOffRadius,
                    SpiralFactor, ShrunkenFactor, NumberOfSpirals,
                    HalfScreenDiagionalLength, ExponentValue, ColorFlipper,
                    XScaleFactor, YScaleFactor,Reversed, ReversedRainbow,
                    BrightnessMultiplyer, Gradations, OpacityBefore, OpacityAfter, Adjusted,
                    BrowserPRColor, Dim, TypeOfDisplay,
                    InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                    InvertBasisFromBackground, AuxiliarySwitch, InvertInsteadOfReverse,
                    InvertBasisPicture, InvertBoth, InvertJustOrigional, InvertTextAlways,
                    NextStepColorTooSimilarEffect,
                    TextColorToOverlay, BackgroundColorToOverlay,
                    TextColorOverlay, BackgroundColorOverlay,
                    OverlayColorScheme, ColorSet);

        } else if (fxColor.getOpacity() == vibrantColors.Lime.getOpacity()
                && fxColor.getRed() == vibrantColors.Lime.getRed()
                && fxColor.getGreen() == vibrantColors.Lime.getGreen()
                && fxColor.getBlue() == vibrantColors.Lime.getBlue()
        ) {
            // Lime: a ring whose center is moved to the screen middle. With Dim 3840×2160, x =
            // 1927 gives (1927 − 1927)/2.2868… + 1920 = 1920, and y = 1093 gives 0 + 1080 = 1080.
            // Horizontal offsets are divided by the fixed factor and vertical ones are not. Fixed
            // 8, height·29/2160 (29 at 2160), 0.0 and 99999 replace the ring count, displacement
            // and cut-off inputs.
            postPattern2D.Selector("RainbowRing", subSelection, ColorsFactor,
                    LocationOfStillMovement, LocationOfColorMovement, (x - Dim.getWidth()*1927.0/3840)/2.2868117797695264 + halfedDim.getWidth(), (y - Dim.getHeight()*1093.0/2160) + halfedDim.getHeight(), RepeatFactor, FullSliderRunThrough,
                    RainbowWidth, NumberOfClockHands, FanOutRadius,
                    8, Dim.getHeight()*29.0/2160, 0.0, 99999, SpiralFactor, ShrunkenFactor, NumberOfSpirals,
                    HalfScreenDiagionalLength, ExponentValue, ColorFlipper,
                    XScaleFactor, YScaleFactor, Reversed, ReversedRainbow,
                    BrightnessMultiplyer, Gradations, OpacityBefore, OpacityAfter, Adjusted,
                    BrowserPRColor, Dim, TypeOfDisplay,
                    InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                    InvertBasisFromBackground, AuxiliarySwitch, InvertInsteadOfReverse,
                    InvertBasisPicture, InvertBoth, InvertJustOrigional, InvertTextAlways,
                    NextStepColorTooSimilarEffect,
                    TextColorToOverlay, BackgroundColorToOverlay,
                    TextColorOverlay, BackgroundColorOverlay,
                    OverlayColorScheme, ColorSet);

        } else if (fxColor.getOpacity() == vibrantColors.Black.getOpacity()
                && fxColor.getRed() == vibrantColors.Black.getRed()
                && fxColor.getGreen() == vibrantColors.Black.getGreen()
                && fxColor.getBlue() == vibrantColors.Black.getBlue()
        ) {
            // Black: a horizontal rainbow shifted left by 438/1920 of the width with a band
            // 1074/1920 wide. At width 1920 that is 438 and 1074. It uses the Imperial color pair
            // instead of the caller's ColorSet.
            postPattern2D.Selector("RainbowHorizontal", subSelection, ColorsFactor,
                    -LocationOfStillMovement, -LocationOfColorMovement, x- Dim.getWidth()*438/1920, y, RepeatFactor, FullSliderRunThrough,
                    Dim.getWidth() * 1074 / 1920 , NumberOfClockHands, FanOutRadius,
                    NumberOfRingsVertically, RingDisplacement, InnerCutOffRadius, OuterCutOffRadius,
                    SpiralFactor, ShrunkenFactor, NumberOfSpirals,
                    HalfScreenDiagionalLength, ExponentValue, ColorFlipper,
                    XScaleFactor, YScaleFactor,Reversed, ReversedRainbow,
                    BrightnessMultiplyer, Gradations, OpacityBefore, OpacityAfter, Adjusted,
                    BrowserPRColor, Dim, TypeOfDisplay,
                    InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                    InvertBasisFromBackground, AuxiliarySwitch, InvertInsteadOfReverse,
                    InvertBasisPicture, InvertBoth, InvertJustOrigional, InvertTextAlways,
                    NextStepColorTooSimilarEffect,
                    TextColorToOverlay, BackgroundColorToOverlay,
                    TextColorOverlay, BackgroundColorOverlay,
                    OverlayColorScheme,
                    new Color[][]{vibrantColorCombos.ImperialFXcolors, vibrantColorCombos.ImperialFXcolorsReverse});

        } else if (fxColor.getOpacity() == vibrantColors.Magenta.getOpacity()
                && fxColor.getRed() == vibrantColors.Magenta.getRed()
                && fxColor.getGreen() == vibrantColors.Magenta.getGreen()
                && fxColor.getBlue() == vibrantColors.Magenta.getBlue()
        ) {
            // Magenta: the clock pattern with a fixed 1 in the clock-hands slot, no movement
            // offset and the rainbow direction flipped.
            postPattern2D.Selector("RainbowClock", subSelection, ColorsFactor,
                    LocationOfStillMovement, LocationOfColorMovement, x, y, RepeatFactor, FullSliderRunThrough, RainbowWidth,
                    1, Dim.getWidth(), NumberOfRingsVertically,
                    RingDisplacement, InnerCutOffRadius, OuterCutOffRadius,
                    SpiralFactor, ShrunkenFactor, NumberOfSpirals,
                    HalfScreenDiagionalLength, ExponentValue, ColorFlipper,
                    XScaleFactor, YScaleFactor, Reversed, !ReversedRainbow,
                    BrightnessMultiplyer, Gradations, OpacityBefore, OpacityAfter, Adjusted,
                    BrowserPRColor, Dim, TypeOfDisplay,
                    InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                    InvertBasisFromBackground, AuxiliarySwitch, InvertInsteadOfReverse,
                    InvertBasisPicture, InvertBoth, InvertJustOrigional, InvertTextAlways,
                    NextStepColorTooSimilarEffect,
                    TextColorToOverlay, BackgroundColorToOverlay,
                    TextColorOverlay, BackgroundColorOverlay,
                    OverlayColorScheme, ColorSet);

        } else if (
                fxColor.getOpacity() == vibrantColors.Teal.getOpacity()
                        && fxColor.getRed() == vibrantColors.Teal.getRed()
                        && fxColor.getGreen() == vibrantColors.Teal.getGreen()
                        && fxColor.getBlue() == vibrantColors.Teal.getBlue()
        ) {
            //DETERMINES COLOR FOR PRE-EMPTION
            if(!OverlayColorScheme) {
                // Teal, without the overlay scheme: the color pair depends on the later-reversed
                // flag and, when reversed, on InvertInsteadOfReverse. The inputs are divided
                // directly, so a zero RepeatFactor or FullSliderRunThrough yields Infinity or NaN
                // rather than an exception.
                if (!displayType.AccessLaterReversed()) {
                    // Not reversed: blend Green toward Pink at position ColorsFactor/RepeatFactor,
                    // LocationOfStillMovement/FullSliderRunThrough.
                    transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                            LocationOfStillMovement / FullSliderRunThrough,
                            vibrantColors.Green, vibrantColors.Pink);//Auto invert to pre empty
                } else if(!InvertInsteadOfReverse){
                    //No distraction from Button override detector
                    transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                            LocationOfStillMovement / FullSliderRunThrough,
                            vibrantColors.White, vibrantColors.NeonGreen);
                }else {
                    //No distraction from Button override detector
                    transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                            LocationOfStillMovement / FullSliderRunThrough,
                            vibrantColors.SkyBlue, vibrantColors.Brown);
                }
            }else{
                // With the overlay scheme, only two pairs exist and InvertInsteadOfReverse is not
                // consulted.
                if (!displayType.AccessLaterReversed()) {
                    transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                            LocationOfStillMovement / FullSliderRunThrough,
                            vibrantColors.Green, vibrantColors.Pink);//Auto invert to pre empty
                } else{
                    //No distraction from Button override detector
                    transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                            LocationOfStillMovement / FullSliderRunThrough,
                            vibrantColors.BrightBlue, vibrantColors.NeonGreen);
                }
            }
            //DOES PRE-EMPTION AND HANDS IT OFF
            postPattern2D.set(transparencySlider.ToFXColor());
            //CHECKS BUTTON OVERRIDE ITERATOR TO INVERT
            if((InvertInsteadOfReverse && displayType.AccessLaterReversed() != Reversed)
                    || InvertBoth || (InvertJustOrigional && displayType.AccessLaterReversed() == Reversed)
                    || (InvertTextAlways && displayType.AccessLaterReversed() != Reversed)
            )
                postPattern2D.set(postPattern2D.ToFXColor().invert());
            //FINALIZES FX COLOR BLEND IF CONDITIONS ARE MET, COPIES
            if(displayType.AccessTextTransitionFactor() > 0.001) {
                // Only when the transition factor exceeds 0.001: the first color, after any
                // inversion, is kept in fxColor as the blend start. Below that threshold the first
                // color stands as the result.
                fxColor = postPattern2D.ToFXColor();

                //DETERMINES COLOR, COPIES COLOR SEQUENCE
                if (!OverlayColorScheme) {
                    // The second pair swaps the first pass's choices: non-reversed now uses
                    // White/NeonGreen, and reversed without InvertInsteadOfReverse uses
                    // Green/Pink. The inversion check above is not applied to this second color.
                    if (!displayType.AccessLaterReversed()) {
                        transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                                LocationOfStillMovement / FullSliderRunThrough,
                                vibrantColors.White, vibrantColors.NeonGreen);//Auto invert from pre empty
                    } else if(!InvertInsteadOfReverse){
                        //No distraction from Button override detector
                        transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                                LocationOfStillMovement / FullSliderRunThrough,
                                vibrantColors.Green, vibrantColors.Pink);
                    }else {
                        //No distraction from Button override detector
                        transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                                LocationOfStillMovement / FullSliderRunThrough,
                                vibrantColors.SkyBlue, vibrantColors.Brown);
                    }
                } else{
                    // Overlay scheme: the two pairs are again the swap of the first pass.
                    if (!displayType.AccessLaterReversed()) {
                        transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                                LocationOfStillMovement / FullSliderRunThrough,
                                vibrantColors.White, vibrantColors.NeonGreen);//Auto invert from pre empty
                    } else{
                        //No distraction from Button override detector
                        transparencySlider.TransparencySliderFunction(ColorsFactor / RepeatFactor,
                                LocationOfStillMovement / FullSliderRunThrough,
                                vibrantColors.Green, vibrantColors.Pink);
                    }
                }
                //FINALIZES NECESSARY VALUES AND SETS COLOR AS POST PATTERN AGAIN
                tempColor = transparencySlider.ToFXColor();// COLOR BLEND
                // Blends from the first color toward tempColor by the transition factor, so the
                // result moves from the first color's side toward the second color as the factor
                // grows.
                transparencySlider.TransparencySliderFunction(1, displayType.AccessTextTransitionFactor(),
                        fxColor, tempColor);
                // The blended color replaces the first-pass color in postPattern2D for the stages
                // below.
                postPattern2D.set(transparencySlider.ToFXColor());
            }

        } else if (fxColor.getOpacity() == vibrantColors.NonHotPink.getOpacity()
                && fxColor.getRed() == vibrantColors.NonHotPink.getRed()
                && fxColor.getGreen() == vibrantColors.NonHotPink.getGreen()
                && fxColor.getBlue() == vibrantColors.NonHotPink.getBlue()
        ) {
            // NonHotPink: a full-width horizontal rainbow with negated movements and no x shift.
            postPattern2D.Selector("RainbowHorizontal", subSelection, ColorsFactor,
                    -LocationOfStillMovement, -LocationOfColorMovement, x, y, RepeatFactor, FullSliderRunThrough,
                    Dim.getWidth(), NumberOfClockHands, FanOutRadius,
                    NumberOfRingsVertically, RingDisplacement, InnerCutOffRadius, OuterCutOffRadius,
                    SpiralFactor, ShrunkenFactor, NumberOfSpirals,
                    HalfScreenDiagionalLength, ExponentValue, ColorFlipper,
                    XScaleFactor, YScaleFactor,Reversed, ReversedRainbow,
                    BrightnessMultiplyer, Gradations, OpacityBefore, OpacityAfter, Adjusted,
                    BrowserPRColor, Dim, TypeOfDisplay,
                    InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                    InvertBasisFromBackground, AuxiliarySwitch, InvertInsteadOfReverse,
                    InvertBasisPicture, InvertBoth, InvertJustOrigional, InvertTextAlways,
                    NextStepColorTooSimilarEffect,
                    TextColorToOverlay, BackgroundColorToOverlay,
                    TextColorOverlay, BackgroundColorOverlay,
                    OverlayColorScheme, ColorSet);

        } else {
            // No key matched: the display-type color passes on unchanged and the cleared flag
            // tells the determiner so.
            someTargetColorHit = false;
            postPattern2D.set(fxColor);
            //iF NONE OF THE SPECIFIED ARE HIT, JUST RUN IT THROUGH
        }
        //Decides if it is necessary to use the image
        basisImageStandOutHit = BasisPRColor.getOpacity() !=  BackgroundBasisPRColor.getOpacity() ||
                BasisPRColor.getRed() !=  BackgroundBasisPRColor.getRed() ||
                BasisPRColor.getGreen() !=  BackgroundBasisPRColor.getGreen() ||
                BasisPRColor.getBlue() !=  BackgroundBasisPRColor.getBlue();
        // True when displayType's later reversal differs from the requested Reversed, i.e. an
        // exclusive-or of the two.
        browserTextHit = displayType.AccessLaterReversed() ^ Reversed;
        // Read once so the same values go to both the determiner and colorDecide.
        boolean someTargetColorHitFromDisplayType = displayType.AccessSomeTargetColorHit();
        boolean laterReversed = displayType.AccessLaterReversed();
        //utilizes the image class to decide (also based on the previous variables checked)
        determinerForBasisImageHit.PixelColorDetermine(Reversed, BasisPRColor,
                BackgroundBasisPRColor, BrowserPRColor,
                InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                InvertBasisFromBackground, AuxiliarySwitch, InvertBasisPicture,
                NextStepColorTooSimilarEffect,
                TextOutlineBlendingToBasisInvert,
                TextColorToOverlay, BackgroundColorToOverlay,
                BasisOverlaySperateTextColor, BasisOverlaySperateBackgroundColor,
                TextColorOverlay, BackgroundColorOverlay,
                ShowBasisOverlayForText, ShowBasisOverlayForBackground,
                BasisOverlaySeperateTextFade, BasisOverlaySeperateBackgroundFade,
                basisImageStandOutHit, someTargetColorHit,
                browserTextHit, displayType.AccessTextTransitionFactor(),
                someTargetColorHitFromDisplayType, laterReversed, postPattern2D.ToFXColor());
        //assigns the color returned as the final
        postPattern2D.set(determinerForBasisImageHit.ToFXColor());
        // Kept in step so that ToFXColor() later returns the determiner's color; fxColor itself is
        // not updated here.
        rainbowSoftColor.set(postPattern2D.ToFXColor());
        //returns early if the image class asks for it
        if (determinerForBasisImageHit.ReturnImmediatly()) return postPattern2D.ToFXColor();
        //NextColorDecide
        //Runs the assigned color through the last phase with these chosen color variables.
        return colorDecide.NextColorDecide(BasisPRColor,
                BackgroundBasisPRColor, postPattern2D.ToFXColor(), BrowserPRColor,
                InitialColorContrastingChoice, ColorTooSimilarReplacementColor, ColorDifference,
                someTargetColorHitFromDisplayType, laterReversed == Reversed,
                NextStepColorTooSimilarEffect, InvertBasisFromBackground);
    }

    /**
     * Clamps to 0–255, then rounds half up; each loop body runs at most once. Examples: -12.4
     * gives 0, 300 gives 255, 12.5 gives 13. NaN passes both tests, and Math.round turns it into
     * 0.
     */
    public double ColorValueFitterCapper(double ColorToBeChecked) {
        colorBeingChecked = ColorToBeChecked;
        while (colorBeingChecked < 0) {
            colorBeingChecked = 0;
        }
        while (colorBeingChecked > 255) {
            colorBeingChecked = 255;
        }
        return Math.round(colorBeingChecked);
    }

    /**
     * Clamps to 0–1 without rounding; for example 0.37 stays 0.37 and 1.2 becomes 1. NaN is
     * returned unchanged.
     */
    public double OpacityValueFitterCapper(double OpacityToBeChecked) {
        opacityBeingChecked = OpacityToBeChecked;
        while (opacityBeingChecked < 0) {
            opacityBeingChecked = 0;
        }
        while (opacityBeingChecked > 1) {
            opacityBeingChecked = 1;
        }
        return opacityBeingChecked;
    }

    /**
     * Wraps instead of clamping: it first steps by 4080 (16×255), then by 255, ending in 0–255.
     * For example 600 gives 345 and then 90, and -300 gives -45 and then 210. Exact multiples such
     * as 510 stop at 255, not 0.
     */
    public double ColorValueFitter(double ColorToBeChecked) {
        colorBeingChecked = ColorToBeChecked;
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
     * Wraps opacity in the same way, stepping by 16 and then by 1, ending in 0–1. For example 2.5
     * gives 0.5 and -0.25 gives 0.75, while 2.0 stops at 1.0.
     */
    public double OpacityValueFitter(double OpacityToBeChecked) {
        opacityBeingChecked = OpacityToBeChecked;
        while (opacityBeingChecked < -16) {
            opacityBeingChecked += 16;
        }
        while (opacityBeingChecked < 0) {
            opacityBeingChecked += 1;
        }
        while (opacityBeingChecked > 16) {
            opacityBeingChecked -= 16;
        }
        while (opacityBeingChecked > 1) {
            opacityBeingChecked -= 1;
        }
        return opacityBeingChecked;
    }

    /**
     * Needs at least four elements. argb stores the caller's array itself, so later changes the
     * caller makes to it show through. rgb and rainbowSoftColor get the raw values, while fxColor
     * alone is clamped and rounded. So {300, 0, 0, 1} yields fxColor red 255 while rgb[0] stays
     * 300.
     */
    public void set(double[] ARGB) {
        argb = ARGB;
        rgb[0] = ARGB[0];
        rgb[1] = ARGB[1];
        rgb[2] = ARGB[2];
        fxColor = Color.rgb((int) ColorValueFitterCapper(ARGB[0]), (int) ColorValueFitterCapper(ARGB[1]),
                (int) ColorValueFitterCapper(ARGB[2]), OpacityValueFitterCapper(ARGB[3]));
        rainbowSoftColor = new RainbowSoftColor(ARGB);
    }

    public void set(Color FXColor) {
        fxColor = FXColor;
        // Scales the 0–1 JavaFX channels to 0–255 without rounding, and stores opacity unscaled at
        // index 3.
        argb = new double[]{FXColor.getRed() * 255, FXColor.getGreen() * 255, FXColor.getBlue() * 255, FXColor.getOpacity()};
        rgb = new double[]{FXColor.getRed() * 255, FXColor.getGreen() * 255, FXColor.getBlue() * 255};
        rainbowSoftColor = new RainbowSoftColor(argb);
    }

    /**
     * Returns the last stored fxColor. After a raster call that is the key color or, in a Teal
     * blend, the first Teal color, never the final returned color.
     */
    public Color get() {
        return fxColor;
    }

}
