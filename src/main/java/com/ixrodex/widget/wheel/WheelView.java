package com.ixrodex.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: drag to scroll, it settles on the item in the middle, which is the
 * selected one. A selection change plays the sound effect (when on) and tells the listener.
 */
public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> view, T data, int position);
    }

    public interface IWheelData2Text<T> {
        String getWheelText(T data);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> mData = new ArrayList<>();
    private IWheelData2Text<T> mData2Text;
    private OnItemSelectedListener<T> mListener;
    private int mSelectedItemPosition;
    private float mScrollOffset;
    private float mLastY;
    private boolean mSoundEffect;
    private float mPlayVolume = 1f;
    private SoundPool mSoundPool;
    private int mSoundId;
    private int mSoundEffectResource;
    private int mDownPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mSelectedItemPosition = Math.max(0, Math.min(mSelectedItemPosition, mData.size() - 1));
        invalidate();
    }

    public void setWheelData2Text(IWheelData2Text<T> data2Text) {
        mData2Text = data2Text;
        invalidate();
    }

    public OnItemSelectedListener<T> getOnItemSelectedListener() {
        return mListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public T getSelectedItemData() {
        return mData.isEmpty() ? null : mData.get(mSelectedItemPosition);
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    /** With notify, the listener hears of the new position (and the sound plays) as after a drag. */
    public void setSelectedItemPosition(int position, boolean notify) {
        if (mData.isEmpty()) return;
        int p = Math.max(0, Math.min(position, mData.size() - 1));
        boolean changed = p != mSelectedItemPosition;
        mSelectedItemPosition = p;
        mScrollOffset = 0;
        invalidate();
        if (notify && changed) select();
    }

    public boolean isSoundEffect() {
        return mSoundEffect;
    }

    public void setSoundEffect(boolean soundEffect) {
        mSoundEffect = soundEffect;
    }

    public int getSoundEffectResource() {
        return mSoundEffectResource;
    }

    public void setSoundEffectResource(int rawId) {
        mSoundEffectResource = rawId;
        if (mSoundPool == null) {
            mSoundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                    .build();
        }
        mSoundId = mSoundPool.load(getContext(), rawId, 1);
    }

    public float getPlayVolume() {
        return mPlayVolume;
    }

    public void setPlayVolume(float volume) {
        mPlayVolume = volume;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSoundPool == null && mSoundEffectResource != 0) setSoundEffectResource(mSoundEffectResource);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
            mSoundId = 0;
        }
    }

    private String text(int position) {
        T item = mData.get(position);
        return mData2Text != null ? mData2Text.getWheelText(item) : String.valueOf(item);
    }

    private float itemHeight() {
        int h = getHeight() > 0 ? getHeight() : getSuggestedMinimumHeight();
        return h > 0 ? h / (float) VISIBLE_ITEMS : mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = mSelectedItemPosition + i;
            if (position < 0 || position >= mData.size()) continue;
            float y = centerY + i * itemHeight + mScrollOffset;
            mPaint.setAlpha(i == 0 ? 255 : 110);
            canvas.drawText(text(position), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownPosition = mSelectedItemPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int steps = Math.round(-mScrollOffset / itemHeight());
                if (steps != 0) {
                    int p = Math.max(0, Math.min(mSelectedItemPosition + steps, mData.size() - 1));
                    mScrollOffset += (p - mSelectedItemPosition) * itemHeight();
                    mSelectedItemPosition = p;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                if (mSelectedItemPosition != mDownPosition) select();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select() {
        if (mSoundEffect && mSoundPool != null && mSoundId != 0) {
            mSoundPool.play(mSoundId, mPlayVolume, mPlayVolume, 1, 0, 1f);
        }
        if (mListener != null) mListener.onItemSelected(this, mData.get(mSelectedItemPosition), mSelectedItemPosition);
    }
}
