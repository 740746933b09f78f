package gui.toolkit.menu;

/**
 * A selectable row of a MenuScreen: its label is drawn, execute runs it.
 */
public interface MenuItem {

    public abstract String getLabel();

    public abstract void execute();
}
