// Stand-in for the B4A Animation library (anywheresoftware.b4a.objects.AnimationWrapper): an alpha or
// translate view animation whose end raises <event>_animationend.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private Animation animation;
    private BA ba;
    private String eventName;
    /** Counts the starts, so that only the end of the latest run raises the event. */
    private int run;

    private void init(BA ba, String eventName, Animation a) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        animation = a;
    }

    public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
        init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    /**
     * Starts the animation on the view. The end event comes from the animation's listener, or, for a
     * view that is not drawn (so its animation never runs), once the animation's time has passed.
     */
    public void Start(View view) {
        int thisRun = ++run;
        Runnable end = () -> {
            if (thisRun != run)
                return;
            run++;
            if (eventName.length() > 0)
                ba.raiseEvent(animation, eventName + "_animationend");
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Views call this while drawing; the event runs after the frame.
                BA.handler.post(end);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
        long total = animation.getDuration() * (Math.max(0, animation.getRepeatCount()) + 1);
        // This timer raises the end event even for a view that is never drawn. Android only runs a
        // view animation while drawing, so the library's listener alone would never fire then.
        BA.handler.postDelayed(() -> {
            if (thisRun == run) {
                view.clearAnimation();
                end.run();
            }
        }, total + 50);
    }
}
