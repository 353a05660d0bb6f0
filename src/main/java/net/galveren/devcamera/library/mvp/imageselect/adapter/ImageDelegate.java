/*
 * Supplies the only row type for the image picker list. Each row inflates image_select_item,
 * ButterFork fills imageView from that layout, and bindViewHolder loads the entry's file path into
 * it with Glide. A click anywhere on a row calls the inherited handleItemClick with the holder.
 */
package net.galveren.devcamera.library.mvp.imageselect.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterfork.Bind;
import butterfork.ButterFork;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.galveren.devcamera.library.R;
import net.galveren.devcamera.library.entities.ImageEntry;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;

public class ImageDelegate extends AdvancedDelegate<ImageEntry,ImageDelegate.ImageViewHolder> {


    /**
     * Both values go unchanged to AdvancedDelegate; ImageSelectAdapter passes 0 and itself as the
     * click listener.
     */
    public ImageDelegate(int id, OnItemClickListener onItemClickListener){
        super(id,onItemClickListener);
    }

    @Override
    @NonNull
    protected ImageViewHolder createViewHolder(View v) {
        return new ImageViewHolder(v);
    }

    @Override
    protected void bindViewHolder(List<ImageEntry> items, int position, ImageViewHolder holder) {
        ImageEntry item = items.get(position);

        // The context is taken from the row's own view, and no disk cache is kept for these loads.
        Glide.with(holder.imageView.getContext())
                .load(item.path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }

    @Override
    public boolean isForViewType(@NonNull List<ImageEntry> items, int position) {
        // Returning true for every position makes this delegate handle all items, which fits it
        // being the only one the adapter registers.
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.image_select_item;
    }


    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind("image") ImageView imageView;


        public ImageViewHolder(View itemView) {
            super(itemView);
            // Must run before bindViewHolder uses imageView, because the generated ViewBinder is
            // what fills that field.
            ButterFork.bind(this, itemView);
            // The listener is set on the whole row, not only on the image.
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }

    }


}
