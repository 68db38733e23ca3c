package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import prefs.PrefsStore;

import adloading.LoadCallback;
import adsupport.LoadAdError;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BackgroundDialogClickListener;
import app.wallpaper.ItemId;
import app.wallpaper.WallpaperAdapter;

import com.bumptech.glide.LoadedAds;
import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

import java.util.ArrayList;

import ui.HostReference;

/**
 * The wallpaper grid. Wallpapers past position 18 are unlocked by watching a rewarded ad; the
 * loading dialog asks for one while none is loaded.
 */
public final class Background_Activity extends Activity {
    /** The wallpaper the lock screen shows until one is chosen. */
    public static int DEFAULT_POSITION = 0;
    public PrefsStore prefs;
    public final ArrayList wallpapers = new ArrayList();
    public AlertDialog loadingDialog;
    /** The locked wallpaper's OK that shows the loading dialog; it goes on once the ad has loaded. */
    public BackgroundDialogClickListener adChoice;
    public final WallpaperAdapter adapter = new WallpaperAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        prefs = new PrefsStore(this);
        TypedArray drawables = getResources().obtainTypedArray(R.array.wallpapers);
        for (int i = 0; i < drawables.length(); i++) {
            wallpapers.add(new ItemId(drawables.getResourceId(i, 0)));
        }
        drawables.recycle();
        adapter.context = this;
        adapter.inflater = getLayoutInflater();
        adapter.items = wallpapers;
        adapter.preferences = prefs;
        WallpaperAdapter.host = new HostReference(this);
        loadingDialog = new AlertDialog.Builder(this).setMessage(R.string.loading_ad).setCancelable(false).create();
        loadingDialog.setOnShowListener(dialog -> {
            if (LoadedAds.rewarded == null) {
                FullScreenAd.load(this, new LoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        LoadedAds.rewarded = (FullScreenAd) ad;
                        loadingDialog.dismiss();
                        adChoice.onClick(null);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        loadingDialog.dismiss();
                        Toast.makeText(Background_Activity.this, "No ad to watch right now, try again later", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /** Binds the grid again on each return, so that a wallpaper unlocked meanwhile shows no lock. */
    @Override
    protected void onResume() {
        super.onResume();
        ((RecyclerView) findViewById(R.id.wallpapers)).setAdapter(adapter);
    }

    /** Keeps the wallpaper at index for the lock screen. */
    public static void selectWallpaper(Background_Activity activity, ArrayList wallpapers, int index) {
        activity.prefs.preferences.edit().putInt("wallpaper", ((ItemId) wallpapers.get(index)).index).apply();
    }
}
