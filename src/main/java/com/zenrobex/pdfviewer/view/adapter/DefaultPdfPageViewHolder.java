package com.zenrobex.pdfviewer.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.zenrobex.pdfviewer.interfaces.PdfPageCallback;
import com.zenrobex.pdfviewer.interfaces.PdfRendererInterface;

@RequiresApi(21)
@Metadata(d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\b\u0007\u0018\u00002\u00020\u0001B\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0013\u001a\u00020\u000eH\u0016J\u0010\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\b\u0010\u0015\u001a\u00020\u000eH\u0016R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016"}, d2 = {"Lcom/zenrobex/pdfviewer/view/adapter/DefaultPdfPageViewHolder;", "Lcom/zenrobex/pdfviewer/view/adapter/PdfPageViewHolder;", "view", "Landroid/view/View;", "pdfRenderer", "Lcom/zenrobex/pdfviewer/interfaces/PdfRendererInterface;", "pageSize", "Landroid/util/Size;", "(Landroid/view/View;Lcom/zenrobex/pdfviewer/interfaces/PdfRendererInterface;Landroid/util/Size;)V", "image", "Landroid/widget/ImageView;", "placeHolder", "Landroid/graphics/drawable/ColorDrawable;", "displayPage", "", "bitmap", "Landroid/graphics/Bitmap;", "position", "", "displayPlaceHolder", "getPage", "resizePage", "pdfviewer_debug"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class DefaultPdfPageViewHolder extends PdfPageViewHolder {
    @NotNull
    private final ImageView image;
    // Fully transparent white
    @NotNull
    private final ColorDrawable placeHolder = new ColorDrawable(16777215);

    @Override
    public void displayPlaceHolder() {
        this.image.setImageDrawable(this.placeHolder);
    }

    public DefaultPdfPageViewHolder(@NotNull View view, @NotNull PdfRendererInterface pdfRenderer, @Nullable Size pageSize) {
        super(view, pdfRenderer, pageSize);
        this.image = (ImageView) this.itemView.findViewWithTag(DefaultPdfPageAdapter.TAG);
    }

    @Override
    public void displayPage(@NotNull Bitmap bitmap, int position) {
        this.image.setImageBitmap(bitmap);
    }

    @Override
    public void resizePage() {
        Size pageSize = getPageSize();
        if (pageSize != null) {
            this.image.getLayoutParams().width = pageSize.getWidth();
            this.image.getLayoutParams().height = pageSize.getHeight();
        }
    }

    // Requests the page at this holder's position from the renderer
    @Override
    public void getPage(int position) {
        getPdfRenderer().getPage((PdfPageCallback) this, getMPagePosition());
    }
}
