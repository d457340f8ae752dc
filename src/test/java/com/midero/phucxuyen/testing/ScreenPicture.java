/*
 * Draws a laid-out view tree into a PNG by walking it recursively. save sizes the image from the
 * root, fills it white and hands one Graphics2D to draw. draw paints a view and then its children,
 * passing each child the view's absolute corner so positions add up down the tree.
 */
package com.midero.phucxuyen.testing;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Saves a picture of a screen: each visible view's box at its laid-out place, its background
 * colour, images as framed boxes and texts in their colours (Robolectric lays the views out but
 * draws no pixels, so the picture is drawn from the view tree).
 */
public final class ScreenPicture {
    private ScreenPicture() {
    }

    public static void save(View root, File file) throws IOException {
        // A root not yet laid out is 0×0, which BufferedImage rejects; raised to 1×1, it gives a
        // blank white picture, since draw skips zero-sized views.
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        draw(g, root, 0, 0);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    private static void draw(Graphics2D g, View v, int left, int top) {
        // A skipped view's children are skipped too, because they are only drawn from the loop
        // below.
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        // Parent's absolute left plus the view's left, less the parent's scroll. For example, a
        // child at left 50 in a parent scrolled by 20 is drawn 30 pixels from the parent's corner.
        int x = left + v.getLeft() - (v.getParent() instanceof View ? ((View) v.getParent()).getScrollX() : 0);
        int y = top + v.getTop() - (v.getParent() instanceof View ? ((View) v.getParent()).getScrollY() : 0);
        Drawable bg = v.getBackground();
        if (bg instanceof ColorDrawable) {
            int c = ((ColorDrawable) bg).getColor();
            // The top byte is alpha; a fully transparent background is not filled, so what is
            // behind it shows through.
            if ((c >>> 24) != 0) {
                g.setColor(new Color(c, true));
                g.fillRect(x, y, v.getWidth(), v.getHeight());
            }
        }
        if (v instanceof ImageView) {
            g.setColor(new Color(0x90A4AE));
            g.setStroke(new BasicStroke(1f));
            // drawRect covers width+1 pixels, hence the −1; the diagonal marks the box as an
            // image.
            g.drawRect(x, y, v.getWidth() - 1, v.getHeight() - 1);
            g.drawLine(x, y, x + v.getWidth() - 1, y + v.getHeight() - 1);
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            g.setColor(new Color(0xBDBDBD));
            g.drawRect(x, y, v.getWidth() - 1, v.getHeight() - 1);
            // An empty text falls back to the hint, drawn in the hint colour.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                g.setColor(new Color(t.getText().length() > 0 ? t.getCurrentTextColor() : t.getCurrentHintTextColor(), true));
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, (int) t.getTextSize())));
                // drawString takes the baseline: top padding plus text size, capped at the view's
                // height. Padding 10, size 40 and height 30 give y+30.
                g.drawString(text.toString(), x + t.getPaddingLeft(), y + Math.min(v.getHeight(), t.getPaddingTop() + (int) t.getTextSize()));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                draw(g, group.getChildAt(i), x, y);
            }
        }
    }
}
