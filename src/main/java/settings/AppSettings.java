package settings;

public class AppSettings {
    // The size of the translation texts in sp; the font size preference's default.
    public static int fontSize = 20;
    // User actions counted towards the next interstitial.
    public static int adCounter = 0;
}
