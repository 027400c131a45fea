/*
 * Builds the render loop. System fits the basis, background, browser and measurement images to the
 * screen and reads them back as pixel readers, then measures the ring count and offset from the
 * first measurement image. It adds a WritableImage and the state label to the root and shows the
 * stage. A Timeline then repaints every pixel each tick, through FwaFlagLogo when the basis URL
 * contains Fwa and through MagiElite otherwise. Each frame is saved and encoded, and the timeline
 * stops after numberOfFrames ticks. The frame field carries the count across ticks.
 */
package daldaLin;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.embed.swing.SwingFXUtils;
import javafx.geometry.Dimension2D;
import javafx.geometry.Rectangle2D;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import org.jcodec.api.awt.AWTSequenceEncoder;
import org.jcodec.common.io.SeekableByteChannel;

/** Class designed to run the show: it lays the basis, background, browser and measurement images over the screen, paints 100 frames of rainbow patterns through FwaFlagLogo or MagiElite, shows them full screen and saves each one.
 * 
 * 
 */
public class RainbowSystem {

	private final int numberOfFrames = 100;

	private VibrantColors vibrantColors = new VibrantColors();
	private FwaFlagLogo fwaFlagLogo = new FwaFlagLogo();
	private MagiElite magiElite = new MagiElite();

	/**
	 * Advanced only by the timeline handler, and reset to 0 by each System call before its
	 * timeline starts.
	 */
	private int frame = 0;

	/** Starts the show on the JavaFX thread and returns; a Timeline paints one frame every fRateDivisor / framesPerSecond seconds, saves it as C:\RainbowFirm\Frame<n>.png and hands it to primaryEncoder when there is one.
	 * 
	 */
	public void System(Stage primaryStage, Image[] backgroundBasisImage, Image[] origionalBasisImage, Image[] measurementBasisImage,
			StackPane primaryStackPaneForBackground, StackPane primaryStackPaneForBasis, StackPane[] primaryStackPaneForMeasurement,
			StackPane primaryStackPaneForBrowser, Scene primaryScene, Screen primaryScreen,
			double fRateDivisor, int framesPerSecond, int basisImageViewIndex, Label stateLabel,
			AWTSequenceEncoder primaryEncoder, SeekableByteChannel primaryOutput,
			boolean primaryIsFullScreened, Image firstBrowserScreenShot, Parent primaryRoot, boolean useRainbowPattern2Ddiagnostics) {

		Dimension2D Dim = new Dimension2D(primaryScreen.getBounds().getWidth(), primaryScreen.getBounds().getHeight());
		int width = (int) Dim.getWidth();
		int height = (int) Dim.getHeight();
		double halfScreenDiagionalLength = Math.hypot(Dim.getWidth(), Dim.getHeight()) / 2;

		// The modulo wraps the index over the images: index 5 with 3 images picks image 2, and the
		// same index picks the matching background image.
		int basisIndex = basisImageViewIndex % origionalBasisImage.length;
		Image basisImage = origionalBasisImage[basisIndex];
		PixelReader basisReader = FittedPixelReader(basisImage, primaryStackPaneForBasis, Dim);
		PixelReader backgroundReader = FittedPixelReader(backgroundBasisImage[basisIndex], primaryStackPaneForBackground, Dim);
		PixelReader browserReader = FittedPixelReader(firstBrowserScreenShot, primaryStackPaneForBrowser, Dim);

		RainbowOvalFitting[] rainbowOvalFitting = new RainbowOvalFitting[measurementBasisImage.length];
		for (int m = 0; m < measurementBasisImage.length; m++) {
			rainbowOvalFitting[m] = new RainbowOvalFitting();
			// Every fitter is given lime as its color, but only the first fitter's ring count and
			// displacement feed the patterns. measurementBasisImage must therefore hold at least
			// one image, or the reads at index 0 fail.
			rainbowOvalFitting[m].OvalFitter(vibrantColors.Lime, Dim, FittedPixelReader(measurementBasisImage[m], primaryStackPaneForMeasurement[m], Dim));
		}
		double numberOfRingsVertically = rainbowOvalFitting[0].getNumberOfRings();
		double ringDisplacement = rainbowOvalFitting[0].getRingDisplacement();

		ColorComboSetWithInfo colorComboSetWithInfo = new ColorComboSetWithInfo();
		// Row 0 is used normally and row 1 when ReversedRainbow is set; the row length is passed
		// on as the number of colors.
		Color[][] colorSet = colorComboSetWithInfo.getColorCombo();
		String typeOfDisplay = colorComboSetWithInfo.getColorSetLabel();
		boolean fwaBasis = basisImage.getUrl().contains("Fwa");
		// Half opaque black, so the page's text shows on the pattern
		Color textColorToOverlay = Color.color(0, 0, 0, 0.5);

		// A single screen-sized image is rewritten in place every tick and shown through the
		// ImageView added below, so no nodes are added per frame.
		WritableImage frameImage = new WritableImage(width, height);
		PixelWriter frameWriter = frameImage.getPixelWriter();
		((Pane) primaryRoot).getChildren().addAll(new ImageView(frameImage), stateLabel);
		primaryStage.setScene(primaryScene);
		primaryStage.setFullScreen(primaryIsFullScreened);
		primaryStage.show();

		frame = 0;
		Timeline timeline = new Timeline();
		// The key frame time is the period: fRateDivisor 2 at 30 frames per second gives a tick
		// every 1/15 s. Because the handler runs on the JavaFX thread, a tick still lasts as long
		// as painting every pixel and writing the PNG.
		timeline.getKeyFrames().add(new KeyFrame(Duration.seconds(fRateDivisor / framesPerSecond), event -> {
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					Color basis = basisReader.getColor(x, y);
					Color background = backgroundReader.getColor(x, y);
					Color browser = browserReader.getColor(x, y);
					if (fwaBasis) {
						// Both branches pass the same fixed arguments (the frame index twice, and
						// numberOfFrames); only FwaFlagLogo also receives the oval fitters.
						frameWriter.setColor(x, y, fwaFlagLogo.FwaFlagLogoRaster(1, frame, frame, numberOfFrames, x, y, 1, Dim.getWidth(),
								colorSet[0].length, numberOfRingsVertically, ringDisplacement, 0, halfScreenDiagionalLength,
								1, 1, 1, halfScreenDiagionalLength, 1, 0, 1, 1, 1, 1, Dim.getWidth(), rainbowOvalFitting,
								false, false, 1, 16, 1, 1, false, basis, background, browser, Dim,
								typeOfDisplay, vibrantColors.White, vibrantColors.Black, 164,
								false, false, false, false, false, false, false, false, false,
								textColorToOverlay, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, true, false,
								false, false, false, false, false, colorSet));
					} else {
						frameWriter.setColor(x, y, magiElite.MagiEliteForRaster(1, frame, frame, numberOfFrames, x, y, 1, Dim.getWidth(),
								colorSet[0].length, numberOfRingsVertically, ringDisplacement, 0, halfScreenDiagionalLength,
								1, 1, 1, halfScreenDiagionalLength, 1, 0, 1, 1, 1, 1, Dim.getWidth(),
								false, false, 1, 16, 1, 1, false, basis, background, browser, Dim,
								typeOfDisplay, vibrantColors.White, vibrantColors.Black, 164,
								false, false, false, false, false, false, false, false, false,
								textColorToOverlay, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, true, false,
								false, false, false, false, false, colorSet));
					}
				}
			}
			// Shown 1-based, because frame is only incremented further down.
			stateLabel.setText("Frame " + (frame + 1) + " of " + numberOfFrames);
			if (useRainbowPattern2Ddiagnostics) {
				System.out.println("Frame " + frame + " centre pixel: " + frameImage.getPixelReader().getColor(width / 2, height / 2));
			}
			try {
				BufferedImage bufferedImage = SwingFXUtils.fromFXImage(frameImage, null);
				// Files are numbered from 0, so a run writes Frame0.png through Frame99.png and
				// overwrites the files of an earlier run.
				ImageIO.write(bufferedImage, "png", new File("C:\\RainbowFirm\\Frame" + frame + ".png"));
				if (primaryEncoder != null) {
					primaryEncoder.encodeImage(bufferedImage);
				}
				// frame is incremented inside the try, so a failed write leaves it unchanged and
				// the next tick repaints the same frame. The timeline is INDEFINITE, so only this
				// check stops it.
				if (++frame == numberOfFrames) {
					timeline.stop();
					if (primaryEncoder != null) {
						primaryEncoder.finish();
						primaryOutput.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}));
		timeline.setCycleCount(Animation.INDEFINITE);
		timeline.play();
	}

	/** Puts the image into its stack pane fitted to Dim, ratio not kept, and reads it back from a snapshot of the pane, so that it lines up with the screen.
	 * 
	 */
	private PixelReader FittedPixelReader(Image image, StackPane stackPane, Dimension2D Dim) {
		ImageView imageView = new ImageView(image);
		imageView.setFitWidth(Dim.getWidth());
		imageView.setFitHeight(Dim.getHeight());
		// Nearest pixel, so the key colors of a scaled basis image stay exact
		imageView.setSmooth(false);
		stackPane.getChildren().add(imageView);
		// A pane outside any scene is laid out at the size it is given
		stackPane.resize(Dim.getWidth(), Dim.getHeight());
		SnapshotParameters snapshotParameters = new SnapshotParameters();
		// A transparent fill makes the areas the image leaves uncovered read as opacity 0, not as
		// a fill color.
		snapshotParameters.setFill(Color.TRANSPARENT);
		snapshotParameters.setViewport(new Rectangle2D(0, 0, Dim.getWidth(), Dim.getHeight()));
		// The snapshot is taken once, so later changes to the pane never reach the returned
		// reader. The image view stays in the pane, so a second call on the same pane stacks
		// another view.
		return stackPane.snapshot(snapshotParameters, null).getPixelReader();
	}
}
