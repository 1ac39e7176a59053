// Stand-in for the Ezviz camera SDK: shared screen and sound settings.
package com.videogo.util;

public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();
    private int screenWidth, screenHeight, navigationBarHeight;
    private boolean soundOpen = true;

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public void setScreenWidthHeight(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public int getScreenWidth() { return screenWidth; }
    public int getScreenHeight() { return screenHeight; }
    public int getNavigationBarHeight() { return navigationBarHeight; }
    public void setNavigationBarHeight(int height) { navigationBarHeight = height; }
    public boolean isSoundOpen() { return soundOpen; }
    public void setSoundOpen(boolean open) { soundOpen = open; }
}
