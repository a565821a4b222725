package app.path;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import utils.TrimPathUtils;

public class TrimPathGroup {

    public List<TrimPathItem> trimPaths = new ArrayList<>();

    public void apply(Path path) {
        // Runs in reverse order of addition, so the most recently added trim is applied first.
        for(int i = trimPaths.size() - 1; i >= 0; --i) {
            TrimPathUtils.applyTrimPathIfNeeded(path, trimPaths.get(i));
        }
    }

    public void addTrimPath(TrimPathItem trimPath) {
        trimPaths.add(trimPath);
    }

}
