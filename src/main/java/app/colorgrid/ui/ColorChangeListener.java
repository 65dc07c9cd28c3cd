package app.colorgrid.ui;

/**
 * Callback that receives a newly chosen color.
 */
public interface ColorChangeListener {

    void colorChanged(int newColor);
}
