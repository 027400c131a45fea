/*
 * Launches JavaFX, whose start callback hands the primary stage and a new, empty StackPane to
 * RainbowSetup.
 */
package daldaLin;

import javafx.application.Application;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

/** Starts the program: Setup takes the browser screenshot and hands everything to the show.
 * 
 * 
 */
public class RainbowMain extends Application {

	@Override
	public void start(Stage primaryStage) throws Exception {
		new RainbowSetup().Setup(primaryStage, new StackPane());
	}

	public static void main(String[] args) {
		launch(args);
	}
}
