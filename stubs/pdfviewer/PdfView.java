// Stand-in for the PDF viewer library that the app bundles under an anonymised name (partly in the
// first commit as com.zenrobex.pdfviewer; not served by any registry), under the app's renamed
// package with the caller's names (the real ones cannot be told from the callers).
// Shows a PDF in the given root view with Android's PdfRenderer: a vertical list of pages, each
// rendered at the chosen quality and fitted to the width; the page in view goes to the listener.
package pdfviewer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

import pdfcallback.PdfErrorListener;
import pdfcallback.PdfListener;
import pdfrender.RenderQuality;

public class PdfView {
    private final PdfViewBuilder b;
    private PdfRenderer renderer;
    private ParcelFileDescriptor fd;
    private RecyclerView list;
    private int lastPage = -1;

    private PdfView(PdfViewBuilder b) {
        this.b = b;
    }

    public void load(File file) {
        close();
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            if (b.errorListener != null) b.errorListener.onIoError(e);
            return;
        }
        try {
            renderer = new PdfRenderer(fd);
        } catch (Exception e) {
            close();
            if (b.errorListener != null) b.errorListener.onLoadError(e);
            return;
        }
        show();
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public void close() {
        if (list != null && list.getParent() instanceof ViewGroup) ((ViewGroup) list.getParent()).removeView(list);
        list = null;
        if (renderer != null) renderer.close();
        renderer = null;
        try {
            if (fd != null) fd.close();
        } catch (IOException ignored) {
            // already closed
        }
        fd = null;
        lastPage = -1;
    }

    private void show() {
        list = new RecyclerView(b.root.getContext());
        LinearLayoutManager lm = new LinearLayoutManager(b.root.getContext());
        list.setLayoutManager(lm);
        list.setBackgroundColor(Color.LTGRAY);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setAdjustViewBounds(true);
                iv.setScaleType(b.fitWidth ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER);
                iv.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(render(position));
            }

            @Override
            public int getItemCount() {
                return getPageCount();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                reportPage(lm.findFirstVisibleItemPosition());
            }
        });
        b.root.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reportPage(0);
    }

    private void reportPage(int page) {
        if (page < 0 || page == lastPage) return;
        lastPage = page;
        if (b.listener != null) b.listener.onPageChanged(page, getPageCount());
    }

    private Bitmap render(int index) {
        if (renderer == null) return null;
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int width = b.quality.getWidth();
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception e) {
            if (b.errorListener != null) b.errorListener.onRenderError(e);
            return null;
        }
    }

    public static class PdfViewBuilder {
        private final ViewGroup root;
        private float maxScale = 3.0f;
        private boolean fitWidth = true;
        private RenderQuality quality = RenderQuality.QUALITY_1080;
        private PdfListener listener;
        private PdfErrorListener errorListener;

        public PdfViewBuilder(ViewGroup root) {
            this.root = root;
        }

        public PdfViewBuilder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public PdfViewBuilder setFitWidth(boolean fitWidth) {
            this.fitWidth = fitWidth;
            return this;
        }

        public PdfViewBuilder setRenderQuality(RenderQuality quality) {
            this.quality = quality;
            return this;
        }

        public PdfViewBuilder setListener(PdfListener listener) {
            this.listener = listener;
            return this;
        }

        public PdfViewBuilder setErrorListener(PdfErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public PdfView build() {
            return new PdfView(this);
        }
    }
}
