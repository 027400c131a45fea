/*
 * Classifies one pixel. DisplayTypeDeterminer measures how dark the browser pixel is and whether
 * the basis pixel is fully transparent, stores the results in four fields, and returns the key
 * color. The Access getters only report the last call, so read them after DisplayTypeDeterminer
 * for the same pixel.
 */
package daldaLin;

import javafx.scene.paint.Color;

/** Class designed to read one pixel of the basis image and of the browser page and to tell the rasters which key color to match, whether the page shows text there and whether the pixel is final.
 * 
 * 
 */
public class DisplayType {

	/**
	 * Each of these fields holds the outcome of the last DisplayTypeDeterminer call; all of them
	 * stay at their defaults until the first call.
	 */
	private double textTransitionFactor = 0.0;
	private boolean someTargetColorHit = false;
	private boolean laterReversed = false;
	private boolean returnImmediately = false;

	/** Returns the key color: BasisPRColor, or BrowserPRColor where the basis pixel is fully transparent, so the page shows there as it is.
	 * 
	 * @param TypeOfDisplay
	 * @param BasisPRColor
	 * @param BackgroundBasisPRColor
	 * @param BrowserPRColor
	 * @param Reversed
	 * @param ShowBasisOverlayForText
	 * @param ShowBasisOverlayForBackground
	 * @return
	 */
	public Color DisplayTypeDeterminer(String TypeOfDisplay, Color BasisPRColor, Color BackgroundBasisPRColor, Color BrowserPRColor, boolean Reversed, boolean ShowBasisOverlayForText, boolean ShowBasisOverlayForBackground) {
		// 0 on the white page, 1 on black text, between on anti-aliased edges. The plain mean of the
		// channels, since the weights of Color.grayscale() add up to 0.99 and leave white at 0.01.
		textTransitionFactor = 1 - (BrowserPRColor.getRed() + BrowserPRColor.getGreen() + BrowserPRColor.getBlue()) / 3;
		// A pixel counts as text only when it is more than half dark. A browser mean of 0.4 gives
		// a factor of 0.6 and counts; a factor of exactly 0.5 does not.
		someTargetColorHit = textTransitionFactor > 0.5;
		// The rasters take laterReversed XOR Reversed as the text flag
		laterReversed = Reversed ^ someTargetColorHit;
		// Only opacity 0 passes the page through; a basis pixel at opacity 0.01 still returns the
		// basis color.
		returnImmediately = BasisPRColor.getOpacity() == 0;
		return returnImmediately ? BrowserPRColor : BasisPRColor;
	}

	public double AccessTextTransitionFactor() {
		return textTransitionFactor;
	}

	public boolean AccessSomeTargetColorHit() {
		return someTargetColorHit;
	}

	public boolean AccessLaterReversed() {
		return laterReversed;
	}

	public boolean AccessReturnImmediately() {
		return returnImmediately;
	}
}
