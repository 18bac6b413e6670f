/*
 * Backs a RecyclerView grid of picked photos that ends with an "add" tile while there is room.
 * photoPaths holds file paths, and getItemCount and getItemViewType derive the slots from its size
 * and the static MAX. onCreateViewHolder inflates the footer layout for the add slot.
 * bindPhotoViewHolder loads photos with Glide and forwards taps on a photo, its delete icon or the
 * add tile to one OnItemClickListener, passing the view and position. MAX and the type constants
 * are static, so every adapter instance and Companion share them.
 */
package com.valvotra.app.deiui.entry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvotra.app.deiui.R;

import java.io.File;
import java.util.ArrayList;

import lifecycle.LifecycleUtils;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 照片选择列表
 */
public final class DeiUiPhotoPickerAdapter extends RecyclerView.Adapter {

    /**
     * Companion mirrors the static accessors; its setMAX writes the same static field as setMAX
     * here.
     */
    public static final Companion Companion = new Companion();
    private static int TYPE_ADD = 1;
    private static int TYPE_PHOTO = 2;
    /**
     * Upper bound on the slots shown, photos plus the add tile, shared by all instances.
     */
    private static int MAX = 16;
    private final Context mContext;
    private final LayoutInflater inflater;
    private ArrayList<String> photoPaths = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public DeiUiPhotoPickerAdapter(Context mContext, ArrayList<String> photoPaths) {
        super();
        this.mContext = mContext;
        // The caller's list is held by reference, so its later edits change the slot count once
        // the adapter is notified.
        this.photoPaths = photoPaths;

        inflater = LayoutInflater.from(mContext);
    }

    public static final void setMAX(int max) {
        DeiUiPhotoPickerAdapter.MAX = max;
    }

    /**
     * 加号
     */
    public static final int getTYPE_ADD() {
        return DeiUiPhotoPickerAdapter.TYPE_ADD;
    }

    /**
     * 照片
     */
    public static final int getTYPE_PHOTO() {
        return DeiUiPhotoPickerAdapter.TYPE_PHOTO;
    }

    public static final int getMAX() {
        return DeiUiPhotoPickerAdapter.MAX;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a PhotoViewHolder.
        bindPhotoViewHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    /**
     * Both view types use PhotoViewHolder and only the inflated layout differs; the holder's views
     * stay null when the layout lacks them.
     */
    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view;
        //非加号时，使用正常布局
        if (viewType == TYPE_ADD) {
            view = inflater.inflate(R.layout.deiui_item_image_selector_footview, parent, false);
        } else {
            view = inflater.inflate(R.layout.deiui_item_image_selector, parent, false);
        }
        return new PhotoViewHolder(view);
    }

    /**
     * 展示
     *
     * @param holder   持有者
     * @param position 当前位置
     */
    @SuppressLint("CheckResult")
    public void bindPhotoViewHolder(PhotoViewHolder holder, final int position) {
        // Only TYPE_PHOTO positions index into photoPaths; the add slot sits at index
        // photoPaths.size() and must not be read.
        if (getItemViewType(position) == TYPE_PHOTO) {
            //加载图片
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));

            // The lifecycle check runs on the ImageView's context, or on null when the holder has
            // no photo view. If it reports the context unusable, the load is skipped but the click
            // listeners are still set.
            boolean isNotNeedLoad = !LifecycleUtils.Companion.canLoadImageInContext(holder.getIvPhoto() != null ? holder.getIvPhoto().getContext() : null);
            if (!isNotNeedLoad) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.deiui_picker_ic_photo_black_48dp)
                        .error(R.drawable.deiui_picker_ic_broken_image_black_48dp);
                // Reached only when the lifecycle check passed; a holder without a photo view then
                // fails here instead of inside Glide.
                if (holder.getIvPhoto() == null) {
                    throw new NullPointerException();
                }
                // CenterCrop runs before RoundedCorners, so the 10-pixel corners are cut from the
                // cropped image.
                Glide.with(mContext).load(uri).transform(new CenterCrop(), new RoundedCorners(10)).apply(requestOptions).into(holder.getIvPhoto());
            }

            //点击图片
            if (holder.getIvPhoto() != null) {
                holder.getIvPhoto().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The listener is read at click time, so one set after binding is still
                        // used, while position is the value captured at bind time. Photo and
                        // delete taps report the same position and are told apart by the view
                        // passed.
                        OnItemClickListener onItemClickListener = getOnItemClickListener();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemChildClick(it, position);
                        }

                    }
                });
            }
            //点击删除图片
            if (holder.getIvDelete() != null) {
                holder.getIvDelete().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        OnItemClickListener onItemClickListener = getOnItemClickListener();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemChildClick(it, position);
                        }

                    }
                });
            }
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OnItemClickListener onItemClickListener = getOnItemClickListener();
                    if (onItemClickListener != null) {
                        // The add tile reports its whole item view and a position equal to
                        // photoPaths.size().
                        onItemClickListener.onItemChildClick(holder.itemView, position);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One slot per photo plus the add tile, capped at MAX: with MAX 16, 3 photos give 4 slots,
        // and 16 or more photos give 16 slots with no add tile.
        return photoPaths.size() + 1 > MAX ? MAX : photoPaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just after the last photo is the add tile: with MAX 16 and 3 photos, position 3
        // is TYPE_ADD and positions 0 to 2 are TYPE_PHOTO.
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public interface OnItemClickListener {
        void onItemChildClick(View v, int p);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private ImageView ivDelete;

        public final void setIvPhoto(ImageView ivPhoto) {
            this.ivPhoto = ivPhoto;
        }

        public final ImageView getIvPhoto() {
            return this.ivPhoto;
        }

        public final void setIvDelete(ImageView ivDelete) {
            this.ivDelete = ivDelete;
        }

        public final ImageView getIvDelete() {
            return this.ivDelete;
        }

        public PhotoViewHolder(View itemView) {
            super(itemView);
            View ivPhoto = itemView.findViewById(R.id.item_selector_iv);
            // A view with this id that is not an ImageView leaves ivPhoto null instead of failing
            // a cast; the delete view below is cast directly.
            this.ivPhoto = (ivPhoto instanceof ImageView) ? (ImageView) ivPhoto : null;
            this.ivDelete = (ImageView) itemView.findViewById(R.id.item_delete_iv);
        }
    }

    public static final class Companion {
        public final int getTYPE_ADD() {
            return TYPE_ADD;
        }

        public final int getTYPE_PHOTO() {
            return TYPE_PHOTO;
        }

        public final void setMAX(int value) {
            MAX = value;
        }

        public final int getMAX() {
            return MAX;
        }

        private Companion() {
        }

    }
}
