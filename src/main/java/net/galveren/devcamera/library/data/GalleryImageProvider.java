/*
 * Loads image entries through LoadImagesUtil on a background AsyncTask and keeps the first
 * finished result as a cache. getImagesAsync starts a GetImagesAsyncTask while nothing is cached,
 * otherwise it answers the callback at once from the cache. The task writes its result into the
 * provider's cache field and then notifies its callback unless cancel cleared it. getInstance
 * hands out one shared provider.
 */
package net.galveren.devcamera.library.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import net.galveren.devcamera.library.entities.ImageEntry;
import net.galveren.devcamera.library.util.LoadImagesUtil;

public class GalleryImageProvider {

    /**
     * Inner, non-static class so onPostExecute can write the outer provider's cache field.
     */
    public class GetImagesAsyncTask extends AsyncTask<Void, Void, ArrayList<ImageEntry>> {
        private static final String TAG = "GetImagesAsyncTask";

        private LoadGalleryCallback callback;

        public GetImagesAsyncTask(LoadGalleryCallback callback) {
            super();

            this.callback = callback;
        }

        @Override
        protected ArrayList<ImageEntry> doInBackground(Void... params) {
            ArrayList<ImageEntry> images = getImages();
            return images;
        }

        @Override
        protected void onPostExecute(ArrayList<ImageEntry> images) {
            super.onPostExecute(images);
            // The cache is filled even after cancel, so a later request is answered from it.
            cache = images;

            if (callback != null) {
                callback.onImagesLoaded(images);
                Log.d(TAG, "Load image callback called");
            } else {
                Log.d(TAG, "Loading images is cancelled");
            }
        }

        /**
         * Only drops the callback; the background load keeps running and still fills the cache.
         */
        public void cancel() {
            callback = null;
        }
    }

    private static GalleryImageProvider instance;

    ArrayList<ImageEntry> cache = null;

    private final Context context;

    public GalleryImageProvider(Context context) {
        this.context = context;
    }

    public GetImagesAsyncTask getImagesAsync(LoadGalleryCallback callback) {
        GetImagesAsyncTask task = null;
        // Until a load finishes the cache stays null, so overlapping requests each start their own
        // task.
        if (cache == null) {
            task = new GetImagesAsyncTask(callback);
            task.execute();
        } else {
            // The cached path calls back synchronously and returns a null task, so callers must
            // handle null before calling cancel.
            callback.onImagesLoaded(cache);
        }
        return task;
    }

    /**
     * Runs on the calling thread; the async path calls it from doInBackground.
     */
    public ArrayList<ImageEntry> getImages() {
        return LoadImagesUtil.getAllImages(context);
    }

    public static GalleryImageProvider getInstance(Context context) {
        if (instance == null) {
            // The context of the first call is kept; contexts passed later are ignored.
            instance = new GalleryImageProvider(context);
        }
        return instance;
    }
}
