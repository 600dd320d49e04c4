/*
 * An EditText for D-pad use that swaps its background and text colors on focus change, moves focus
 * to explicitly set neighbour views on arrow keys, shows the soft keyboard on Enter or center, and
 * passes Back to an optional listener. Only the two-argument constructor, the one used for XML
 * inflation, registers the key listener and reads the color and keyboard attributes. Focus changes
 * keep isMIsfocused in step with the real focus, while showKeyboard and hideKeyboard only set a
 * flag that callers read through getIsOpenKeyboard.
 */
package tv.ixmevo.luga_link_tv.other.mviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import tv.ixmevo.luga_link_tv.R;
import tv.ixmevo.luga_link_tv.other.utils.L;

public class MEditText extends EditText implements View.OnKeyListener {

    /**
     * Colour resource ids read from the XML attributes, 0 when an attribute is absent; they are
     * resolved to colours on every focus change.
     */
    private int bkgFocusedColor;
    private int bkgUnFocusedColor;
    private int textFocusedColor;
    private int textUnFocusedColor;
    private boolean isMIsfocused = false;
    private boolean isTimeNotEnd = false;
    /**
     * Starts from the openKeyboard attribute; set by showKeyboard, cleared by hideKeyboard and by
     * losing focus.
     */
    private boolean isOpenKeyboard;
    /**
     * Neighbours used by onKey for each arrow; null for a direction leaves focus where it is.
     */
    private View mnextFocusUp;
    private View mnextFocusDown;
    private View mnextFocusLeft;
    private View mnextFocusRight;
    public MEditText(Context context) {
        super(context);
    }

    private MEditText.BackListener bl;

    public void setBackListener(MEditText.BackListener bl) {
        this.bl = bl;
    }

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MEditText,
                0, 0);
        // recycle sits in finally so the TypedArray goes back even if reading an attribute throws.
        try {
            isOpenKeyboard = a.getBoolean(R.styleable.MEditText_openKeyboard, false);
            bkgFocusedColor = a.getResourceId(R.styleable.MEditText_bkgFocusedMEditText, 0);
            bkgUnFocusedColor = a.getResourceId(R.styleable.MEditText_bkgUnFocusedMEditText, 0);
            textFocusedColor = a.getResourceId(R.styleable.MEditText_textFocusedMEditText, 0);
            textUnFocusedColor = a.getResourceId(R.styleable.MEditText_textUnFocusedMEditText, 0);
            L.i("pizda");
        } finally {
            a.recycle();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }


    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    private void applyKeyboardShowHide(final boolean isAutofocus) {
        // With isEnterWasPressed fixed at false the hide branch cannot run, so the method only
        // ever shows the keyboard, and only when isAutofocus is true.
        final boolean isEnterWasPressed = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (isEnterWasPressed) {
                if (imm.isActive(this)) {
                    imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
                }
            } else if (isAutofocus) {
                imm.showSoftInput(this, 0);
            }
        }
    }

    /**
     * Focus sets isMIsfocused; on focus loss both keyboard flags are cleared, so a later
     * showKeyboard has to set isOpenKeyboard again.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            isMIsfocused = true;
            setBackgroundColor(getResources().getColor(bkgFocusedColor));
            setTextColor(getResources().getColor(textFocusedColor));
        } else {
            isOpenKeyboard = false;
            isMIsfocused = false;
            setBackgroundColor(getResources().getColor(bkgUnFocusedColor));
            setTextColor(getResources().getColor(textUnFocusedColor));
        }
    }

    @Override
    public void extendSelection(int index) {
        super.extendSelection(index);
    }


    /**
     * Only sets the flag when the view is not focused; requestFocus runs only when it already
     * holds focus, so this never pulls focus from another view.
     */
    public void showKeyboard() {
        isOpenKeyboard = true;
        if (isMIsfocused) {
            requestFocus();
        }
    }

    public void hideKeyboard() {
        isOpenKeyboard = false;
    }


    public boolean getIsOpenKeyboard() {
        return isOpenKeyboard;
    }

    public boolean getIsMFocused() {
        return isMIsfocused;
    }

    public interface BackListener {
        void onBackCall();
    }

    /**
     * The listener reports Enter and the D-pad keys as handled; every other key, Back among them
     * (after the back listener, if one is set), goes on to normal handling.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Actions run only on key down, but the return value below is computed for down and up
        // alike, so the up event of a handled key is consumed too.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is shown whether or not showKeyboard was called; isOpenKeyboard is
                // not consulted.
                imm.showSoftInput(this, 0);
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (mnextFocusDown != null) {
                    mnextFocusDown.requestFocus();
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (mnextFocusUp != null) {
                    mnextFocusUp.requestFocus();
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (mnextFocusLeft != null) {
                    mnextFocusLeft.requestFocus();
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (mnextFocusRight != null) {
                    mnextFocusRight.requestFocus();
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK && bl != null) {
                bl.onBackCall();
            }
        }
        // KEYCODE_DPAD_UP to KEYCODE_DPAD_CENTER is 19 to 23, covering the four arrows and center.
        // So keyCode 21 (left) returns true even with no left neighbour set, which keeps default
        // focus search from moving focus; Back, 4, returns false.
        return keyCode == KeyEvent.KEYCODE_ENTER || (keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER);
    }


    public View getMnextFocusUp() {
        return mnextFocusUp;
    }

    public void setMnextFocusUp(View mnextFocusUp) {
        this.mnextFocusUp = mnextFocusUp;
    }

    public View getMnextFocusDown() {
        return mnextFocusDown;
    }

    public void setMnextFocusDown(View mnextFocusDown) {
        this.mnextFocusDown = mnextFocusDown;
    }

    public View getMnextFocusLeft() {
        return mnextFocusLeft;
    }

    public void setMnextFocusLeft(View mnextFocusLeft) {
        this.mnextFocusLeft = mnextFocusLeft;
    }

    public View getMnextFocusRight() {
        return mnextFocusRight;
    }

    public void setMnextFocusRight(View mnextFocusRight) {
        this.mnextFocusRight = mnextFocusRight;
    }
}
