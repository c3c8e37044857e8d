package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob library's wrappers. The ad service is not rebuilt: the banner is a plain labelled
 * view and no ad is fetched or shown. Like a network's answer, each event comes later on the main looper.
 */
public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private BA ba;
    private String event;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        TextView banner = new TextView(ba.context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        setObject(banner);
    }

    /**
     * LoadAd always raises ReceiveAd here and never FailedToReceiveAd, whereas the real AdMob
     * wrapper raises FailedToReceiveAd when no ad is served.
     */
    public void LoadAd() {
        BA.handler.post(() -> ba.raiseEvent(this, event + "_receivead"));
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String event;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.event = eventName.toLowerCase(BA.cul);
        }

        public void LoadAd() {
            BA.handler.post(() -> ba.raiseEvent(this, event + "_receivead"));
        }

        public void Show() {
            BA.handler.post(() -> ba.raiseEvent(this, event + "_adopened"));
        }
    }
}
