/*
 * Draws small PNG inputs into a per-test temporary folder, loads them as JavaFX images on the FX
 * thread, and passes them to RainbowSystem.System through runShow. runShow polls the state label
 * until it reads "Frame 100" and returns that text. The test then reads frame PNGs back from one
 * fixed folder and checks pixels at points scaled from the 40 by 30 inputs to the primary screen.
 * Both runs in the test read that same folder, so each run's frame checks must come right after
 * its own runShow.
 */
package daldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.StackPane;
import javafx.stage.Screen;
import javafx.stage.Stage;

import org.jcodec.api.awt.AWTSequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Rational;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RainbowSystemTest {

	/**
	 * Opaque ARGB values, with the alpha byte FF in front.
	 */
	static final int NON_HOT_PINK = 0xFFFFB6C1, WHITE = 0xFFFFFFFF, BLACK = 0xFF000000, LIME = 0xFF00FF00, OXYL_BLUE = 0xFF0047AB;

	/**
	 * JUnit gives each test run a fresh folder, so file names only need to be unique within one
	 * test.
	 */
	@TempDir
	Path dir;

	/** A 40 by 30 image, filled, then with a 5 by 5 block of the second colour at each corner given. */
	Image image(String name, int fill, int blockColor, int... blockCorners) throws Exception {
		BufferedImage bufferedImage = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 30; y++) {
			for (int x = 0; x < 40; x++) {
				bufferedImage.setRGB(x, y, fill);
			}
		}
		// blockCorners holds x, y pairs of top-left corners. With none given, only the fill is
		// drawn. A corner past 35, 25 would make setRGB throw, because the block would reach
		// outside the 40 by 30 image.
		for (int c = 0; c < blockCorners.length; c += 2) {
			for (int y = 0; y < 5; y++) {
				for (int x = 0; x < 5; x++) {
					bufferedImage.setRGB(blockCorners[c] + x, blockCorners[c + 1] + y, blockColor);
				}
			}
		}
		return save(name, bufferedImage);
	}

	Image save(String name, BufferedImage bufferedImage) throws Exception {
		File file = dir.resolve(name).toFile();
		ImageIO.write(bufferedImage, "png", file);
		// The Image is built on the FX thread from the file URI of the PNG that was just written.
		return Fx.call(() -> new Image(file.toURI().toString()));
	}

	String runShow(Image basis, Image background, Image browser, AWTSequenceEncoder encoder, SeekableByteChannel output) throws Exception {
		// A white image with a lime circle outline, passed twice as the measurement images.
		BufferedImage ring = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = ring.createGraphics();
		graphics.setColor(java.awt.Color.WHITE);
		graphics.fillRect(0, 0, 40, 30);
		graphics.setColor(new java.awt.Color(LIME));
		graphics.drawOval(10, 5, 20, 20);
		Image measurement = save("Ring.png", ring);
		RainbowSystem rainbowSystem = new RainbowSystem();
		// Stage and Scene must be built on the FX thread, so the whole call runs there and hands
		// back the label that reports progress.
		Label stateLabel = Fx.call(() -> {
			Label label = new Label();
			StackPane root = new StackPane();
			rainbowSystem.System(new Stage(), new Image[] { background }, new Image[] { basis }, new Image[] { measurement, measurement },
					new StackPane(), new StackPane(), new StackPane[] { new StackPane(), new StackPane() }, new StackPane(),
					new Scene(root), Screen.getPrimary(), 1, 1000, 24, label, encoder, output, false, browser, root, false);
			return label;
		});
		String state = "";
		// Polls every 200 ms for up to ten minutes. On time-out it returns the last text, so the
		// failing assertion shows how far the show got.
		for (long end = System.currentTimeMillis() + 600_000; !state.startsWith("Frame 100") && System.currentTimeMillis() < end; Thread.sleep(200)) {
			state = Fx.call(stateLabel::getText);
		}
		return state;
	}

	static BufferedImage frame(int f) throws Exception {
		return ImageIO.read(new File("C:\\RainbowFirm\\Frame" + f + ".png"));
	}

	@Test
	void showPaintsSavesAndEncodesItsFrames() throws Exception {
		// Left half horizontal bands (NonHotPink), top right a clock (White), bottom right see-through;
		// the page has a text block in the bands and one in the see-through area.
		BufferedImage basis = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 30; y++) {
			for (int x = 0; x < 40; x++) {
				// In TYPE_INT_ARGB the pixel value 0 is fully transparent, which makes the bottom
				// right quadrant see-through.
				basis.setRGB(x, y, x < 20 ? NON_HOT_PINK : y < 15 ? WHITE : 0);
			}
		}
		// Black blocks at 5, 5 (over the bands) and at 25, 20 (under the see-through quadrant).
		Image browser = image("Page.png", WHITE, BLACK, 5, 5, 25, 20);
		// A null encoder and channel mean this run writes no video.
		assertEquals("Frame 100 of 100", runShow(save("FwaTestBasis.png", basis), save("FwaTestBackground.png", basis), browser, null, null));

		Rectangle2D bounds = Screen.getPrimary().getBounds();
		// Scales 40 by 30 image coordinates to the screen. On 1920 by 1080, textX is 360 and textY
		// is 270, the middle of the block at 5..9. pageY is 450, on white page below the block but
		// still in the bands.
		int textX = (int) (bounds.getWidth() * 7.5 / 40), textY = (int) (bounds.getHeight() * 7.5 / 30), pageY = (int) (bounds.getHeight() * 12.5 / 30);
		BufferedImage first = frame(0);
		assertEquals((int) bounds.getWidth(), first.getWidth());
		assertNotEquals(first.getRGB(textX, pageY), frame(50).getRGB(textX, pageY));
		// Half opaque black over the bands where the page has text
		java.awt.Color page = new java.awt.Color(first.getRGB(textX, pageY)), text = new java.awt.Color(first.getRGB(textX, textY));
		// Half opaque black over a colour halves each channel; the delta of 1 allows for rounding.
		assertEquals(page.getRed() / 2.0, text.getRed(), 1);
		assertEquals(page.getGreen() / 2.0, text.getGreen(), 1);
		// The see-through area shows the page as it is
		assertEquals(BLACK, first.getRGB((int) (bounds.getWidth() * 27.5 / 40), (int) (bounds.getHeight() * 22.5 / 30)));
		assertEquals(WHITE, first.getRGB((int) (bounds.getWidth() * 35.5 / 40), (int) (bounds.getHeight() * 22.5 / 30)));

		File video = dir.resolve("Show.mp4").toFile();
		SeekableByteChannel output = NIOUtils.writableFileChannel(video.getPath());
		// No corners are given, so the strobe image is one flat colour.
		Image strobe = image("MagiStrobe.png", OXYL_BLUE, OXYL_BLUE);
		assertEquals("Frame 100 of 100", runShow(strobe, image("MagiBackground.png", WHITE, WHITE), image("Blank.png", WHITE, WHITE),
				new AWTSequenceEncoder(output, Rational.R(4, 1)), output));
		// The strobe paints one colour over the screen that only the movement changes
		assertEquals(frame(0).getRGB(0, 0), frame(0).getRGB((int) bounds.getWidth() - 1, (int) bounds.getHeight() - 1));
		assertNotEquals(frame(0).getRGB(0, 0), frame(50).getRGB(0, 0));
		// A file over 1000 bytes is taken to mean the frames were encoded.
		assertTrue(video.length() > 1000);
	}
}
