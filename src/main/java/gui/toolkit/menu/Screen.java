package gui.toolkit.menu;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas with a title bar at the top and the soft-key labels at the bottom. The left
 * soft key calls onBack and the right one onSelect, each only while its label is set; every other
 * key goes to handleKey. Subclasses paint the area between the bars in paintScreen.
 */
public abstract class Screen extends Canvas {

    private static final Font BAR_FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    String leftSoftKey;

    String rightSoftKey;

    protected Screen() {
        setFullScreenMode(true);
    }

    public void show() {
        UiManager.display.setCurrent(this);
    }

    /**
     * A null label leaves that soft key without label and action.
     */
    public void setSoftKeys(String left, String right) {
        leftSoftKey = left;
        rightSoftKey = right;
        repaint();
    }

    public void refresh() {
        repaint();
    }

    public int getScreenWidth() {
        return getWidth();
    }

    /**
     * Height of the area between the title bar and the soft-key bar.
     */
    public int getScreenHeight() {
        return getHeight() - 2 * barHeight();
    }

    protected abstract void paintScreen(Graphics g);

    protected void handleKey(int keyCode) {
    }

    protected void onBack() {
    }

    protected void onSelect() {
    }

    private static int barHeight() {
        return BAR_FONT.getHeight() + 4;
    }

    protected final void paint(Graphics g) {
        Theme theme = UiManager.theme;
        int width = getWidth();
        int height = getHeight();
        int bar = barHeight();
        g.setColor(theme.getBackgroundColor());
        g.fillRect(0, 0, width, height);

        g.translate(0, bar);
        g.setClip(0, 0, width, getScreenHeight());
        paintScreen(g);
        g.translate(0, -bar);
        g.setClip(0, 0, width, height);

        g.setFont(BAR_FONT);
        g.setColor(theme.getTitleColor());
        g.fillRect(0, 0, width, bar);
        g.setColor(theme.getBorderColor());
        g.drawLine(0, bar - 1, width, bar - 1);
        if (getTitle() != null) {
            g.setColor(theme.getShadowColor());
            g.drawString(getTitle(), width / 2 + 1, 3, Graphics.TOP | Graphics.HCENTER);
            g.setColor(theme.getTextColor());
            g.drawString(getTitle(), width / 2, 2, Graphics.TOP | Graphics.HCENTER);
        }

        g.setColor(theme.getTitleColor());
        g.fillRect(0, height - bar, width, bar);
        g.setColor(theme.getTextColor());
        if (leftSoftKey != null) {
            g.drawString(leftSoftKey, 3, height - bar + 2, Graphics.TOP | Graphics.LEFT);
        }
        if (rightSoftKey != null) {
            g.drawString(rightSoftKey, width - 3, height - bar + 2, Graphics.TOP | Graphics.RIGHT);
        }
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == -6) {
            if (leftSoftKey != null) {
                onBack();
            }
        } else if (keyCode == -7) {
            if (rightSoftKey != null) {
                onSelect();
            }
        } else {
            handleKey(keyCode);
        }
    }
}
