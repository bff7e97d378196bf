// Stand-in for libpag's PAGFile (served, but native): loads a .pag file's bytes (null when missing, as libpag does) and
// keeps the texts and images the app replaces in it.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final byte[] data;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();

    private PAGFile(byte[] data) {
        this.data = data;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(String path) {
        try (InputStream in = new FileInputStream(new File(path))) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static PAGFile read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.size() == 0 ? null : new PAGFile(out.toByteArray());
    }

    /**
     * Gives only text that replaceText has set, never the file's own. An index that was never
     * replaced gets a new PAGText with null text, unlike libpag, which reads the layer's text from
     * the file.
     */
    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        PAGText copy = new PAGText();
        if (text != null) copy.text = text.text;
        return copy;
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        images.put(index, image);
    }
}
