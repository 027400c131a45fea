/*
 * Decides whether two colours count as too similar by summing the absolute differences of their
 * alpha, red, green and blue channels on a 0–255 scale and comparing the sum with an inclusive
 * limit. Packed ARGB ints and JavaFX Color objects are accepted, with a fixed limit of 164 or one
 * given by the caller. Each comparison stores its outcome in tooSimilar, which ToBoolean and get
 * report until the next comparison or set call.
 */
package daldaLin;

import javafx.scene.paint.Color;

public class ColorTooSimilar {

	 //Color Values RGBA: 0 - 255, x/255 for double RGBA values
	
	private boolean tooSimilar = false; //Result of the last comparison based on RGB + A values
	
	/**
	 * Sum of the four channel differences from the last comparison, between 0 and 1020.
	 */
	private double currentColorDifference = 0.0; //The difference calculation base on parameters
	
	public ColorTooSimilar()
	{
		tooSimilar = false;
	}
	
	public ColorTooSimilar(boolean TooSimilar)
	{
		tooSimilar = TooSimilar;
	}
	
	public Boolean ColorTooSimilarFunction(int Color1, int Color2)
	{
		tooSimilar = false;
		
		// Masking with 0xff after the shift drops the sign bits that >> copies in when the alpha
		// byte is 128 or more, so each channel stays within 0–255.
		int color1A = (Color1 >> 24) & 0xff; //Alpha
		int color1R = (Color1 >> 16) & 0xff; //Red
		int color1G = (Color1 >> 8) & 0xff; //Green
		int color1B = Color1 & 0xff; //Blue

		int color2A = (Color2 >> 24) & 0xff;
		int color2R = (Color2 >> 16) & 0xff;
		int color2G = (Color2 >> 8) & 0xff;
		int color2B = Color2 & 0xff;
		
		currentColorDifference = (Math.abs(color1A - color2A) + Math.abs(color1R - color2R) +
		Math.abs(color1G - color2G) + Math.abs(color1B - color2B));
        
		// Example: opaque black 0xFF000000 against 0xFF303030 gives 3*48 = 144, so it is too
		// similar; against 0xFF505050 it gives 240, so it is not.
		if(currentColorDifference <= 164)
		{
			tooSimilar = true;
		}
		else
		{
			tooSimilar = false;
		}
		
		return tooSimilar;
	}


	public Boolean ColorTooSimilarFunction(Color Color1, Color Color2)
	{
		
		// JavaFX channels run from 0.0 to 1.0, so the summed difference is multiplied by 255 to
		// match the int overloads and the same 164 limit.
		currentColorDifference = (255.0*(Math.abs(Color1.getOpacity() - Color2.getOpacity()) + Math.abs(Color1.getRed() - Color2.getRed()) +
		Math.abs(Color1.getGreen() - Color2.getGreen()) + Math.abs(Color1.getBlue() - Color2.getBlue())));
        
		if(currentColorDifference <= 164)
		{
			tooSimilar = true;
		}
		else
		{
			tooSimilar = false;
		}
		return tooSimilar;
	}

	//Functions that also set a custom Difference Range for a smaller or larger serach range.
	
	public Boolean ColorTooSimilarFunction(int Color1, int Color2, double ColorDifference)
	{
		tooSimilar = false;
		
		int color1A = (Color1 >> 24) & 0xff; //Alpha
		int color1R = (Color1 >> 16) & 0xff; //Red
		int color1G = (Color1 >> 8) & 0xff; //Green
		int color1B = Color1 & 0xff; //Blue

		int color2A = (Color2 >> 24) & 0xff;
		int color2R = (Color2 >> 16) & 0xff;
		int color2G = (Color2 >> 8) & 0xff;
		int color2B = Color2 & 0xff;
		
		currentColorDifference = (Math.abs(color1A - color2A) + Math.abs(color1R - color2R) +
		Math.abs(color1G - color2G) + Math.abs(color1B - color2B));
        
		// The limit is inclusive, so a ColorDifference of 0 matches only identical colours, and
		// 1020 or more matches any pair.
		if(currentColorDifference <= ColorDifference)
		{
			tooSimilar = true;
		}
		else
		{
			tooSimilar = false;
		}
		
		return tooSimilar;
	}


	public Boolean ColorTooSimilarFunction(Color Color1, Color Color2, double ColorDifference)
	{
		
		currentColorDifference = (255.0*(Math.abs(Color1.getOpacity() - Color2.getOpacity()) + Math.abs(Color1.getRed() - Color2.getRed()) +
		Math.abs(Color1.getGreen() - Color2.getGreen()) + Math.abs(Color1.getBlue() - Color2.getBlue())));
        
		if(currentColorDifference <= ColorDifference)
		{
			tooSimilar = true;
		}
		else
		{
			tooSimilar = false;
		}

		return tooSimilar;
	}
	
	public boolean ToBoolean()
	{
		return tooSimilar;
	}
	
	public void set(boolean TooSimilar)
	{
		tooSimilar = TooSimilar;
	}
	
	/**
	 * Returns the last result boxed as a Boolean.
	 */
	public Object get()
	{
		return tooSimilar;
	}
	
}
