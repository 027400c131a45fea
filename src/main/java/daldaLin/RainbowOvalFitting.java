/*
 * Estimates the geometry of concentric oval rings drawn in one exact color. The three-argument
 * OvalFitter scans an image, and the eleven-argument one copies the values in directly. A pixel
 * belongs to the oval only when its opacity, red, green and blue all equal the target color
 * exactly. A top-down pass measures the first band, the center, the ring count, the proportions
 * and the displacement. A bottom-up pass and a right-to-left pass then overwrite the mirrored
 * bottom and right edges with measured ones. Results stay in fields that the getters read.
 */
package daldaLin;

import javafx.geometry.Dimension2D;
import javafx.scene.image.PixelReader;
import javafx.scene.paint.Color;

public class RainbowOvalFitting {
	/**
	 * Fit results shared by both OvalFitter methods and the getters; if a scan finds no pixel of
	 * the color, they keep their current values. tempNumber is scratch space: first the start of
	 * the run being measured, then the stepping position for the displacement.
	 */
	private double tempNumber = 0, xOfCenter = 0, yOfCenter = 0, numberOfRings = 1, widthToHeightRatio = 1,
			ringDisplacement = 0, yOfTopOfRing = 0, yOfBottomOfRing = 0, yOfBottomOfTopOfRing = 1, xOfLeftOfRing = 1000,
			xOfRightOfRing = 1000, xOfRightOfLeftOfRing = 1;

	public double getXofCenter() {
		return xOfCenter;
	}

	public double getYofCenter() {
		return yOfCenter;
	}

	public double getXOfLeftOfRing() {
		return xOfLeftOfRing;
	}

	public double getYOfTopOfRing() {
		return yOfTopOfRing;
	}

	public double getXOfRightOfRing() {
		return xOfRightOfRing;
	}

	public double getXOfRightOfLeftOfRing() {
		return xOfRightOfLeftOfRing;
	}

	public double getYOfBottomOfRing() {
		return yOfBottomOfRing;
	}

	public double getYOfBottomOfTopOfRing() {
		return yOfBottomOfTopOfRing;
	}

	public double getNumberOfRings() {
		return numberOfRings;
	}

	public double getWidthToHeightRatio() {
		return widthToHeightRatio;
	}

	public double getRingDisplacement() {
		return ringDisplacement;
	}

	/**
	 * Sets every fit value directly without reading an image, for example to restore an earlier
	 * fit; nothing is checked and tempNumber is left unchanged.
	 */
	public void OvalFitter(double XofCenter, double YofCenter, double NumberOfRings, double WidthToHeightRatio,
			double RingDisplacement, double YOfTopOfRing, double YOfBottomOfRing, double YOfBottomOfTopOfRing,
			double XOfLeftOfRing, double XOfRightOfRing, double XOfRightOfLeftOfRing) {
		xOfCenter = XofCenter;
		yOfCenter = YofCenter;
		numberOfRings = NumberOfRings;
		widthToHeightRatio = WidthToHeightRatio;
		ringDisplacement = RingDisplacement;
		yOfTopOfRing = YOfTopOfRing;
		yOfBottomOfRing = YOfBottomOfRing;
		yOfBottomOfTopOfRing = YOfBottomOfTopOfRing;
		xOfLeftOfRing = XOfLeftOfRing;
		xOfRightOfRing = XOfRightOfRing;
		xOfRightOfLeftOfRing = XOfRightOfLeftOfRing;
	}

	public void OvalFitter(Color ColorOfOval, Dimension2D Dim, PixelReader BasisForFitting) {// Searches Basis For Color
																							// Of Oval
		for (int y = 0; y < Dim.getHeight(); y++) {
			for (int x = 0; x < Dim.getWidth(); x++) {
				if (BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
						&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
						&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
						&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
					// Row-major order makes this the leftmost pixel of the topmost row holding the
					// color; the matching run rightward from it spans the top band.
					tempNumber = x;
					while (x < Dim.getWidth() && BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
							&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
							&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
							&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
						x++;
					}
					// The loop stops one past the run, so step back to its last pixel. The center
					// is the run's midpoint: a run from 900 to 1020 gives 960.
					x--;
					xOfCenter = ((x - tempNumber) / 2) + tempNumber;
					x = (int) Math.round(xOfCenter);
					// The top band is measured down the center column; its last matching row is
					// the band's lower edge.
					yOfTopOfRing = y;
					while (y < Dim.getHeight() && BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
							&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
							&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
							&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
						y++;
					}
					y--;
					yOfBottomOfTopOfRing = y;
					// Half the image height divided by the band thickness, both edge rows counted. For
					// example, 1080 / 30 gives 36 rings.
					numberOfRings = ((Dim.getHeight() / 2) / (yOfBottomOfTopOfRing - yOfTopOfRing + 1));
					// Column-major scan from the left, reusing the outer x and y: the first hit is
					// the topmost pixel of the leftmost column holding the color. Because the
					// variables are shared, forcing them to the image size at the end also ends
					// the enclosing row loops, so the first pass stops after one fit.
					for (x = 0; x < Dim.getWidth(); x++) {
						for (y = 0; y < Dim.getHeight(); y++) {
							if (BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
									&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
									&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
									&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
								tempNumber = y;
								while (y < Dim.getHeight() && BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
										&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
										&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
										&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
									y++;
								}
								y--;
								// Midpoint of this vertical run gives the center's y: rows 500 to
								// 580 give 540.
								yOfCenter = ((y - tempNumber) / 2) + tempNumber;
								y = (int) Math.round(yOfCenter);
								xOfLeftOfRing = x;
								// Right and bottom edges are first mirrored about the center: left
								// 100 with center 960 gives right 1820. The later passes replace
								// both with measured values.
								xOfRightOfRing = (2 * xOfCenter) - xOfLeftOfRing;
								yOfBottomOfRing = (2 * yOfCenter) - yOfTopOfRing;
								while (x < Dim.getWidth() && BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
										&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
										&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
										&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
									x++;
								}
								x--;
								// Walking right along the center row ends at the inner edge of the
								// left band.
								xOfRightOfLeftOfRing = x;
								// Horizontal over vertical half-extent: (960 - 100) / (540 - 60) =
								// 860 / 480, about 1.79.
								widthToHeightRatio = (xOfCenter - xOfLeftOfRing) / (yOfCenter - yOfTopOfRing);
								tempNumber = yOfBottomOfTopOfRing;
								// Step by the ring spacing until the center is passed; the overshoot is the
								// ring displacement
								if (tempNumber <= yOfCenter) {
									// numberOfRings is not rounded, so the step (height / 2) /
									// numberOfRings equals the band thickness. With height 1080,
									// thickness 30, band bottom 129 and center 540, stepping
									// reaches 549, giving 9. Starting below the center gives a
									// negative value instead.
									while (tempNumber <= yOfCenter) {
										tempNumber = tempNumber + ((Dim.getHeight() / 2) / numberOfRings);
									}
									ringDisplacement = tempNumber - yOfCenter;
								} else {
									while (tempNumber >= yOfCenter) {
										tempNumber = tempNumber - ((Dim.getHeight() / 2) / numberOfRings);
									}
									ringDisplacement = tempNumber - yOfCenter;
								}

								x = (int) Dim.getWidth(); // Get Out of Loop
								y = (int) Dim.getHeight(); // Get Out of Loop
							}
						}
					}
				}
			}
		}

		// Bottom-up, right-to-left scan: the first hit is in the lowest row holding the color.
		// Setting x and y to 0 lets both decrements fall below 0, which ends the scan.
		for (int y = (int) (Dim.getHeight() - 1); y >= 0; y--) {
			for (int x = (int) (Dim.getWidth() - 1); x >= 0; x--) {
				if (BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
						&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
						&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
						&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
					yOfBottomOfRing = y;
					x = 0;
					y = 0;
				}
			}
		}

		// By columns from the right, the first hit marks the rightmost column holding the color.
		for (int x = (int) (Dim.getWidth() - 1); x >= 0; x--) {
			for (int y = (int) (Dim.getHeight() - 1); y >= 0; y--) {
				if (BasisForFitting.getColor(x, y).getOpacity() == ColorOfOval.getOpacity()
						&& BasisForFitting.getColor(x, y).getRed() == ColorOfOval.getRed()
						&& BasisForFitting.getColor(x, y).getGreen() == ColorOfOval.getGreen()
						&& BasisForFitting.getColor(x, y).getBlue() == ColorOfOval.getBlue()) {
					xOfRightOfRing = x;
					x = 0;
					y = 0;
				}
			}
		}
	}
}
