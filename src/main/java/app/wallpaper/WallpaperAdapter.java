/*
 * RecyclerView adapter that shows one thumbnail per ItemId and marks locked entries.
 * onCreateViewHolder inflates a row, stores its two image views in an ImageViewHolder and gives
 * the row an ItemClickListener of type 0. onBindViewHolder builds a Glide request for the item's
 * index and signs it with the app version and night mode. It picks a transform from the
 * ImageView's scale type and loads the image into the thumbnail. It then shows the lock icon for
 * positions above 18 whose enablewall_ flag is unset, using the same keys the click listener
 * checks.
 */
package app.wallpaper;

import app.image.Key;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.Downsampling;
import transform.FitCenterTransform;

import android.content.Context;
import android.content.res.Configuration;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import checks.Guards;

import prefs.PrefsStore;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import requestoptions.BaseOptions;
import requestoptions.RequestSettings;

import signature.ResourceKey;
import signature.VersionKey;
import signature.VersionSignatures;

import target.ImageTarget;

import ui.HostReference;

public final class WallpaperAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List items;

    public PrefsStore preferences;

    /**
     * Static host shared with ItemClickListener, which casts its owner to Background_Activity.
     */
    public static HostReference host;

    @Override
    public final int getItemCount() {
        // items must be assigned before the adapter is used; a null list throws
        // NullPointerException here.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        ItemId itemId = (ItemId) items.get(position);
        Context context = this.context;
        Guards.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManager requestManager = Glide.get(context).requestManagerRetriever.get(context);
        Integer num = itemId.index;
        RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        // Glide's load(Integer) treats the value as an Android resource id.
        RequestBuilder loadBuilder = builder.load(num);
        Context context2 = builder.context;
        String packageName = context2.getPackageName();
        // Version keys are cached per package name in a shared map, so the package lookup runs
        // only until a key is stored.
        ConcurrentHashMap concurrentHashMap = VersionSignatures.CACHE;
        Key key = (Key) concurrentHashMap.get(packageName);
        if (key == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context2.getPackageName(), e);
            }
            // The key is the versionCode as a string, e.g. "42"; if the lookup failed, a random
            // UUID is used, so that key differs each time the cache starts empty.
            VersionKey versionKey = new VersionKey(String.valueOf(packageInfo != null ? packageInfo.versionCode : UUID.randomUUID().toString()));
            // putIfAbsent returns the key another thread stored first; that key is kept and the
            // new one is dropped, so binds share one key per package.
            key = (Key) concurrentHashMap.putIfAbsent(packageName, versionKey);
            if (key == null) {
                key = versionKey;
            }
        }
        // The mask keeps only the night-mode bits, so light and dark themes get separate cache
        // entries.
        int i = context2.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        RequestBuilder request = loadBuilder.apply(new RequestSettings().signature(new ResourceKey(i, key)));
        ImageView imageView = imageViewHolder.thumbnail;
        // Binding off the main thread throws here, before any load starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        Guards.checkPresent(imageView);
        // Pick a downsampling and transform pair matching the view's scale type
        BaseOptions options = request;
        // When bit 2048 is set, transforms are not allowed, or the view has no scale type, the
        // request is used unchanged.
        if (!BaseOptions.isSet(request.flags, 2048) && request.transformationAllowed && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    // clone() applies the transform to a copy, so request keeps its own settings
                    // while options carries the transform.
                    options = request.clone().transformOptional(Downsampling.CENTER_CROP, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    options = request.clone().transformOptional(Downsampling.CENTER_INSIDE, new CenterInsideTransform());
                    // scaleOnly is set for the inside and fit cases; center crop leaves it unset.
                    options.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().transformOptional(Downsampling.FIT_CENTER, new FitCenterTransform());
                    options.scaleOnly = true;
                    break;
                // FIT_XY gets the same downsampling and center-inside transform as CENTER_INSIDE.
                case FIT_XY:
                    options = request.clone().transformOptional(Downsampling.CENTER_INSIDE, new CenterInsideTransform());
                    options.scaleOnly = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, keep the request as built.
                default:
                    break;
            }
        }
        request.glide.context.getClass();
        Class cls = request.transcodeClass;
        ImageTarget imageTarget;
        // The target kind follows the transcode class: 0 for Bitmap and 1 for any Drawable type.
        // This adapter builds a Drawable request, so it takes the 1 branch.
        if (Bitmap.class.equals(cls)) {
            imageTarget = new ImageTarget(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageTarget = new ImageTarget(imageView, 1);
        }
        // into is called on request but receives options, which may be the transformed copy.
        request.into(imageTarget, options);
        ImageView imageView2 = imageViewHolder.lockIcon;
        // Items after index 18 show a lock until their enablewall_ flag is set
        if (position > 18) {
            PrefsStore prefsStore = this.preferences;
            StringBuilder sb = new StringBuilder("enablewall_");
            sb.append(position);
            // A missing key reads as false, e.g. position 19 shows the lock until enablewall_19 is
            // stored as true.
            if (!prefsStore.preferences.getBoolean(sb.toString(), false)) {
                imageView2.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Setting GONE explicitly keeps a recycled row from showing a lock left over from an
        // earlier position.
        imageView2.setVisibility(View.GONE);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View inflate = this.inflater.inflate(R.layout.menu_item_recycler, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
        imageViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.item);
        imageViewHolder.lockIcon = (ImageView) inflate.findViewById(R.id.lock);
        // The listener holds the holder, not a position, so it reads the adapter position at click
        // time.
        inflate.setOnClickListener(new ItemClickListener(imageViewHolder, 0));
        return imageViewHolder;
    }
}
