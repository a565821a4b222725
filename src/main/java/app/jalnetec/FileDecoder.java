package app.jalnetec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import decode.DecodeOptions;
import decode.Decoder;

/**
 * 文件类型解码
 */
public class FileDecoder implements Decoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull DecodeOptions options) {
        // Returns the file itself as the resource; width, height and options are ignored.
        return new SimpleFileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull DecodeOptions options) {
        // Accepts every file.
        return true;
    }
}
