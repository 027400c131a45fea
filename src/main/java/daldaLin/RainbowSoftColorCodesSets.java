/*
 * Groups code colors by scheme. The outer class exposes one MagiEliteSchemeSet, whose methods each
 * return a new opaque Color built from fixed 0-255 channels.
 */
package daldaLin;

import javafx.scene.paint.Color;

/** Class holding the near-black and near-white code colors that mark the regions of a basis image.
 * 
 * 
 */
public class RainbowSoftColorCodesSets {

	public MagiEliteSchemeSet magiEliteSchemeSet = new MagiEliteSchemeSet();

	/** The codes that mark MagiElite's centre regions.
	 * 
	 */
	public static class MagiEliteSchemeSet {

		public Color black6() {
			return Color.rgb(6, 6, 6);
		}

		/**
		 * The whites step down by one channel level each, from 254 to 251.
		 */
		public Color white1() {
			return Color.rgb(254, 254, 254);
		}

		public Color white2() {
			return Color.rgb(253, 253, 253);
		}

		public Color white3() {
			return Color.rgb(252, 252, 252);
		}

		public Color white4() {
			return Color.rgb(251, 251, 251);
		}
	}
}
