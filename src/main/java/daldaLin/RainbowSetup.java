/*
 * Prepares a run and hands it to the shared RainbowSystem. Setup launches Firefox at a fixed
 * window size and pixel scale and locks the JavaFX stage full screen to the primary screen. It
 * loads the page, waits for the user to arrange the browser, and saves a screenshot. That
 * screenshot is read back as an image, the basis images are loaded from resources, and the browser
 * is closed before RainbowSystem takes over. Blocking sleeps space the steps; a video file is
 * chosen and encoded only when fRateDivisor is at least 6.
 */
package daldaLin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javafx.application.Platform;
import javafx.geometry.Rectangle2D;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.StackPane;
import javafx.stage.Screen;
import javafx.stage.Stage;

import javax.swing.JFileChooser;

import org.apache.commons.io.FileUtils;
import org.jcodec.api.awt.AWTSequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Rational;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;

public class RainbowSetup {
	/**
	 * Static, so every RainbowSetup shares one RainbowSystem. The field name hides the class name,
	 * so RainbowSystem.System below goes through this field.
	 */
	private static RainbowSystem RainbowSystem = new RainbowSystem();
	/**
	 * Page opened in Firefox; the browserURL system property overrides the local file used by
	 * default.
	 */
	public final String browserURL = System.getProperty("browserURL", "C:\\Dev\\RainbowFirm\\WebPages\\EdibleNutritionGuideForSinssSexToys.html");

	/**
	 * Milliseconds, about 65 seconds, given to the user to arrange the browser before the
	 * screenshot.
	 */
	private long browserUserWaitTime = 64780;
	/**
	 * Firefox window size in pixels, passed as the --width and --height arguments.
	 */
	private int browserInitialWidth = 3840;
	private int browserInitialHeight = 2245;
	private FirefoxOptions firefoxOptions;
	private WebDriver firefoxDriver;

	HtmlScriptWriter htmlScriptWriter = new HtmlScriptWriter();

	/**
	 * The options are only created here; Setup fills them in just before the driver starts.
	 */
	public RainbowSetup() {
		firefoxOptions = new FirefoxOptions();
	}

	public void Setup(Stage primaryStage, Parent primaryRoot) throws IOException, FileNotFoundException {
		System.out.println("Got To Setup");
		// runLater queues this sleep on the JavaFX application thread, pausing that thread for
		// about 3.7 seconds; Setup itself does not wait for it.
		Platform.runLater(() -> {
			try {
				Thread.sleep(3689);
			} catch (InterruptedException e1) {
				System.out.println("Interrupted.");
			}
		});
		firefoxOptions.addPreference("layout.css.devPixelsPerPx", "1.0"); // The Pixel scale, user set scaling(AKA
																			// zoom)
		firefoxOptions.addArguments("--width=" + browserInitialWidth); // The Window
		firefoxOptions.addArguments("--height=" + browserInitialHeight); // The Window
		// Starting the driver opens the browser with the options above. It is quit after the
		// screenshot is read, or earlier if copying the screenshot fails.
		firefoxDriver = new FirefoxDriver(firefoxOptions);

		// Run settings passed on to RainbowSystem. fRateDivisor also decides whether video is
		// written (6 or more), and framesPerSecond sets the encoder's rate.
		double fRateDivisor = 1;
		int basisImageViewIndex = 24;
		int framesPerSecond = 4;
		boolean useRainbowPattern2Ddiagnostics = false;
		primaryStage.setTitle("www.prism-studio.example");
		final Image iconImage = new Image("PentagramRainbow.png");
		primaryStage.getIcons().add(iconImage);

		Screen primaryScreen = Screen.getPrimary(); // The Operating System Determines The Primary Screen
		Rectangle2D primaryBounds = primaryScreen.getBounds();
		System.out.println("primaryBounds: " + primaryBounds);
		// Equal minimum, maximum and current sizes, together with resizing turned off, pin the
		// stage to the primary screen's bounds.
		primaryStage.setMinWidth(primaryBounds.getWidth());
		primaryStage.setMinHeight(primaryBounds.getHeight());
		primaryStage.setMaxWidth(primaryBounds.getWidth());
		primaryStage.setMaxHeight(primaryBounds.getHeight());
		primaryStage.setWidth(primaryBounds.getWidth());
		primaryStage.setHeight(primaryBounds.getHeight());
		boolean primaryIsFullScreened = true;
		primaryStage.setFullScreen(primaryIsFullScreened);
		primaryStage.setResizable(false);
		// The same combination serves as the full-screen exit key and, through the key handler
		// below, as the toggle back in.
		KeyCodeCombination fullScreenedKeyCodeCombination = new KeyCodeCombination(KeyCode.ENTER,
				KeyCombination.ALT_DOWN);
		primaryStage.setFullScreenExitHint("Alt-Enter To Toggle Full-Screened Mode");
		primaryStage.setFullScreenExitKeyCombination(fullScreenedKeyCodeCombination);

		// Default output path, kept when the save dialog is cancelled or not shown.
		String vidoePath = "C:\\RainbowFirm\\TestVideo.mp4";
		File selectedFile = new File(vidoePath);
		JFileChooser jFileChooser = new JFileChooser();
		if (fRateDivisor >= 6) { // Only Ask For A Video Path When Video Is Saved
			jFileChooser.setSelectedFile(selectedFile);
			int returnValue = jFileChooser.showSaveDialog(null);
			if (returnValue == JFileChooser.APPROVE_OPTION) { // Show Save Dialog
				selectedFile = jFileChooser.getSelectedFile();
				vidoePath = selectedFile.getPath();
				System.out.println(selectedFile.getName());
				System.out.println(selectedFile.getPath());
			}
		}

		try {
			Thread.sleep(4400); // Allow Time For Load
		} catch (InterruptedException e) {
			System.out.println("Interrupted.");
		}

		// Alt-Enter toggles full-screen mode
		primaryStage.addEventHandler(KeyEvent.KEY_PRESSED, event -> {
			if (fullScreenedKeyCodeCombination.match(event))
				primaryStage.setFullScreen(!primaryStage.isFullScreen());
		});

		// One full-screen pane per layer; the two measurement panes pair with the two measurement
		// images.
		StackPane primaryStackPaneForBasis = new StackPane();
		StackPane primaryStackPaneForBackground = new StackPane();
		StackPane primaryStackPaneForBrowser = new StackPane();
		StackPane[] primaryStackPaneForMeasurement = new StackPane[] { new StackPane(), new StackPane() };
		primaryStackPaneForBasis.setPrefSize(primaryBounds.getWidth(), primaryBounds.getHeight());
		primaryStackPaneForBackground.setPrefSize(primaryBounds.getWidth(), primaryBounds.getHeight());
		primaryStackPaneForBrowser.setPrefSize(primaryBounds.getWidth(), primaryBounds.getHeight());
		primaryStackPaneForMeasurement[0].setPrefSize(primaryBounds.getWidth(), primaryBounds.getHeight());
		primaryStackPaneForMeasurement[1].setPrefSize(primaryBounds.getWidth(), primaryBounds.getHeight());

		// primaryRoot becomes this scene's root, and both are handed on to RainbowSystem.
		Scene primaryScene = new Scene(primaryRoot);

		Label stateLabel = new Label(); // Label Handed On To RainbowSystem

		System.out.println("Got To Browser Initialization. User Has A Minute To Get Browser Window Configured For Varyated RainbowFirm(F)(Fwa) Batch Production Of ~100 .png files Genertated In C:\\RainbowFirm\\");

		try {
			Thread.sleep(1500); // Allow Time For Load
		} catch (InterruptedException e) {
			System.out.println("Interrupted.");
		}

		// FirefoxDriver also implements JavascriptExecutor, so this cast lets scripts run in the
		// loaded page.
		JavascriptExecutor JavaScript = (JavascriptExecutor) firefoxDriver;
		firefoxDriver.get(browserURL);
		// Force The Page To 100% Zoom
		JavaScript.executeScript("document.body.style.MozTransform = 'scale(1.0)';");
		JavaScript.executeScript("document.body.style.MozTransformOrigin = '0 0';");
		JavaScript.executeScript("document.body.style.zoom='100%'");
		
		 try {
		 Thread.sleep(browserUserWaitTime); // Allow The User Time To Configure The Browser Window
		 } catch (InterruptedException e) { System.out.println("Interrupted."); }
		 
		 // An IOException from the copy closes the browser and leaves Setup through its throws
		 // clause, so no screenshot from an earlier run is read back below.
		 try { File screenShotFile = ((TakesScreenshot)
		 firefoxDriver).getScreenshotAs(OutputType.FILE); // Take The Screenshot
		 // Fixed path the screenshot is copied to; it is read back below as
		 // firstBrowserScreenShot.
		 File destinationFile = new File("C:\\RainbowFirm\\BrowserScreenShot.png"); //
		 																			// Define The Destination File Path
		 FileUtils.copyFile(screenShotFile, destinationFile); // Copy The Screenshot To The
		 																						// Destination
		 System.out.println("Screenshot saved successfully: " +
		 destinationFile.getAbsolutePath()); } catch (IOException
		 eFireFoxScreenShot1) { firefoxDriver.quit(); throw eFireFoxScreenShot1; }
		
		try {
			Thread.sleep(3458); // Allow Time For Load
		} catch (InterruptedException e) {
			System.out.println("Interrupted.");
		}

		System.out.println("Got Past WebEngine Load");
		// Loaded as classpath resources. Entries with the same index in origionalBasisImage and
		// backgroundBasisImage belong together, and the last two basis images share one
		// background.
		Image[] origionalBasisImage = new Image[] { new Image("BuddhismTemplateHD.png"),
				new Image("SciMagOrderBasisUHD.png"), new Image("FwaLogoBasisImage.png"),
				new Image("FwaUHDFlagLogoBasisImage.png"), new Image("FwaUHDFlagLogoBasisImageReversed.png") };
		Image[] backgroundBasisImage = new Image[] { new Image("BuddhismTemplateHD.png"),
				new Image("SciMagOrderBackGroundBasisUHD.png"), new Image("FwaLogoBasisBackground.png"),
				new Image("FwaUHDFlagLogoBasisBackground.png"), new Image("FwaUHDFlagLogoBasisBackground.png") };
		Image[] measurementBasisImage = new Image[] { new Image("FwaUHDFlagLogoBasisForMeasurementImage.png"),
				new Image("FwaUHDFlagLogoBasisForMeasurementImage2.png") };
		System.out.println("Downloaded Basis Pictures For RainbowFirm Productions");
		// The Image constructor reads the whole stream, so the stream is closed right after it.
		FileInputStream inputForScreenShot = new FileInputStream("C:\\RainbowFirm\\BrowserScreenShot.png");
		Image firstBrowserScreenShot = new Image(inputForScreenShot); // Create Image for Input For Image/WebView Sync
		inputForScreenShot.close();
		System.out.println("Saved firstFireFoxScreenShot"); // so Programs Have As Timely Of A Browser Image As Possible.

		SeekableByteChannel primaryOutput = null; // Assigned Only When Video Is Saved
		AWTSequenceEncoder primaryEncoder = null; // Encodes The Frames Into One Video
		// Initalize primaryEncoder With Specified Video path And Frames Per Second
		if (fRateDivisor >= 6) {
			try {
				primaryOutput = NIOUtils.writableFileChannel(vidoePath);
				// Rational.R(framesPerSecond, 1) sets the video rate, which is 4 frames per second
				// with the value above.
				primaryEncoder = new AWTSequenceEncoder(primaryOutput, Rational.R(framesPerSecond, 1));
			} catch (IOException ie) {
				ie.printStackTrace();
			}
		}
		System.out.println("Encoder Initialized");
		
		 // Another pause queued on the JavaFX thread, about 2 seconds; the browser is closed
		 // without waiting for it.
		 Platform.runLater(() -> {
			try {
				Thread.sleep(1999);
			} catch (InterruptedException e1) {
				System.out.println("Interrupted.");
			}
		});
		 // The browser is no longer needed once its screenshot is saved and loaded as an image.
		 firefoxDriver.quit();
		 System.out.println("Browser Closed, Got To RainbowSystem");
		
		Platform.runLater(() -> {
			try {
				Thread.sleep(2599);
			} catch (InterruptedException e1) {
				System.out.println("Interrupted.");
			}
		});
		
		try {
		// Only IndexOutOfBoundsException is caught and reported here; any other exception from
		// RainbowSystem leaves Setup.
		RainbowSystem.System(primaryStage, backgroundBasisImage, origionalBasisImage, measurementBasisImage,
				primaryStackPaneForBackground, primaryStackPaneForBasis, primaryStackPaneForMeasurement,
				primaryStackPaneForBrowser, primaryScene, primaryScreen,
				fRateDivisor, framesPerSecond, basisImageViewIndex, stateLabel, primaryEncoder, primaryOutput,
				primaryIsFullScreened, firstBrowserScreenShot, primaryRoot, useRainbowPattern2Ddiagnostics);
		} catch (java.lang.IndexOutOfBoundsException e) {
			System.err.println("IndexOutOfBoundsException: " + e.getMessage());
		}

	}
}
