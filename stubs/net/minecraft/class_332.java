// Stand-in: Minecraft's DrawContext.
package net.minecraft;

import java.awt.*;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) { graphics = image.createGraphics(); }
    public void method_25294(int x1, int y1, int x2, int y2, int argb) { graphics.setColor(new Color(argb, true)); graphics.fillRect(x1, y1, x2 - x1, y2 - y1); }
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int argb) { graphics.setColor(new Color(argb, true)); graphics.drawString(text, centerX - graphics.getFontMetrics().stringWidth(text) / 2, y + 9); }
    /**
     * Draws a tile with the item path's initial, not Minecraft's item model.
     */
    public void method_51427(class_1799 stack, int x, int y) {
        method_25294(x + 2, y + 2, x + 14, y + 14, 0xFFE0C060);
        method_25300(null, stack.method_7909().id().path().substring(0, 1).toUpperCase(), x + 8, y + 2, 0xFF000000);
    }
}
