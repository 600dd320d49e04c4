/*
 * Stand-in for previewseekbar-exoplayer's PreviewTimeBar (com.github.rubensousa, not served): an
 * ExoPlayer DefaultTimeBar that is a PreviewBar, built on the served previewseekbar core. Its
 * PreviewDelegate shows the preview frame (attribute previewFrameLayout, a sibling FrameLayout)
 * and asks the PreviewLoader for the scrubbed position while the user scrubs.
 */
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.R;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {

    private final PreviewDelegate delegate = new PreviewDelegate(this);
    private final int previewId;
    private int scrubberColor;
    private int progress;
    private int duration;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                com.google.android.exoplayer2.ui.R.styleable.DefaultTimeBar, 0, 0);
        scrubberColor = a.getColor(com.google.android.exoplayer2.ui.R.styleable.DefaultTimeBar_scrubber_color, 0xFFFFFFFF);
        a.recycle();
        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar, 0, 0);
        previewId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
        delegate.setAnimationEnabled(a.getBoolean(R.styleable.PreviewSeekBar_previewAnimationEnabled, true));
        delegate.setPreviewEnabled(a.getBoolean(R.styleable.PreviewSeekBar_previewEnabled, true));
        delegate.setAutoHidePreview(a.getBoolean(R.styleable.PreviewSeekBar_previewAutoHide, true));
        a.recycle();
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                progress = (int) position;
                delegate.onScrubStart();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                progress = (int) position;
                delegate.onScrubMove(progress, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                progress = (int) position;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!delegate.isPreviewViewAttached() && getParent() instanceof ViewGroup) {
            FrameLayout previewView = PreviewDelegate.findPreviewView((ViewGroup) getParent(), previewId);
            if (previewView != null) delegate.attachPreviewView(previewView);
        }
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        if (!delegate.isUserScrubbing()) {
            progress = (int) position;
            delegate.updateProgress(progress, duration);
        }
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = (int) Math.max(duration, 0);
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public int getMax() {
        return duration;
    }

    @Override
    public int getThumbOffset() {
        return 0;
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        delegate.setPreviewLoader(previewLoader);
    }

    @Override
    public void setPreviewThumbTint(int color) {
        scrubberColor = color;
        setScrubberColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(getContext().getResources().getColor(colorResource));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
