/*
 * Stand-in for libpag's PAGComposition: the real AAR's native renderer can't load on the JVM.
 * It keeps its size and the layers added to it; nothing is rendered.
 */
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition {
    private final int width;
    private final int height;
    private final List<PAGComposition> layers = new ArrayList<>();

    protected PAGComposition(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) {
        return new PAGComposition(width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void addLayer(PAGComposition layer) {
        layers.add(layer);
    }

    public List<PAGComposition> layers() {
        return layers;
    }
}
