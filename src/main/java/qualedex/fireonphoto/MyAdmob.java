/*
 * Wraps ad loading for one screen, reusing a single ad request built in the constructor for both a
 * banner and an interstitial. createAdmobInterstitial must run before showAdmobInterstitial,
 * because it is what creates the interstitial. The context must be an Activity for its cast.
 */
package qualedex.fireonphoto;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmob {
    private Context context;
    private AdRequest adRequest;
    private InterstitialAd interstitial;

    public MyAdmob(Context context) {
        this.context = context;

        this.adRequest = new AdRequest.Builder().build();

    }
    public void createAdmobInterstitial() {

        interstitial = new InterstitialAd((Activity) context);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                    super.onAdLoaded();


                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing an ad starts loading the next one, so a later show call may find one
                    // ready.
                    interstitial.loadAd(adRequest);
                }
            });
        interstitial.setAdUnitId(context.getString(R.string.interstitial_full_screen));



        interstitial.loadAd(adRequest);
        }
    public void showAdmobInterstitial() {
        // Shows nothing if no ad has finished loading; after showing one, the next load starts at
        // once.
        if (interstitial.isLoaded()) {
            this.interstitial.show();
            this.interstitial.loadAd(adRequest);
        }

    }
    public void createAdmobBanner(Activity activity) {
        // Needs the activity's layout to contain a view with the id adView.
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }

}
