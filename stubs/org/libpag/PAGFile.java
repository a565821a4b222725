/*
 * Stand-in for libpag's PAGFile: the real AAR's native renderer can't load on the JVM, so a file is
 * not decoded; it keeps its path, matrix and duration, and counts as a 1x1 composition.
 */
package org.libpag;

import android.content.res.AssetManager;
import android.graphics.Matrix;

public class PAGFile extends PAGComposition {
    private final String path;
    private Matrix matrix = new Matrix();
    private long duration;

    private PAGFile(String path) {
        super(1, 1);
        this.path = path;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        return new PAGFile(fileName);
    }

    public static PAGFile Load(String path) {
        return new PAGFile(path);
    }

    public String path() {
        return path;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public Matrix getTotalMatrix() {
        return matrix;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long duration() {
        return duration;
    }
}
