// Stand-in for Luban (top.zibin.luban.Luban; top.zibin:Luban is not served by the registry). Does
// the compression with Android's Bitmap classes: an image larger than ignoreBy KB is decoded with a
// sample size that brings its longer side near 1280 px and written as JPEG (quality 60) into the
// target directory; smaller ones are passed on as they are. Work runs on a background thread and
// the listener is called on the main looper. (The app's renamed alias te.ImageCompressor stands
// for it; te.g is its Builder with o = ignoreBy and w = setTargetDir.)
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnNewCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public <T> Builder load(List<T> list) {
            if (list != null) sources.addAll(list);
            return this;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            List<Object> work = new ArrayList<>(sources);
            new Thread(() -> {
                for (Object src : work) {
                    String name = String.valueOf(src);
                    if (listener != null) main.post(listener::onStart);
                    try {
                        File out = compress(src);
                        if (listener != null) main.post(() -> listener.onSuccess(name, out));
                    } catch (Throwable e) {
                        if (listener != null) main.post(() -> listener.onError(name, e));
                    }
                }
            }, "Luban").start();
        }

        private InputStream open(Object src) throws Exception {
            if (src instanceof Uri) return context.getContentResolver().openInputStream((Uri) src);
            if (src instanceof File) return new java.io.FileInputStream((File) src);
            String s = String.valueOf(src);
            if (s.startsWith("content:") || s.startsWith("file:")) {
                return context.getContentResolver().openInputStream(Uri.parse(s));
            }
            return new java.io.FileInputStream(s);
        }

        private File compress(Object src) throws Exception {
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot create " + dir);
            byte[] data;
            try (InputStream in = open(src)) {
                if (in == null) throw new java.io.FileNotFoundException(String.valueOf(src));
                java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) buf.write(b, 0, n);
                data = buf.toByteArray();
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            if (data.length <= ignoreByKb * 1024L) {
                try (OutputStream os = new FileOutputStream(out)) {
                    os.write(data);
                }
                return out;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longer / (sample * 2) >= 1280) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            if (bitmap == null) throw new java.io.IOException("not an image: " + src);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
