/*
 * Shows a list of ImageEntry objects in a RecyclerView through one delegate, ImageDelegate, and
 * turns row clicks into imageClicked callbacks that carry the clicked entry. The adapter registers
 * itself as that delegate's click listener, so onItemClick receives a position and forwards the
 * matching item only while a listener is set.
 */
package net.galveren.devcamera.library.mvp.imageselect.adapter;

import android.content.Context;
import android.util.Log;

import java.util.List;

import net.galveren.devcamera.library.entities.ImageEntry;
import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.base.AdapterDelegatesManager;

public class ImageSelectAdapter extends AdvancedDelegationAdapter<ImageEntry> implements OnItemClickListener {
    private static final String TAG = "ImageSelectAdapter";
    private ImageSelectClickListener listener;

    public ImageSelectAdapter(Context context, List<ImageEntry> imageEntries) {
        super(context, imageEntries);
        // Until setListener is called, clicks are only logged.
        listener = null;
    }

    @Override
    protected void init(AdapterDelegatesManager<List<ImageEntry>> delegatesManager) {
        delegatesManager.addDelegate(new ImageDelegate(0,ImageSelectAdapter.this));
    }

    @Override
    public void onItemClick(int position) {
        Log.d(TAG,"Clicked");
        if(getListener()!=null){
            // The entry is looked up only when there is a listener to receive it.
            ImageEntry choice = getItem(position);
            getListener().imageClicked(choice);
        }
    }

    public ImageSelectClickListener getListener() {
        return listener;
    }

    /**
     * Passing null stops clicks from being forwarded.
     */
    public void setListener(ImageSelectClickListener listener) {
        this.listener = listener;
    }

    public interface ImageSelectClickListener {
        void imageClicked(ImageEntry entry);
    }
}
