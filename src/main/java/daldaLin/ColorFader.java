package daldaLin;

import javafx.geometry.Rectangle2D;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.paint.Stop;
import javafx.stage.Stage;

/** Class designed to pass over a color range and create a capped and rounded color object or value.
 * 
 * 
 */
public class ColorFader {
	
	public Color fxColor = Color.BLACK;

	/**
	 * Creating a Stage requires the JavaFX application thread, so this class can only be
	 * constructed there.
	 */
	Stage pixelStage = new Stage();
	Group pixelRoot = new Group();
	SnapshotParameters pixelSnapshotParameters = new SnapshotParameters();
	/**
	 * The viewport, buffer image and canvas share the same 1152 by 400 size.
	 */
	Rectangle2D pixelRectangle2D = new Rectangle2D(0,0,1152,400);
	WritableImage bufferPicture = new WritableImage(1152, 400);
	Canvas pixelCanvas = new Canvas(1152,400);
	GraphicsContext graphicsContext = pixelCanvas.getGraphicsContext2D();
	StackPane pixelPane = new StackPane();
	ImageView pixelImageView = new ImageView();
	Image pixelImage;
	
	public double colorBeingChecked = 0.0;
	public double opacityBeingChecked = 1.0;
	
	/** Constructor builds the new fader and builds a new black FXColor for the fading process, with opacity conserved at 1.
	 * 
	 */
	public ColorFader() {
		fxColor = Color.rgb(0, 0, 0, 1.0);
	}
	
	/** Constructor for passing in the color instead of building a black color.
	 * 
	 * @param FXColor
	 */
	public ColorFader(Color FXColor) {
		fxColor = FXColor;
	}
	
	/** Draws a 400 pixel wide stroke with a horizontal gradient between the two colors, shows it briefly on its own stage and returns the current color.
	 * 
	 * @param ColorInterval
	 * @param Loc
	 * @param ColorBefore
	 * @param ColorAfter
	 * @return
	 */
	public Object ColorFaderFunction(double ColorInterval, double Loc, Color ColorBefore, Color ColorAfter) {

		pixelSnapshotParameters.setFill(Color.TRANSPARENT);
		pixelSnapshotParameters.setViewport(pixelRectangle2D);
	
		LinearGradient pixelVaryation = new LinearGradient  // get a repeating linear gradient
			(
				0,0, 1, 0, 		// from 0% on the x axis to 100% on the x axis for drawing a horizontal gradient
				true, 				
				CycleMethod.REPEAT,
				new Stop[]				// begin array of color stops to define colors
				{
					new Stop(0, ColorBefore),		
					new Stop(1, ColorAfter)
				}
				);
		
		// A 400 pixel line width matches the canvas height.
		graphicsContext.setLineWidth(400);
		graphicsContext.setStroke(pixelVaryation);
		// Across the canvas's middle, so the stroke covers its full height
		graphicsContext.strokeLine(0, 200, 1152, 200);
		
		// The nodes and the scene are set up on the first call only
		if (pixelStage.getScene() == null) {
			pixelRoot.getChildren().add(pixelCanvas);
			
			pixelStage.setScene(new Scene(pixelRoot));
			
			pixelImageView.setImage(pixelImage);
			pixelPane.getChildren().add(pixelImageView);
		}
		
		pixelStage.show();
		
		try {
			synchronized (pixelStage) {
				pixelStage.wait(200);
			}
		} 
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		pixelStage.hide();
		
		// The parameters only shape the drawn gradient. The returned color is the stored fxColor,
		// which this method never changes.
		return fxColor;
	}

	/** Cap a color to the proper range so there is no false value error on the system.
	 * 
	 * @param ColorToBeChecked
	 * @return
	 */
	public double ColorValueFitterCapper(double ColorToBeChecked) {
		colorBeingChecked = ColorToBeChecked;
		
		// Each loop runs at most once, so this clamps to 0–255 and then rounds: -3 gives 0, 300
		// gives 255 and 12.6 gives 13. NaN fails both tests and Math.round turns it into 0.
		while (colorBeingChecked < 0) {
			colorBeingChecked = 0;
		}
		
		while (colorBeingChecked > 255) {
			colorBeingChecked = 255;
		}
		
		return Math.round(colorBeingChecked);
	}
	
	
	/** Caps opacity values to accepted levels of values from 0 to 1.
	 * 
	 * @param OpacityToBeChecked
	 * @return
	 */
	public double OpacityValueFitterCapper(double OpacityToBeChecked) {
		opacityBeingChecked = OpacityToBeChecked;
		
		// Clamps to 0–1 without rounding. NaN passes through unchanged.
		while (opacityBeingChecked < 0) {
			opacityBeingChecked = 0;
		}
		
		while (opacityBeingChecked > 1) {
			opacityBeingChecked = 1;
		}
		
		return opacityBeingChecked;
	}
	
	/** Wraps a color value back into the range 0 to 255 and rounds it.
	 * 
	 * @param ColorToBeChecked
	 * @return
	 */
	public double ColorValueFitter(double ColorToBeChecked) {
		
		colorBeingChecked = ColorToBeChecked;
		
		// Wraps with period 255, not 256, so 300 gives 45 and -10 gives 245. Steps of 4080 (16 ×
		// 255) cut the loop count for large values.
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
	
	/** Wraps opacity values back into the range 0 to 1.
	 * 
	 * @param OpacityToBeChecked
	 * @return
	 */
	public double OpacityValueFitter(double OpacityToBeChecked) {
		opacityBeingChecked = OpacityToBeChecked;
		
		while (opacityBeingChecked < -16) {
			opacityBeingChecked += 16;
		}
		
		// Wraps with period 1, so -0.25 gives 0.75 and 1.25 gives 0.25. Exactly 1 stays 1.
		while (opacityBeingChecked < 0) {
			opacityBeingChecked += 1;
		}
		
		while (opacityBeingChecked > 1) {
			opacityBeingChecked -= 1;
		}
		
		while (opacityBeingChecked > 16) {
			opacityBeingChecked -= 16;
		}
		
		return opacityBeingChecked;
	}
	
	public void set(Color FXColor) {
		fxColor = FXColor;
	}
	
	public Object getFXColor() {
		return fxColor;
	}
}
