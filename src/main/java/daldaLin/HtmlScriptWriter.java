package daldaLin;

/** Class that RainbowSetup holds for writing HTML scripts; nothing is written with it yet.
 * 
 * 
 */
public class HtmlScriptWriter {
}
