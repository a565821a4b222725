/*
 * Gathers Lottie trim-path contents and applies each of them to an Android Path.
 */
package app.path;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TrimPathGroup {

    public List<TrimPathContent> trimPaths = new ArrayList<>();

    public void apply(Path path) {
        // Walks from the last added trim back to the first, so the most recent trim is applied
        // first.
        for(int i = trimPaths.size() - 1; i >= 0; --i) {
            Utils.applyTrimPathIfNeeded(path, trimPaths.get(i));
        }
    }

    public void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

}
