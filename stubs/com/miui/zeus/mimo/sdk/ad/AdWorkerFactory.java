// Stand-in for the Mimo ad SDK (ads are not rebuilt, no network): it makes plain workers. load makes a
// worker ready; show uses up the ready ad and puts one placeholder view into the container it has.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        Worker worker = new Worker(context, container, adType, null);
        worker.listener = listener;
        return worker;
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String positionId, AdType adType) {
        return new Worker(context, null, adType, positionId);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType adType) {
        return new Worker(context, null, adType, positionId);
    }

    private static class Worker implements IAdWorker, IVideoAdWorker, IRewardVideoAdWorker {
        // One background a kind of ad, in AdType's order, under white text.
        private static final int[] COLORS = {0xFF1565C0, 0xFF6A1B9A, 0xFF2E7D32, 0xFFC62828};

        private final Context context;
        private final ViewGroup container;
        private final AdType adType;
        private String positionId;
        private MimoAdListener listener;
        private boolean ready;
        private TextView placeholder;

        Worker(Context context, ViewGroup container, AdType adType, String positionId) {
            this.context = context;
            this.container = container;
            this.adType = adType;
            this.positionId = positionId;
        }

        @Override
        public void setListener(MimoVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAndShow(String positionId) {
            load(positionId);
            show();
        }

        @Override
        public void load(String positionId) {
            this.positionId = positionId;
            load();
        }

        @Override
        public void load() {
            ready = true;
            listener.onAdLoaded(1);
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void show() {
            show(container);
        }

        @Override
        public void show(ViewGroup into) {
            if (!ready) {
                listener.onAdFailed("no ad loaded");
                return;
            }
            ready = false;
            if (into != null) {
                removePlaceholder();
                placeholder = new TextView(context);
                placeholder.setText(adType + " " + positionId);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(COLORS[adType.ordinal()]);
                into.addView(placeholder);
            }
            listener.onAdPresent();
            if (listener instanceof MimoVideoListener) {
                MimoVideoListener video = (MimoVideoListener) listener;
                video.onVideoStart();
                video.onVideoComplete();
                video.onAdDismissed();
            }
        }

        @Override
        public void recycle() {
            ready = false;
            removePlaceholder();
        }

        private void removePlaceholder() {
            if (placeholder != null) {
                ((ViewGroup) placeholder.getParent()).removeView(placeholder);
                placeholder = null;
            }
        }
    }
}
